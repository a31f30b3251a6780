/*
 * Compose content for a single report's map annotation, rendered full-width.
 */
package com.mivilio.android.ui.map

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mapbox.maps.MapView
import com.mivilio.android.domain.model.ReportMinimal
import com.mivilio.android.utils.model.SettingData

internal class ReportAnnotationViewLambda (
    private val report: ReportMinimal,
    private val currentSettings: SettingData,
    private val mapView: MapView,
    private val viewModel: MapViewModel,
) {


    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The lambda passed here removes every view annotation from the map, not only this
            // report's, and clears the selected report id in shared state.
            ReportAnnotationView(report , currentSettings, {
                mapView.viewAnnotationManager.removeAllViewAnnotations()
                viewModel.sharedState.selectedReportId.value = null
            })
        }
    }

}
