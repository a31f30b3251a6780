package com.mivilio.android.domain.use_case

/**
 * Holds start and stop together so callers need only one dependency.
 */
data class ServiceUseCases(
    val startService: StartService,
    val stopService: StopService,
)
