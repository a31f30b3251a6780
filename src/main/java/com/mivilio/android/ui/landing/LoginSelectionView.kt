/*
 * Shows the sign-in options for the landing screen: a column with two full-width buttons, a small
 * spinner and an error toast, all driven by LoginSelectionViewModel's state flow. The email button
 * only calls the navigation callback it is given. The Microsoft button starts the view model's
 * suspend sign-in in the view model's own scope and passes it the hosting Activity. Both buttons
 * are disabled while state.isLoading is true. A toast shows whenever state.isError is set.
 */
package com.mivilio.android.ui.landing

import android.app.Activity
import android.widget.Toast

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope

import com.mivilio.android.R

import kotlinx.coroutines.launch

/**
 * LoginSelectionView - Internal composable for login options
 */
@Composable
fun LoginSelectionView(
    viewModel: LoginSelectionViewModel = hiltViewModel(),
    onNavigateToLogin: () -> Unit
) {
    // Each new LoginSelectionState value emitted by the view model recomposes this column.
    val state by viewModel.state.collectAsState()
    // This composable must be hosted directly in an Activity, because the Microsoft sign-in needs
    // one; any other kind of context makes this cast throw.
    val activity = LocalContext.current as Activity

    // The padding values are start 10, top 0, end 0 and bottom 20. Each button adds another 10 dp
    // on all sides.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp, 0.dp, 0.dp, 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Email login button
        Button(
            onClick = { onNavigateToLogin() },
            modifier = Modifier
                .padding(10.dp)
                .defaultMinSize(minHeight = 60.dp)
                .fillMaxWidth(),
            enabled = !state.isLoading,
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.thoughtful),
                contentColor = Color.White
            ),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 10.dp)
        ) {
            Text(text = "Continue with Email")
        }

        // Microsoft sign-in button
        Button(
            onClick = {
                viewModel.viewModelScope.launch {
                    // Launching in viewModelScope rather than a composition scope lets the
                    // collection keep running after this view leaves composition. Repeat taps are
                    // blocked only after the repository emits Loading and the buttons are
                    // disabled.
                    viewModel.signInWithMicrosoft(activity)
                }
            },
            modifier = Modifier
                .padding(10.dp)
                .defaultMinSize(minHeight = 60.dp)
                .fillMaxWidth(),
            enabled = !state.isLoading,
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                contentColor = Color.Black
            ),
            elevation = ButtonDefaults.buttonElevation(defaultElevation = 10.dp)
        ) {
            Text(text = "Continue with Microsoft")
        }

        // Loading indicator
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp))
        }

        // Error message
        if (state.isError) {
            val context = LocalContext.current
            // Keying on errorMessage shows the toast once per error. It shows again when the
            // message text changes, or when isError turns false and then true again, because the
            // effect leaves composition and re-enters.
            LaunchedEffect(state.errorMessage) {
                Toast.makeText(context, state.errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
