/*
 * Provides a top app bar save action for location search in event editing. The button is enabled
 * only when a location search view model exists and reports a changed search string. Pressing it
 * writes that text into the location field, clears the coordinates and pops the back stack.
 */
package com.dratebex.androidcoresdk.component.SYLocationSearchView

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.EventEditViewModel
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import androidx.navigation.NavHostController

/**
 * Actions hands the constructor's view model and nav controller to LocationSaveButton, whose
 * parameters shadow these fields.
 */
class LocationBarActions constructor(
    private val vm : EventEditViewModel,
    private val navController: NavHostController
) : TopAppBarActions {

    @Composable
    override fun Actions() {
        LocationSaveButton(
            vm = vm,
            navController = navController
        )
    }

    @Composable
    fun LocationSaveButton(
        vm : EventEditViewModel,
        navController: NavHostController
    ) {
        val locationSearchViewModel = vm.locationSearchViewModel
        val enabled = locationSearchViewModel != null && locationSearchViewModel.hasSearchStringChanged

        // onClick reads vm.locationSearchViewModel again instead of the captured local, so a null
        // model at click time yields an empty string.
        SYTextButton(
            text = "Save",
            enabled = enabled,
            onClick = {

                // Copy the typed search text into the location field and drop any stored coordinates
                val locationInput = vm.locationSearchViewModel?.searchString?.value ?: ""

                SYAnnotatedString.updateTextFieldValue(vm.locationField.inputText, locationInput)
                vm.locationLat = null
                vm.locationLng = null

                navController.popBackStack()
            }
        )
    }

}
