/*
 * Emits one AssetItem for the asset at the given index of items, passing along the selection
 * callback, settings, tickFlow and isToday. invoke first folds the scope and index checks into
 * dirty, then either runs the item or calls composer.B().
 */
package com.mivilio.android.ui.asset

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import com.mivilio.android.domain.model.Asset
import com.mivilio.android.utils.model.SettingData
import j6.B_2
import w.b_2

class AssetItemContent(
    private val items: List<Asset>,
    private val onAssetSelect: (Asset) -> Unit,
    private val settings: SettingData,
    private val tickFlow: B_2<Unit>,
    private val isToday: Boolean,
) : Function4<b_2, Int, l_2, Int, Unit> {
    override fun invoke(
        itemScope: b_2,
        index: Int,
        composer: l_2,
        changed1: Int,
    ) {
        // dirty adds 4 or 2 from composer.T(itemScope) and 32 or 16 from composer.i(index), each
        // only when changed1 has no bits in that slot; for example changed1 = 128 with both checks
        // false gives 146, the masked value that allows skipping when composer.u() is true.
        var dirty = changed1
        if ((changed1 and 14) == 0) {
            dirty = (if (composer.T(itemScope)) 4 else 2) or changed1
        }
        if ((changed1 and 112) == 0) {
            dirty = dirty or if (composer.i(index)) 32 else 16
        }
        if ((dirty and 731) != 146 || !composer.u()) {
            if (o_2.G()) {
                o_2.S(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)",
                )
            }
            // index must lie within items; the asset at that index is passed with the fixed flags
            // 4104 and 0.
            AssetItem(
                items[index],
                onAssetSelect,
                settings,
                tickFlow,
                isToday,
                composer,
                4104,
                0,
            )
            if (o_2.G()) {
                o_2.R()
            }
        } else {
            composer.B()
        }
    }
}
