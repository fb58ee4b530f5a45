/*
 * Supplies the event screen's list content. While the view model reports a refresh, it adds a
 * single empty item; otherwise it adds one item holding the event card. The card's action callback
 * sends "edit" to the event's edit route, and any other type opens the delete dialog through the
 * shared flag.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import components.ButtonFactory
import widget.ScalingLazyListScope
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import state.MutableState
import navigation.NavController
import navigation.navigate

internal class EventCardScrollableItems(
    private val eventVM: EventViewModel,
    private val navController: NavController,
    private val showDeleteDialog: MutableState<Boolean>,
) : Function1<ScalingLazyListScope, Unit> {
    override fun invoke(scope: ScalingLazyListScope) {
        with(scope) {
            if (eventVM.listRefreshing) {
                ButtonFactory.item(scope) { }
            } else {
                ButtonFactory.item(scope) {
                    EventCardWatch(eventVM, onAction = { type ->
                        if (type == "edit") {
                            navController.navigate("event/${eventVM.event?.id}/edit")
                        } else {
                            showDeleteDialog.value = true
                        }
                    })
                }
            }
        }
    }
}
