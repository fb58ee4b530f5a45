/*
 * Wraps a Material 3 RadioButton bound to a caller-owned MutableState, with its width given in dp.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SYRadioButton(
    width: Int = 30,
    checked: MutableState<Boolean>,
    onCheckChange: () -> Unit
) {
    // Each click flips the state before calling onCheckChange, so the callback already reads the
    // new value.
    RadioButton(
        selected = checked.value,
        onClick = {
            checked.value = !checked.value
            onCheckChange()
                  },
        modifier = Modifier.width(width.dp)
    )
}
