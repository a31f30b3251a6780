/*
 * Tests the functions that group assets into activity bands or by operator, using five assets
 * whose latest reports lie a known number of seconds in the past. The asset helper fixes every
 * field except id, name, owner and report age, so only those four drive the grouping and ordering
 * checked below.
 */
package com.mivilio.android.domain.util

import com.mivilio.android.domain.model.Asset
import com.mivilio.android.domain.model.ReportMinimal
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant
import java.time.LocalDate

class AssetGroupingTest {

    /**
     * A null secondsAgo gives no latest report, and such an asset lands in the never group.
     */
    private fun asset(id: Long, name: String, owner: String?, secondsAgo: Long?) = Asset(
        assetId = id, iconId = "icon", category = "Helicopter", deviceId = id, make = null,
        messagingHandle = null, model = null, name = name, ownerId = null, ownerName = owner,
        registration = null, tailNumber = null, trailColour = "ff0000", variant = null, colour = null,
        latestReport = secondsAgo?.let {
            val t = Instant.now().epochSecond - it
            // The last two report fields are received and logged. Both are set to the same time t,
            // so the age is the same whichever one the grouping reads.
            ReportMinimal(id, id, id, emptyList(), 0, 0.0, 0.0, 0.0, 0.0, "gw", t, t)
        }
    )

    private val assets = listOf(
        asset(1, "Bravo", "Ops A", secondsAgo = 60),          // active now
        asset(2, "Alpha", "Ops A", secondsAgo = 30 * 60),     // last hour
        asset(3, "Charlie", "Ops B", secondsAgo = 5),         // active now, newest
        asset(4, "Delta", null, secondsAgo = 3 * 86_400),     // last week
        asset(5, "Echo", "Ops B", secondsAgo = null),         // never
    )

    @Test
    fun activityGroupsSortNewestFirstOrByName() {
        val byActivity = getSortedAssetsForActivity(assets, OrderType.Activity, LocalDate.now())
        // One group comes back per ActivityGroups entry, named by its label and in declaration
        // order.
        assertEquals(ActivityGroups.entries.map { it.label }, byActivity.map { it.name })
        val groups = byActivity.associate { it.name to it.items.map { a -> a.name } }
        // Activity order puts the newest first inside a group: Charlie at 5 s comes before Bravo
        // at 60 s.
        assertEquals(listOf("Charlie", "Bravo"), groups[ActivityGroups.ACTIVE_NOW.label])
        assertEquals(listOf("Alpha"), groups[ActivityGroups.ACTIVE_LAST_HOUR.label])
        assertEquals(listOf("Delta"), groups[ActivityGroups.ACTIVE_LAST_WEEK.label])
        assertEquals(listOf("Echo"), groups[ActivityGroups.NEVER.label])

        val byName = getSortedAssetsForActivity(assets, OrderType.Name, LocalDate.now())
        // Name order sorts the same group alphabetically instead: Bravo, then Charlie.
        assertEquals(listOf("Bravo", "Charlie"), byName.first().items.map { it.name })
    }

    @Test
    fun operatorGroupsLeaveOutAssetsWithoutOperator() {
        val groups = getSortedAssetsForOperator(assets, OrderType.Name)
        // Delta has no owner and appears in neither group. Groups are sorted by name, and so are
        // their items: Alpha comes before Bravo even though Bravo is listed first.
        assertEquals(listOf("Ops A", "Ops B"), groups.map { it.name })
        assertEquals(listOf("Alpha", "Bravo"), groups[0].items.map { it.name })
        assertEquals(listOf("Charlie", "Echo"), groups[1].items.map { it.name })
    }
}
