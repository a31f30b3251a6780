/*
 * Groups the start and stop service use cases into one injectable singleton.
 */
package com.mivilio.android.domain.use_case

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
data class ServiceUseCases @Inject constructor(
    val startService: StartService,
    val stopService: StopService,
)
