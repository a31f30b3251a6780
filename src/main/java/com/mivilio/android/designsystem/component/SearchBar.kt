/*
 * Provides a single-line search field that draws its own rounded, tonally elevated container, with
 * a search icon before the text and a clear button after it while text is present. The caller owns
 * the text: `value` comes in and every edit, clearing included, goes out through `onValueChange`,
 * so nothing changes on screen until the caller passes the new value back. Two previews render the
 * empty and the filled state inside the app theme.
 */
package com.mivilio.android.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivilio.android.designsystem.theme.TpTheme

/**
 * Holds no text state of its own; `placeholder` has no default and follows the defaulted
 * `modifier`, so callers usually pass it by name.
 */
@Composable
fun SearchBar(
    value: String,
    onValueChange: (str: String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String
) {
    // The text color is read here, outside the `Surface`, so typed text takes the content color
    // around the search bar rather than one set by the `Surface`.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = LocalTextStyle.current.copy(color = LocalContentColor.current, fontSize = 17.sp),
        singleLine = true,
        decorationBox = { innerTextField ->
            Surface(
                modifier = modifier,
                shape = RoundedCornerShape(10.dp),
                tonalElevation = 2.dp,
            ) {
                // Spacing of 5.dp sits between the icon, the text area and the clear button.
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // my custom leading icon
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp)
                    )
                    // my custom text placeholder
                    Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        // The `Box` stacks the placeholder and the inner text field in the same
                        // spot: with `value` "" the placeholder shows, and after typing "B" it
                        // disappears.
                        Box {
                            if (value.isEmpty()) {
                                // Drawn at 60% alpha of the current content color so it reads as a
                                // hint.
                                Text(text = placeholder, color = LocalContentColor.current.copy(0.6f))
                            }
                            // do not remove. this renders `value`
                            innerTextField()
                        }
                    }
                    // my custom trailing icon
                    if (value.isNotEmpty()) {
                        // display the clear(reset) button only if
                        // the text field is not empty
                        IconButton(onClick = { onValueChange("") }, modifier = Modifier.size(24.dp)) {
                            // Clicking sends "" through `onValueChange`; the field empties only
                            // when the caller feeds that value back.
                            Icon(
                                imageVector = Icons.Filled.Clear,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                            )
                        }
                    }
                }
            }
        }
    )
}

@Preview
@Composable
fun SearchBarPreview() {
    // The theme wrapper supplies the colors and text style that the component reads.
    TpTheme {
        SearchBar(
            modifier = Modifier,
            value = "",
            onValueChange = {
            },
            placeholder = "Search by plate code"
        )
    }
}

/**
 * Shows the filled state: the placeholder is hidden and the clear button is visible.
 */
@Preview
@Composable
fun SearchBarWithTextPreview() {
    TpTheme {
        SearchBar(
            value = "BC!2#DM",
            onValueChange = {
            },
            placeholder = "Search by plate code"
        )
    }
}
