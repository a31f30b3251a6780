/*
 * Wraps a Material 3 OutlinedTextField so login screens pass in and receive plain Strings, while
 * the field itself keeps a TextFieldValue holding the cursor and selection. The state is created
 * once from the initial value, and each edit first updates it and then forwards only the text to
 * onValueChange.
 */
package com.mivilio.android.ui.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A maxLines of 1 also turns on single-line mode, while for example 3 allows wrapping up to three
 * lines; the caller's modifier is chained after fillMaxWidth, so full width is applied first.
 */
@Composable
public fun MiviLioTextField(
    value: String,
    label: String = "",
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = 1,
    modifier: Modifier = Modifier,
    isPasswordField: Boolean = false,
    isError: Boolean = false,
    placeholder: String = "",
    textStyle: TextStyle = LocalTextStyle.current,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
) {
    // This is seeded from value only when first remembered, and storing a TextFieldValue instead
    // of a String lets the cursor position and selection survive recomposition.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(value)) }

    // Only the keyboard type and IME action are set here, so the other KeyboardOptions settings
    // keep their defaults.
    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = imeAction,
    )

    // With isPasswordField set to true, PasswordVisualTransformation masks only the displayed
    // characters, and the text sent to onValueChange stays unmasked; the label and placeholder
    // slots always get a Text composable, whatever the strings hold.
    OutlinedTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            textFieldValue = newValue
            onValueChange(newValue.text)
        },
        // Uses the `label` parameter for floating label
        label = { Text(label) },
        modifier = Modifier.fillMaxWidth().then(modifier),
        textStyle = textStyle,
        singleLine = maxLines == 1,
        maxLines = maxLines,

        // Logic for Password/Plain Text
        visualTransformation = if (isPasswordField) PasswordVisualTransformation() else VisualTransformation.None,

        // Error handling
        isError = isError,

        // Uses the `placeholder` parameter
        placeholder = { Text(placeholder) },

        // Applies keyboard configuration
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
    )
}
