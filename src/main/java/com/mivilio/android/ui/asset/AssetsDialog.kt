/*
 * The dialog holds no state of its own. The checks come only from assetGrouping, and each tap is
 * reported through onFilterQueryChanged, so a check moves only once the caller passes the new
 * value back in. confirmButton is empty, so the dialog closes only through onDismiss.
 */
package com.mivilio.android.ui.asset

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivilio.android.R
import com.mivilio.android.domain.util.AssetGrouping
import com.mivilio.android.domain.util.OrderType
import com.mivilio.android.ui.setting.components.ItemWithCheck

/**
 * Sort and group dialog of the asset sheet: the grouping (activity / operator) keeps the current
 * order, the order (activity / name) keeps the current grouping. Each choice is handed on at once.
 */
@Composable
fun AssetDialog(
    onDismiss: () -> Unit,
    assetGrouping: AssetGrouping,
    onFilterQueryChanged: (AssetGrouping) -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        title = {
            Text(
                stringResource(R.string.asset_dialog_heading),
                style = MaterialTheme.typography.titleLarge,
            )
        },
        text = {
            Column {
                Text(
                    stringResource(R.string.asset_group_by),
                    modifier = Modifier.padding(vertical = 5.dp),
                    style = MaterialTheme.typography.titleSmall
                )
                // Changing the grouping builds a fresh value that carries the old orderType. For
                // example, Operator sorted by Name becomes Activity sorted by Name.
                ItemWithCheck(
                    title = stringResource(R.string.asset_group_by_activity),
                    selected = assetGrouping is AssetGrouping.Activity,
                    showDivider = true,
                    setSelectValue = { onFilterQueryChanged(AssetGrouping.Activity(assetGrouping.orderType)) }
                )
                // Tapping the row that is already checked still reports a new, equal value to the
                // caller.
                ItemWithCheck(
                    title = stringResource(R.string.asset_group_by_operator),
                    selected = assetGrouping is AssetGrouping.Operator,
                    setSelectValue = { onFilterQueryChanged(AssetGrouping.Operator(assetGrouping.orderType)) }
                )
                Text(
                    stringResource(R.string.asset_sort_by),
                    modifier = Modifier.padding(vertical = 5.dp),
                    style = MaterialTheme.typography.titleSmall
                )
                // The order is set by calling copy on the current value with the new OrderType;
                // the grouping is not rebuilt here.
                ItemWithCheck(
                    title = stringResource(R.string.asset_sort_by_Activity),
                    selected = assetGrouping.orderType == OrderType.Activity,
                    showDivider = true,
                    setSelectValue = { onFilterQueryChanged(assetGrouping.copy(OrderType.Activity)) }
                )
                // For example, a value ordered by Activity is reported as the copy ordered by
                // Name.
                ItemWithCheck(
                    title = stringResource(R.string.asset_sort_by_name),
                    selected = assetGrouping.orderType == OrderType.Name,
                    setSelectValue = { onFilterQueryChanged(assetGrouping.copy(OrderType.Name)) }
                )
            }
        }
    )
}
