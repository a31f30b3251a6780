/*
 * Two theme brand choices: DEFAULT or ANDROID.
 */
package com.mivilio.android.utils.model

enum class ThemeBrand { DEFAULT, ANDROID }
