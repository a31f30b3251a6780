/*
 * Binds a SharedViewModel to onSettingChange as a callback that takes a key and a value.
 */
package com.mivilio.android.ui.navigation

import com.mivilio.android.ui.shared.SharedViewModel

class SettingChangeHandler(
    private val viewModel: SharedViewModel
) : (String, String) -> Unit {
    override fun invoke(key: String, value: String) {
        onSettingChange(viewModel, key, value)
    }

}
