/*
 * Drives the app's Compose UI from user settings and connectivity. The activity collects the view
 * model's UI state, picks the light or dark theme from it, and passes the window size class,
 * network monitor and state to TpApp. TpApp remembers a TpAppState and renders the navigation host
 * with the offline flag. Jank tracking is on only between onResume and onPause.
 */
package com.mivilio.android.ui

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.metrics.performance.JankStats
import com.mivilio.android.data.util.NetworkMonitor
import com.mivilio.android.designsystem.theme.TpTheme
import com.mivilio.android.domain.model.DarkThemeConfig
import com.mivilio.android.ui.navigation.TpNavHost
import com.mivilio.android.ui.shared.SharedState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Injected as dagger.Lazy, so the JankStats instance is only obtained at the first get(),
     * which happens in onResume.
     */
    @Inject
    lateinit var lazyStats: dagger.Lazy<JankStats>

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var sharedState: SharedState

    private val viewModel: MainActivityViewModel by viewModels()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // The state is Loading until the repository first emits. Collection pauses while the
            // lifecycle is below STARTED, which lets the view model's WhileSubscribed sharing stop
            // after its timeout.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            TpTheme(darkTheme = shouldUseDarkTheme(uiState)) {
                // calculateWindowSizeClass gives a new value when the window size changes. It is a
                // remember key in rememberTpAppState, so a new size class builds a new TpAppState.
                TpApp(calculateWindowSizeClass(this), networkMonitor, uiState)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause so frame metrics are only gathered while the activity is in the
        // foreground.
        lazyStats.get().isTrackingEnabled = true
    }

    override fun onPause() {
        super.onPause()
        lazyStats.get().isTrackingEnabled = false
    }
}

@Composable
fun TpApp(
    windowSizeClass: WindowSizeClass,
    networkMonitor: NetworkMonitor,
    uiState: MainActivityUiState,
    appState: TpAppState = rememberTpAppState(
        windowSizeClass = windowSizeClass,
        networkMonitor = networkMonitor,
    ),
) {
    // Reads false until the network monitor emits, because that is TpAppState's initial value, so
    // startup is never shown as offline.
    val isOffline by appState.isOffline.collectAsStateWithLifecycle()

    Row(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Applying both inset paddings keeps the navigation host out from under display cutouts
        // and the status and navigation bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.displayCutout)
                .windowInsetsPadding(WindowInsets.systemBars),
        ) {
            TpNavHost(
                uiState = uiState,
                isOffline = isOffline,
            )
        }
    }
}

/**
 * Construire un [TpAppState] mémorisé.
 */
@Composable
fun rememberTpAppState(
    windowSizeClass: WindowSizeClass,
    networkMonitor: NetworkMonitor,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
): TpAppState = remember(
    coroutineScope,
    windowSizeClass,
    networkMonitor,
) {
    // Runs only when one of the three keys changes. Each run starts a fresh isOffline flow in the
    // given scope, and the previous state object is dropped.
    TpAppState(
        coroutineScope = coroutineScope,
        windowSizeClass = windowSizeClass,
        networkMonitor = networkMonitor,
    )
}

/**
 * Lorsque les paramètres du thème d'accueil ont chargé, la fonction renvoie un booléen [Boolean]
 * qui indique s'il faut utiliser le thème sombre. Lorsque le chargement n'est pas encore terminé, sa valeur suit le thème du système.
 */
@Composable
internal fun shouldUseDarkTheme(
    uiState: MainActivityUiState,
): Boolean = when (uiState) {
    // While settings load, the system theme is used. Once Success arrives, FOLLOW_SYSTEM still
    // asks the system, LIGHT gives false and DARK gives true, whatever the system setting is.
    MainActivityUiState.Loading -> isSystemInDarkTheme()
    is MainActivityUiState.Success -> when (uiState.userData.darkThemeConfig) {
        DarkThemeConfig.FOLLOW_SYSTEM -> isSystemInDarkTheme()
        DarkThemeConfig.LIGHT -> false
        DarkThemeConfig.DARK -> true
    }
}

/**
 * Valeurs par défaut pour la couleur de la barre d'état système.
 */
private val lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
private val darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
