package com.mivilio.android.utils

/**
 * Outcome of a repository call as its flows emit it: Loading while it runs, then Success with the
 * data (and an optional message) or Error with a message.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T?, message: String? = null) : Resource<T>(data, message)
    class Error<T>(message: String, data: T? = null) : Resource<T>(data, message)
    class Loading<T>(val isLoading: Boolean = true) : Resource<T>(null)
}
