/*
 * Supplies a bottom sheet's top bar actions as one Save button that runs the onClick given to the
 * constructor.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamProfile

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dratebex.androidcoresdk.core.architecture.BottomSheetTopBarActions

class TeamJerseyNumberBarActions(
    private val onClick: () -> Unit
) : BottomSheetTopBarActions {

    @Composable
    override fun Actions() {
        Button(onClick)
    }

    @Composable
    fun Button(onClick: () -> Unit) {
        // remember keyed on onClick reuses one wrapper lambda until a different callback is
        // passed.
        Button(onClick = remember(onClick) { { onClick() }}) {
            Text("Save")
        }
    }
}
