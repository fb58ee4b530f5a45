/*
 * Two composable toggle buttons draw a label on a rounded background and flip their selection on
 * tap, with no ripple. When selected, the fill is the primary colour and the text is onPrimary.
 * When unselected, the colours swap and a 2dp primary border is added. SYToggleButton reads and
 * writes a MutableState owned by the caller, while SYToggleButtonNonMutable keeps its own
 * remembered copy. Both flip the state before calling onSelectionChange, so the callback receives
 * the new value.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun SYToggleButton(
    text: String,
    selected: MutableState<Boolean>,
    onSelectionChange: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier
) {
    val interactive = MaterialTheme.getCustomColorScheme().interactive
    // Reading selected.value here subscribes this composable to the caller's state, so outside
    // writes also recolour it.
    val col = if (selected.value) interactive.primary else interactive.onPrimary

    // The caller's modifier comes first, so any padding it sets lies outside the background,
    // border and click area.
    modifier.then(
        Modifier
            .background(col, RoundedCornerShape(8.dp))
            .then(
                if (!selected.value) Modifier.border(2.dp, interactive.primary, RoundedCornerShape(8.dp))
                else Modifier
            )
    ).then(
        Modifier.clickableWithoutRipple {
            // Flipping the shared state triggers recomposition, which picks new colours, for
            // example from false to true, giving a primary fill with onPrimary text.
            selected.value = !selected.value
            onSelectionChange(selected.value)
        }
    ).also { newModifier ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = newModifier
        ) {
            val textCol = if (selected.value) interactive.onPrimary else interactive.primary
            Text(
                text = text,
                style = SYTextStyle.syTextStyleStandardButtonCTA(color = textCol)
            )
        }
    }
}


@Composable
fun SYToggleButtonNonMutable(
    text: String,
    selected: Boolean,
    onSelectionChange: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // remember has no key, so only the first selected value seeds the state, and later arguments
    // are ignored while it stays composed.
    var buttonSelected by remember { mutableStateOf(selected) }

    val interactive = MaterialTheme.getCustomColorScheme().interactive
    val col = if (buttonSelected) interactive.primary else interactive.onPrimary

    modifier.then(
        Modifier
            .background(col, RoundedCornerShape(8.dp))
            .then(
                if (!buttonSelected) Modifier.border(2.dp, interactive.primary, RoundedCornerShape(8.dp))
                else Modifier
            )
    ).then(
        Modifier.clickableWithoutRipple {
            // Only this local copy changes, so the caller learns the result solely through
            // onSelectionChange.
            buttonSelected = !buttonSelected
            onSelectionChange(buttonSelected)
        }
    ).also { newModifier ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = newModifier
        ) {
            val textCol = if (buttonSelected) interactive.onPrimary else interactive.primary
            Text(
                text = text,
                style = SYTextStyle.syTextStyleStandardButtonCTA(color = textCol)
            )
        }
    }

}
