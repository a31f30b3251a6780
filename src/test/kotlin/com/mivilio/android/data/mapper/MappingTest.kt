/*
 * Checks the mapping extension functions from API DTOs to Room entities and from entities to
 * domain models, using fixed builders for one asset DTO and one report DTO. Asset id 35 makes the
 * palette choice predictable. The report has no latitude, course or gateway, so the defaults the
 * mappers fill in can be seen.
 */
package com.mivilio.android.data.mapper

import com.mivilio.android.data.local.database.model.AssetWithLatestReport
import com.mivilio.android.data.remote.dto.AssetsDto
import com.mivilio.android.data.remote.dto.ReportData
import com.mivilio.android.designsystem.theme.ASSET_COLOURS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MappingTest {

    private fun assetDto(id: Long, colour: String?) = AssetsDto(
        archived = true, callSign = null, category = "Aircraft", colour = colour,
        defaultImageAttribution = null, deviceId = 7, deviceImei = null, deviceMake = null,
        deviceManufacturerSerial = null, deviceModel = null, deviceMiviLioSerial = null, email = null,
        externalId = null, id = id, imageUrl = null, make = "Airbus", messagingHandle = null,
        model = "H125", name = "", noLongerShared = null, operatorId = null, ownerId = "o1",
        ownerName = "Ops", phone = null, tag = null, tailNumber = "ZK-ABC", variant = null,
        watchlistGroup = null, assetIconId = "heli"
    )

    private fun reportData(id: Long, valid: Boolean) = ReportData(
        id = id, assetId = 35, battery = 80, deviceId = 7, received = 200, logged = 100,
        transmitted = 150, events = listOf("EVT_STANDARD"), latitude = null, longitude = 170.5,
        speed = 10.0, course = null, altitude = 5.0, dop = 1, fixQuality = null, gateway = null,
        isDerived = false, isValid = valid, `package` = "pkg", sarState = false, text = "hi"
    )

    @Test
    fun assetDtoToEntityToDomain() {
        // 35 % 16 = 3, so palette entry 3 becomes the trail colour when the DTO sends no colour.
        val entity = assetDto(35, colour = null).toAssetsEntity()
        // no colour: trail colour from the palette at id % 16
        assertEquals(ASSET_COLOURS[3], entity.trailColour)
        assertNull(entity.colour)
        // archived true maps to 1.
        assertEquals(1, entity.archived)
        // the asset API sends no registration
        assertNull(entity.registration)
        // A leading # is stripped from a colour the DTO sends, in both the full mapping and the
        // one without latest info.
        assertEquals("ff0000", assetDto(35, colour = "#ff0000").toAssetsEntity().trailColour)
        assertEquals("ff0000", assetDto(35, colour = "#ff0000").toAssetsEntityWithoutLatestInfo().trailColour)

        val stored = entity.copy(registration = "ZK-HAI", latestReportId = 9)
        val report = reportData(9, valid = true).toReportEntity()
        val asset = AssetWithLatestReport(stored, report).toAsset()
        assertEquals("ZK-HAI", asset.registration)
        // The blank DTO name becomes "unknown asset" in the domain model.
        assertEquals("unknown asset", asset.name)
        // The palette trail colour survives the step from entity to domain model.
        assertEquals(ASSET_COLOURS[3], asset.trailColour)
        assertEquals(9L, asset.latestReport?.reportId)
        // an invalid latest report is no latest report
        assertNull(AssetWithLatestReport(stored, reportData(9, valid = false).toReportEntity()).toAsset().latestReport)
    }

    @Test
    fun reportDataToEntityToDomain() {
        val entity = reportData(1, valid = true).toReportEntity()
        // The DTO's package field is stored as reportPackage.
        assertEquals("pkg", entity.reportPackage)

        val report = entity.toReport()
        assertEquals(150L, report.transmitted)
        assertEquals("pkg", report.reportPackage)
        // A null gateway is given a fixed default name.
        assertEquals("IRIDIUM.SBD.SQS", report.gateway)
        assertNull(report.latitude)

        val minimal = entity.toReportMinimal()!!
        // missing position and course become zero
        assertEquals(0.0, minimal.latitude, 0.0)
        assertEquals(0, minimal.course)
        // The minimal form turns back into a report with transmitted 200, the received time, not
        // the 150 sent in the DTO.
        assertEquals(200L, minimal.toReport().transmitted)
    }
}
