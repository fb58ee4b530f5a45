/*
 * A search field that shows the caller's searchString in a rounded 52 dp row, with a tinted search
 * icon, a single-line text field and, while text is present, a clear button. The caller owns the
 * text: each edit goes through applyCharacterLimit with a limit of 200 and is handed to
 * onValueChange, so the caller must feed the result back as searchString before typing shows. A
 * hardware Enter key-down or the keyboard Search action calls onCommit; only the Search action
 * also clears focus. Focus can be requested once on first composition, and each focus gain scrolls
 * the field into view after a delay.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every colour comes from the searchBar entry of the custom colour scheme, so the look follows the
 * active theme.
 */
@Composable
fun SYSearchBar(
    searchString: String,
    placeholder: String = "Enter",
    onFocusChanged: (FocusState) -> Unit = {},
    onValueChange: (String) -> Unit,
    onCommit: (String) -> Unit = {},
    onClear: () -> Unit = {},
    cornerRadius: Dp = 16.dp,
    capitalizeSentences: Boolean = false,
    becomesFirstResponder: Boolean = false,
) {
    val colorScheme = MaterialTheme.getCustomColorScheme()
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // LaunchedEffect with the Unit key runs only when the bar first enters composition, so setting
    // becomesFirstResponder to true later never moves focus.
    LaunchedEffect(Unit) {
        if (becomesFirstResponder) {
            focusRequester.requestFocus()
        }
    }

    val searchBarStyle = colorScheme.component.searchBar
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(52.dp)
            .background(
                color = searchBarStyle.background,
                shape = RoundedCornerShape(cornerRadius),
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.padding(start = 20.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // contentDescription is null, so accessibility services skip this image.
                Image(
                    painterResource(R.drawable.search),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(searchBarStyle.icon),
                )
            }
        }

        // Both onFocusChanged modifiers watch the same field: the first passes every focus state
        // to the caller, and the second drives the scroll into view.
        BasicTextField(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .onFocusChanged {
                    onFocusChanged(it)
                }
                .weight(1f, true)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Only a gain of focus triggers the scroll. Losing focus does nothing here.
                    if (it.isFocused) {
                        coroutineScope.launch {
                            // The coroutine is not cancelled if focus leaves within the 500 ms, so
                            // bringIntoView still runs after the wait.
                            delay(500)
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                }
                .bringIntoViewRequester(bringIntoViewRequester)
                .onPreviewKeyEvent {
                    // Only key-down counts, so one Enter press commits once rather than on both
                    // down and up. Returning true consumes the Enter before the text field sees
                    // it, and false lets every other key through.
                    if (it.key == Key.Enter && it.type == KeyEventType.KeyDown) {
                        onCommit(searchString)
                        true
                    } else {
                        false
                    }
                },
            value = searchString,
            onValueChange = { value ->
                onValueChange(applyCharacterLimit(searchString, value, 200))
            },
            textStyle = SYTextStyle.syTextStyleInputField(searchBarStyle.text),
            keyboardOptions = KeyboardOptions(
                capitalization = when (capitalizeSentences) {
                    // When capitalizeSentences is false, the keyboard gets no capitalization hint.
                    true -> KeyboardCapitalization.Sentences
                    else -> KeyboardCapitalization.None
                },
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search,
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onCommit(searchString)
                    focusManager.clearFocus()
                },
            ),
            maxLines = 1,
            cursorBrush = SolidColor(searchBarStyle.cursor),
            decorationBox = { innerTextField ->
                if (searchString.isEmpty()) {
                    // The placeholder shows only while searchString is empty. It disappears once
                    // the caller writes a non-empty value back.
                    Text(
                        text = placeholder,
                        color = searchBarStyle.placeholder,
                        style = SYTextStyle.syTextStyleInputPlaceholder(),
                    )
                }
                innerTextField()
            },
        )

        // The clear button exists only while there is text. Tapping it calls onClear and nothing
        // else, so the caller must reset searchString itself.
        if (searchString.isNotEmpty()) {
            Box(
                modifier = Modifier.padding(end = 20.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Modifier order sets the geometry: the background fills the 24 dp circle, the
                // click area covers that same circle, and the 6 dp padding leaves a 12 dp glyph
                // (24 - 2 × 6).
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .background(
                            color = searchBarStyle.clearIconBackground,
                            shape = CircleShape
                        )
                        .clickableWithoutRipple(onClick = onClear)
                        .size(24.dp)
                        .padding(6.dp),
                    tint = searchBarStyle.clearIcon,
                )
            }
        }
    }
}
