/*
 * Wraps the organisation shimmer placeholder in a Material Surface, using two lambdas that are
 * each created once in this object.
 */
package com.mivilio.android.ui.organisation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object OrganisationShimmerComposableSingletons {
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable () -> Unit = {
        OrganisationShimmer()
    }

    /**
     * Refers to lambda-1, so it must stay declared after it.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-2`: @Composable () -> Unit = {
        Surface(content = `lambda-1`)
    }
}
