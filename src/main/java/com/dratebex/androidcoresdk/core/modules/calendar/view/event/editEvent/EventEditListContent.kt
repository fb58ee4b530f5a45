/*
 * Builds the scrollable body of the event edit screen as a composable lambda. While the view model
 * reports a refresh, only one placeholder item is emitted. Otherwise a fixed sequence of form
 * items is added, and some of them appear only when the all-day and no-end-time checkboxes are
 * NotSelected. The isStart and picker/team flags are only passed through to items here and are
 * never written by this class. An error held in isError adds one last item.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlin.jvm.internal.Ref
import lazycolumn.ButtonFactory
import app.clock.widget.LazyListStateHolder
import navigation.NavController
import runtime.MutableState
import ui.Alignment
import unit.Dp

class EventEditListContent(
    private val listState: LazyListStateHolder,
    private val vm: EventEditViewModel,
    private val isError: Ref.ObjectRef<MutableState<Error?>>,
    private val showTeamCalendar: MutableState<Boolean>,
    private val isStart: Ref.ObjectRef<MutableState<Boolean>>,
    private val showDatePicker: MutableState<Boolean>,
    private val showTimePicker: MutableState<Boolean>,
    private val navController: NavController,
    private val onDone: (Event) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ButtonFactory.lazyColumn(
            Modifier.fillMaxSize(),
            listState,
            contentPadding = PaddingValues(Dp(20f), Dp(50f), Dp(20f), Dp(50f)),
            verticalArrangement = Arrangement.spacedBy(Dp(20f)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when {
                // While refreshing, the list holds just the placeholder, with none of the form
                // items or the error.
                vm.listRefreshing -> {
                    ButtonFactory.item(this, ComposableSingletonsEventEditViewKt.lambda_2)
                }
                else -> {
                    ButtonFactory.item(this, EventEditItem1(vm))
                    ButtonFactory.item(this, EventEditItem2(vm))
                    ButtonFactory.item(this, EventEditItem3(vm, showTeamCalendar))
                    ButtonFactory.item(this, EventEditItem4(vm))
                    ButtonFactory.item(this, EventEditItem5(vm, isStart, showDatePicker))

                    // EventEditItem6 receives isStart and showTimePicker. It appears only when the
                    // all-day checkbox is NotSelected, and any other status omits it.
                    if (vm.allDayEventCheckStatus.value == SYCheckboxStatus.NotSelected) {
                        ButtonFactory.item(this, EventEditItem6(vm, isStart, showTimePicker))
                    }

                    ButtonFactory.item(this, EventEditItem7(vm))

                    // Both checkboxes must be NotSelected. Checking either all-day or no-end-time
                    // hides EventEditItem8 and the end time field together.
                    if (vm.allDayEventCheckStatus.value == SYCheckboxStatus.NotSelected &&
                        vm.noEndTimeCheckStatus.value == SYCheckboxStatus.NotSelected
                    ) {
                        ButtonFactory.item(this, EventEditItem8(vm, isStart, showDatePicker))
                        // The end time field is built inline. Its text comes from vm.endTimeField,
                        // edits go to EventEditEndTimeCallback, and a tap without ripple runs
                        // EventEditTimeClick with the same isStart and showTimePicker holders
                        // given to EventEditItem6.
                        ButtonFactory.item(this) {
                            SYTextField(
                                text = vm.endTimeField,
                                onChange = EventEditEndTimeCallback,
                                modifier = Modifier.fillMaxWidth().clickableWithoutRipple(
                                    onClick = EventEditTimeClick(isStart, showTimePicker),
                                ),
                            )
                        }
                    }

                    if (vm.allDayEventCheckStatus.value == SYCheckboxStatus.NotSelected) {
                        ButtonFactory.item(this, EventEditItem10(vm))
                    }

                    // EventEditItem11 is the only item that receives the isError holder, together
                    // with navController and onDone.
                    ButtonFactory.item(
                        this,
                        EventEditItem11(
                            vm,
                            navController,
                            onDone,
                            isError,
                        ),
                    )

                    // The last error, if any, is shown at the end of the list.
                    val value = isError.element.value
                    // With no stored error, returning from the builder ends the list after
                    // EventEditItem11.
                    if (value == null) return@lazyColumn

                    // The stored Error is converted through SYErrorHelper.shared before it is
                    // shown as the final item.
                    val error = SYErrorHelper.shared.errorFrom(value)
                    ButtonFactory.item(this, EventEditErrorItem(error))
                }
            }
        }
    }
}
