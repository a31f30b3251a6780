/*
 * Exercises the generated DAOs on an in-memory Room database that each test instance builds and
 * then closes after its test. Helper factories fill the long positional entity constructors. Each
 * test inserts rows and reads them back through the query methods, so the assertions pin down each
 * query's filter, bounds, order and conflict handling.
 */
package com.mivilio.android.data.local.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.mivilio.android.data.local.database.model.AssetEntity
import com.mivilio.android.data.local.database.model.BeaconReportEntity
import com.mivilio.android.data.local.database.model.BeaconsEntity
import com.mivilio.android.data.local.database.model.BeaconsReportLastSyncEntity
import com.mivilio.android.data.local.database.model.CapabilityEntity
import com.mivilio.android.data.local.database.model.DeviceEntity
import com.mivilio.android.data.local.database.model.FeaturesEntity
import com.mivilio.android.data.local.database.model.OrganisationEntity
import com.mivilio.android.data.local.database.model.ReportEntity
import com.mivilio.android.data.local.database.model.ReportSummaryEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Round trips through the DAO implementations on the schema MiviLioDatabase_Impl creates.
 */
@RunWith(AndroidJUnit4::class)
class MiviLioDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MiviLioDatabase::class.java).build()

    @After
    fun close() = db.close()

    /**
     * In positional order: the id, the category, id * 10 as the third field, the name asset plus
     * the id, trail colour ff0000, and archived last.
     */
    private fun asset(id: Long, category: String = "Aircraft", archived: Int = 0) = AssetEntity(
        id, category, id * 10, "icon", null, null, null, "asset$id", null, null, null, null, "ff0000", null, null, null, null, archived
    )

    /**
     * received feeds every timestamp field, the asset's id times 10 fills the third field, and
     * valid is the last argument.
     */
    private fun report(id: Long, assetId: Long, received: Long, valid: Boolean = true) = ReportEntity(
        id, assetId, assetId * 10, 1.0, 90, null, "gw", -45.0, received, 170.0, null, received, false, 5.0, null, received,
        listOf("EVT_STANDARD"), 80, null, false, valid
    )

    @Test
    fun assetsCarryTheirLatestValidReport() = runBlocking(Dispatchers.IO) {
        // Asset 2 is archived and asset 3 has the category System.
        db.assetDao.insertAssets(listOf(asset(1), asset(2, archived = 1), asset(3, category = "System")))
        // Asset 1 gets reports at 100 and 200 and an invalid one at 300; asset 2 gets one at 150.
        db.reportDao.insertReports(listOf(report(11, 1, 100), report(12, 1, 200), report(13, 1, 300, valid = false), report(21, 2, 150)))

        // In the range 0..250, asset 1's latest valid report is 12, because 13 is both invalid and
        // later than 250.
        db.assetDao.updateAssets(db.assetDao.getLatestReportDataForAssets(0, 250))
        val assets = db.assetDao.getAssets(false).first()
        // getAssets(false) leaves out the archived asset 2.
        assertEquals(listOf(1L, 3L), assets.map { it.asset.assetId })
        assertEquals(12L, assets[0].report?.reportId)
        // The map list keeps the archived asset 2 and drops the System asset 3.
        assertEquals(listOf(1L, 2L), db.assetDao.getMapAssets().first().map { it.assetId })
        // All three of asset 1's reports come with it here, the invalid 13 included.
        assertEquals(3, db.assetDao.getAssetsWithDeviceAndCapability().first().first().report.size)

        // Both bounds are inclusive, so the reports at 100 and 200 are in, while 13 is left out as
        // invalid.
        assertEquals(listOf(11L, 12L, 21L), db.reportDao.getAllValidReportsForRange(100, 200).map { it.reportId }.sorted())
        // The count includes the invalid report 13.
        assertEquals(3, db.reportDao.getReportCountForAssetForRange(1, 0, 300))
        // The only report at exactly 300 is the invalid 13, so this flow does not filter on
        // validity.
        assertEquals(false, db.reportDao.flowAllReportsForRangeForAsset(1, 300, 300).first().single().isValid)

        // Clears the latest-report link, so asset 1 has no report afterwards.
        db.assetDao.clearAssetsLatest()
        assertNull(db.assetDao.getAssetById(1)?.report)
    }

    @Test
    fun selectedOrganisationComesWithTheCount() = runBlocking(Dispatchers.IO) {
        db.organisationDao.insertOrganisations(listOf(OrganisationEntity(orgId = "a", name = "A"), OrganisationEntity(orgId = "b", name = "B")))
        // No organisation is selected yet, so the flow emits null rather than nothing.
        assertNull(db.organisationDao.getSelectedOrganisationByFlow().first())
        val b = db.organisationDao.getOrganisations().single { it.orgId == "b" }
        db.organisationDao.updateOrganisation(b.copy(selected = true))
        val selected = db.organisationDao.getSelectedOrganisationByFlow().first()!!
        // orgCount is the number of stored organisations, here 2.
        assertEquals("b" to 2, selected.orgId to selected.orgCount)
        assertEquals("B", db.organisationDao.getSelectedOrganisation()?.name)
    }

    @Test
    fun devicesCapabilitiesAndSummaries() = runBlocking(Dispatchers.IO) {
        db.assetDao.insertAssets(listOf(asset(1)))
        // Device 10 on asset 1, given in positional order with its model and deviceKey.
        db.deviceDao.insertDevices(listOf(DeviceEntity(null, 10, 1, null, null, null, "Rock7", "RockAIR", "S1", null, null, "key", 17)))
        assertEquals("key", db.deviceDao.getDeviceByAssetId(1).first()?.deviceKey)
        assertEquals("RockAIR", db.deviceDao.getDeviceById(10)?.model)
        // An unknown device id gives null.
        assertNull(db.deviceDao.getDeviceById(11))

        db.capabilitiesDto.insertCapabilities(listOf(CapabilityEntity(capId = 4, scriptId = 17, transport = "sat", capability = "text", parameters = "{}", constraints = "{}")))
        assertEquals(4, db.capabilitiesDto.getCapabilities().single().capId)
        db.capabilitiesDto.clearCapabilities()
        assertEquals(0, db.capabilitiesDto.getCapabilities().size)

        db.reportSummaryDao.insertReportSummaries(listOf(ReportSummaryEntity(10, 100, 110, 190), ReportSummaryEntity(10, 300, 310, 390)))
        // covering the start, or starting within the range
        assertEquals(listOf(100L), db.reportSummaryDao.getReportSummariesForDevice(150, 250, 10).map { it.day })
        // In the range 150..350, day 100 covers 150 and day 300 starts inside the range.
        assertEquals(listOf(100L, 300L), db.reportSummaryDao.getReportSummariesForDevice(150, 350, 10).map { it.day })
        // a single summary keeps the stored row of its day
        db.reportSummaryDao.insertReportSummary(ReportSummaryEntity(10, 100, 120, 200))
        // The re-inserted day-100 summary carried last 200, yet 190 is still what is stored.
        assertEquals(190L, db.reportSummaryDao.getReportSummariesForDevice(150, 250, 10).single().last)
    }

    @Test
    fun beaconTables() = runBlocking(Dispatchers.IO) {
        db.beaconReportDao.insertBeaconReport(listOf(BeaconReportEntity(event = "B", received = 20), BeaconReportEntity(event = "A", received = 10, battery = 0.5)))
        val stored = db.beaconReportDao.getBeaconReport().first()
        // A comes before B although B was inserted first; A has the smaller received value.
        assertEquals(listOf("A", "B"), stored.map { it.event })
        // Deletes by id, here the generated id of A.
        db.beaconReportDao.deleteSelectedBeaconReports(listOf(stored[0].id!!))
        assertEquals(listOf("B"), db.beaconReportDao.getBeaconReport().first().map { it.event })

        db.beaconDao.insertBeaconRegistrationIds(listOf(BeaconsEntity("org", "reg1")))
        db.beaconDao.insertBeaconRegistrationIds(listOf(BeaconsEntity("org", "reg2")))
        // A second registration for the same org replaces the first.
        assertEquals("reg2", db.beaconDao.getBeaconRegistrationId("org")?.beaconId)
        db.beaconDao.deleteSelectedBeacon("org")
        assertNull(db.beaconDao.getBeaconRegistrationId("org"))

        // With no sync row yet, the flow emits null.
        assertNull(db.beaconReportLastSyncDao.getOrgLastSync("org").first())
        db.beaconReportLastSyncDao.insertReportLastSync(listOf(BeaconsReportLastSyncEntity("org", 5)))
        db.beaconReportLastSyncDao.insertReportLastSync(listOf(BeaconsReportLastSyncEntity("org", 6)))
        // The later timestamp, 6, replaces 5 for the org.
        assertEquals(6L, db.beaconReportLastSyncDao.getOrgLastSync("org").first()?.timestamp)

        // Two equal feature rows are inserted and then cleared without an exception.
        db.featureDao.insertFeatures(listOf(FeaturesEntity("beacon"), FeaturesEntity("beacon")))
        db.featureDao.clearFeatures()
    }
}
