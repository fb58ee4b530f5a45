/*
 * Supplies the top app bar action for the repeat-editing screen: a Save text button that is drawn
 * only when the edit view model holds a repeat sub-model. Clicking it asks EventEditViewModel to
 * store the repeat info and then pops the navigation back stack, so the save runs before the
 * screen is left.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.repeat

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.EventEditViewModel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import androidx.navigation.NavHostController

class RepeatBarActions(
    private val vm: EventEditViewModel,
    private val navController: NavHostController
) : TopAppBarActions {
    @Composable
    override fun Actions() {
        RepeatSaveButton(vm, navController = navController)
    }

    @Composable
    fun RepeatSaveButton(vm: EventEditViewModel, navController: NavHostController) {
        // Copying repeatVM into a local lets the null check smart-cast it; when it is null, the
        // bar shows no button at all.
        val vmRepeat = vm.repeatVM
        if (vmRepeat != null) {
            // canSave() drives both the text colour and enabled, so a disabled button is always
            // drawn in the muted colour.
            val textColor = if (vmRepeat.canSave()) syColor.syHavelockBlue else syColor.syAlto
            TextButton(
                onClick = {
                    vm.onSaveRepeatingInfo()
                    navController.popBackStack()
                },
                enabled = vmRepeat.canSave(),
                content = {
                    Text(
                        "Save",
                        style = SYTextStyle.syTextStylePlainTextLinkLarge(textColor)
                    )
                }
            )
        }
    }

}
