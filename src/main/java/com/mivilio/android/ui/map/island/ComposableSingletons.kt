/*
 * Defines a composable lambda that draws a rounded surface with a shadow, holding one row of icon
 * buttons inside a full-width column. The weighted spacer keeps the list button at the start of
 * the row and pushes the other four buttons to the end.
 */
package com.mivilio.android.ui.map.island

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mivilio.android.R
import com.mivilio.android.designsystem.component.MiviLioIconButton

// Floating toolbar shown on the map; the buttons have no actions yet.
internal val mapIslandToolbar: @Composable () -> Unit = {
  Surface(
    modifier = Modifier.padding(10.dp),
    shape = RoundedCornerShape(10.dp),
    color = MaterialTheme.colorScheme.surface,
    shadowElevation = 5.dp
  ) {
    Column(
      modifier = Modifier.fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The buttons are spaced 10 dp apart and centred vertically, so the explicitly sized 24 dp
      // button shares a centre line with its neighbours.
      Row(
        modifier = Modifier.padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        MiviLioIconButton(R.drawable.format_list_bulleted, contentDescription = "Show asset list", onClick = { })
        // Because a child has a weight, the row stretches to the full width the column gives it,
        // less its 10 dp padding. This spacer then takes whatever width the buttons and spacing
        // leave.
        Spacer(Modifier.weight(1.0F))
        // Only this button gets an explicit 24 dp size. The others keep whatever size
        // MiviLioIconButton uses by default.
        MiviLioIconButton(R.drawable.beacon, modifier = Modifier.size(24.dp), contentDescription = "Show historic date picker", onClick = { })
        MiviLioIconButton(R.drawable.calendar_month, contentDescription = "Show historic date picker", onClick = { })
        MiviLioIconButton(R.drawable.person_pin_circle, contentDescription = "Show historic date picker", onClick = { })
        MiviLioIconButton(R.drawable.settings, contentDescription = "Map Settings", onClick = { })
      }
    }
  }
}
