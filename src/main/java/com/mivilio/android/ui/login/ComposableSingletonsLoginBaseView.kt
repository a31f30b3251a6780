package com.mivilio.android.ui.login

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.mivilio.android.designsystem.component.AutoSizeText

/** Sample contents for [LoginBaseView], each showing a "Test" label on a red background. */
internal object ComposableSingletonsLoginBaseViewKt {
  /** lambda-2 */
  var lambda2: @Composable () -> Unit = {
    LoginBaseView {
      // The red background shows the bounds the auto-sized text takes inside the base view.
      AutoSizeText(
        text = "Test",
        modifier = Modifier.background(Color.Red),
      )
    }
  }

  /** lambda-4 */
  var lambda4: @Composable () -> Unit = {
    LoginBaseView {
      // Same content as lambda2, so both samples render identically.
      AutoSizeText(
        text = "Test",
        modifier = Modifier.background(Color.Red),
      )
    }
  }
}
