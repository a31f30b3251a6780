package com.mivilio.android.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/*
 * Supplies the coroutine contexts used for main-thread and IO work
 */
interface CoroutineContextProvider {
    val main: CoroutineContext
    val io: CoroutineContext

    /**
     * Each getter returns the standard dispatcher on every access. Code that takes this interface
     * can be given other contexts instead.
     */
    object Default : CoroutineContextProvider {
        override val main: CoroutineContext
            get() = Dispatchers.Main
        override val io: CoroutineContext
            get() = Dispatchers.IO

    }
}
