/*
 * Supplies the event editor's top-bar Save action, which either creates a new event or updates an
 * existing one. The button's color and enabled state come from the form checks. A local `isSaving`
 * flag blocks repeat taps and is cleared only through the `onDone` callback that each path passes
 * down. Creating calls the view model directly. Updating first opens a bottom sheet whose confirm
 * view calls `updateEvent` with the chosen notify setting and then navigates according to the
 * returned event's id.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.calendar.repeat.RepeatSavingOptionView
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

/**
 * Holds the editing view model and the nav controller, which every save and update callback uses
 * to leave the editor.
 */
class EventBarActions(
    private val vm: EventEditViewModel,
    private val navController: NavHostController,
) :
    TopAppBarActions {
    @Composable
    override fun Actions() {
        EventSaveButton(vm = vm)
    }

    @Composable
    fun EventSaveButton(vm: EventEditViewModel) {
        // The flag is set on tap and cleared only when `onDone` runs, so the button stays disabled
        // while a save or the confirmation sheet is pending.
        var isSaving by remember {
            mutableStateOf(false)
        }
        // This calls the same check that drives `enabled`, so the blue color and a tappable button
        // always agree.
        val textColor = if (isFormValid()) {
            syColor.syHavelockBlue
        } else syColor.syAlto
        TextButton(
            onClick = {
                isSaving = true
                if (vm.eventItemVM != null) {
                    // A non-null `eventItemVM` means an existing event is being edited, so the
                    // confirmation sheet opens instead of saving at once.
                    onUpdateButtonTouch {
                        isSaving = false
                    }
                } else {
                    onSaveButtonTouch {
                        isSaving = false
                    }
                }
            },
            enabled = !isSaving && isFormValid(),
            content = {
                Text(
                    text = "Save",
                    style = SYTextStyle.syTextStylePlainTextLinkLarge(textColor),
                )
            }
        )
    }

    /**
     * Save needs all three checks to pass. A null `attachmentVM` counts as invalid, so Save stays
     * disabled until an attachment model exists and reports its upload complete.
     */
    private fun isFormValid(): Boolean {
        val validTitle = vm.titleField.inputText.value.text.isNotEmpty()
        val attachmentValidation = vm.attachmentVM?.uploadingComplete ?: false
        val validCalendar = vm.calendarField.inputText.value.text.isNotEmpty()
        return validTitle && attachmentValidation && validCalendar
    }

    private fun onUpdateButtonTouch(onDone: () -> Unit) {
        val updatingBottomSheetConf = SYBottomSheetConfiguration(
            customTitleView = {
                Text(
                    text = "Edit Event",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = SYTextStyle.syTextStyleTitle3()
                )
            },
            customView = { ConfirmUpdateView(onDone = { onDone() }) },
            buttons = arrayListOf(),
            isFullScreen = false,
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
                onDone()
            }
        )
        // `onDone` is deferred until a sheet button is pressed or the sheet is dismissed, so
        // `isSaving` stays true while it is open.
        BottomSheetService.shared.show(updatingBottomSheetConf)
    }

    private fun onSaveButtonTouch(onDone: () -> Unit) {
        // `formValid` is cleared before `createEvent` starts, and nothing in this class sets it
        // back.
        vm.formValid = false
        vm.createEvent { event, error ->
            event?.let {
                // On success only one destination is popped, which returns to the screen that
                // opened the editor.
                navController.popBackStack()
            } ?: error?.let {
                print(it)
            }
            // This runs on both success and error, so the button becomes enabled again after a
            // failed create.
            onDone()
        }
    }

    @Composable
    fun ConfirmUpdateView(onDone: () -> Unit) {
        // An event that has `repeatInfo` gets the repeat-aware options. Other events get the plain
        // confirmation view.
        if (vm.eventItemVM?.event?.repeatInfo != null) {
            RepeatSavingOptionView(
                vm.repeatSavingOptionVM,
                onButtonClick = { actionId ->
                    // action 1 applies the update; every action closes the sheet
                    if (actionId == 1) {
                        // If the repeat field's text contains "does not repeat", the repeat info
                        // is cleared so the update saves a one-off event.
                        if (vm.repeatTextField.inputText.value.text.contains("does not repeat"))
                            vm.eventItemVM?.event?.repeatInfo = null
                        vm.repeatEventUpdatingOption = vm.repeatSavingOptionVM.selectionOption()
                        vm.notifyAll.value = vm.repeatSavingOptionVM.notifyAll.value
                        val notify = vm.notifyAll.value == SYCheckboxStatus.Selected
                        // The update runs in `viewModelScope`, so it continues after the sheet
                        // closes and this composable leaves the screen.
                        vm.viewModelScope.launch {
                            vm.updateEvent(notify) { event, error ->
                                event?.let {
                                    if (it.id == null) {
                                        // A returned event with a null id pops back to the
                                        // "calendar" route and keeps that route on the stack.
                                        navController.popBackStack("calendar", false)
                                    } else {
                                        navController.popBackStack()
                                    }
                                } ?: error?.let {
                                    // As on create, an error keeps the editor and its edits open.
                                    print(it)
                                }
                            }
                        }
                    }
                    BottomSheetService.shared.closeLastSheet()
                    onDone()
                }
            )
        } else {
            EventUpdatingView(
                vm,
                onButtonClick = { actionId ->
                    // action 1 applies the update; every action closes the sheet
                    if (actionId == 1) {
                        // In this branch the notify setting comes straight from `vm.notifyAll`,
                        // with no copying from an options model first.
                        val canNotify = vm.notifyAll.value == SYCheckboxStatus.Selected
                        vm.updateEvent(canNotify) { event, error ->
                            event?.let {
                                if (it.id == null) {
                                    navController.popBackStack("calendar", false)
                                } else {
                                    navController.popBackStack()
                                }
                            } ?: error?.let {
                                print(it)
                            }
                        }
                    }
                    BottomSheetService.shared.closeLastSheet()
                    onDone()
                }
            )
        }
    }
}
