/*
 * Application class whose injection comes from its base class, Hilt_MiviLioApplication.
 */
package com.mivilio.android

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MiviLioApplication : Hilt_MiviLioApplication()
