/*
 * Names the dispatchers the Dispatcher qualifier can select: Default and IO.
 */
package com.mivilio.android.di

enum class TPDispatchers {
    Default,
    IO,
}
