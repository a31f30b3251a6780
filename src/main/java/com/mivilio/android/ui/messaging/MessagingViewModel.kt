package com.mivilio.android.ui.messaging

/**
 * Number of messages requested per page.
 */
private const val PAGE_SIZE = 10
