/*
 * Three app view states: loading, unauthenticated or authenticated.
 */
package com.mivilio.android.utils.model

enum class AppViewState { Loading, UnAuthenticated, Authenticated }
