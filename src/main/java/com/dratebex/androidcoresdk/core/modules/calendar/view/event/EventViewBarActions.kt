/*
 * Supplies the top app bar actions for viewing an event, showing an edit button that reads the
 * shared EventViewModel and navigates through the NavHostController to that event's edit screen.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel

class EventViewBarActions (
    private val vm: EventViewModel,
    private val navController: NavHostController) : TopAppBarActions {

    /**
     * Delegates to the edit button, so the edit button is the only action this bar shows.
     */
    @Composable
    override fun Actions() {
        EventViewEditButton()
    }

    @Composable
    fun EventViewEditButton() {
        // Shown only for a loaded event the user is allowed to edit
        if(vm.error == null && vm.canEdit()) {
            Button(onClick = {
                navController.navigate("event/${vm.event?.id}/edit")
            }) {
                Icon(
                    Icons.Filled.Edit,
                    contentDescription = "Edit Event Button"
                )
            }
        }
    }
}
