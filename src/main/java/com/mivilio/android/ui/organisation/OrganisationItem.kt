/*
 * Draws one organisation as a full-width row with its name on the left and, only when the
 * organisation is marked selected, the predefined Selected icon on the right. A preview renders a
 * sample selected organisation inside the app theme.
 */
package com.mivilio.android.ui.organisation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mivilio.android.designsystem.icon.IconPreDefined
import com.mivilio.android.designsystem.icon.MiviLioIcons
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.Organisation

@Composable
fun OrganisationItem(
    organisation: Organisation,
    modifier: Modifier = Modifier,
) {
    // The row fills the width before the caller's modifier is chained on, so callers add padding
    // or click handling without having to request full width themselves.
    Row(
        Modifier
            .fillMaxWidth()
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Weight 1f gives the name all the space the icon does not need, so a long name is cut to
        // one line with an ellipsis instead of pushing the icon off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = organisation.name,
            style = MaterialTheme.typography.titleMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The 4 dp gap and the icon appear together, so an unselected row has no trailing space.
        if (organisation.selected) {
            Spacer(modifier = Modifier.width(4.dp))
            IconPreDefined(predefinedIcon = MiviLioIcons.Selected)
        }
    }
}

@Preview
@Composable
fun PreviewOrganisationItem() {
    // Sample data with selected set to true, so the preview also shows the icon branch.
    val organisation =
        Organisation(
            id = 1,
            orgId = "12",
            name = "example help",
            selected = true,
        )
    TpTheme {
        Surface {
            OrganisationItem(organisation = organisation)
        }
    }
}
