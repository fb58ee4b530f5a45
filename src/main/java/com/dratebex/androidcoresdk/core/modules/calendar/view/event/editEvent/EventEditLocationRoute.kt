/*
 * Renders the event editor's location screen: a centered "Location" top bar whose actions and back
 * button use the event navigation controller, and a search view driven by the edit view model's
 * locationSearchVM. Choosing an address copies its first line into both the search text and the
 * event's location field, stores the coordinates on the view model, and then returns to the
 * previous screen.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dratebex.androidcoresdk.component.SYLocationSearchView.LocationBarActions
import com.dratebex.androidcoresdk.component.SYLocationSearchView.SYLocationSearchView
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.SYAnnotatedString

internal class EventEditLocationRoute(
    private val vm: EventEditViewModel,
    private val eventNavController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry) {
        NavigationService.shared.customTopAppBar(
            appBarActions = LocationBarActions(vm, eventNavController),
            centerAligned = true,
            showBackButton = true,
            title = "Location",
            navController = eventNavController
        )
        val locationSearchVM = vm.locationSearchVM
        SYLocationSearchView(vm = locationSearchVM) { address ->
            val addressLine = address.getAddressLine(0) ?: ""
            locationSearchVM.searchString.value = addressLine
            SYAnnotatedString.updateTextFieldValue(vm.locationField.inputText, addressLine)
            vm.locationLat = address.latitude
            vm.locationLng = address.longitude
            eventNavController.navigateUp()
        }
    }
}
