/*
 * Shows a 30 dp bar with a spinner and a status message while map data loads. The bar stays
 * visible while loadingData is true or until both bulkFetched and bulkUpdated are true. The
 * message takes the first state that matches, in the order fetching latest data, loading selected
 * date, loading trails.
 */
package com.mivilio.android.ui.map.island.bar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.style.TextAlign
import com.mivilio.android.R
import com.mivilio.android.designsystem.theme.TpTheme
import androidx.compose.ui.res.stringResource
import java.time.LocalDate

/**
 * The trailing 24 dp Spacer matches the spinner's size, so the centred text sits in the middle of
 * the whole bar.
 */
@Composable
fun MapLoadingIndicatorView(
    loadingData: Boolean = false,
    bulkFetched: Boolean = false,
    bulkUpdated: Boolean = false,
    selectedDate: LocalDate = LocalDate.now()
) {
    // Example: with loadingData false, bulkFetched true and bulkUpdated false, show is true and
    // the text falls through to loading_trails. With false, true, true the bar hides.
    MapBarBase(
        modifier = Modifier
            .fillMaxWidth()
            .height(30.dp),
        show = loadingData || !bulkUpdated || !bulkFetched,
        content = {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp),
                color = Color.White,
                strokeWidth = 4.dp
            )
            Text(
                text = (if (loadingData) stringResource(id = R.string.fetching_latest_data)
                else if (!bulkFetched) stringResource(
                    id = R.string.loading_selected_date
                )
                else stringResource(id = R.string.loading_trails)),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f)
            )
            Spacer(
                modifier = Modifier
                    .size(24.dp)
            )
        }
    )
}

@Preview
@Composable
fun MapLoadingIndicatorViewPreview() {
    // Here the defaults leave bulkFetched and bulkUpdated false, so show is true and the message
    // reads loading_selected_date.
    TpTheme {
        MapLoadingIndicatorView()
    }
}
