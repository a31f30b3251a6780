/*
 * Only two constants, LIVE and HISTORICAL, so an exhaustive when needs no else branch.
 */
package com.mivilio.android.domain.model

enum class Mode {
    LIVE,
    HISTORICAL,
}
