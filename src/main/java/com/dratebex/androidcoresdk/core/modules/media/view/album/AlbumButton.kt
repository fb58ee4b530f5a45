/*
 * Shows a settings button for an album screen that opens a bottom sheet offering rename and remove
 * actions, each of which opens an alert dialog through the shared alert service. Both dialogs
 * start the view model call in the view model's coroutine scope. Local state, the top bar title or
 * navigation changes only when that call returns a non-null result. Otherwise the dialog stays
 * open.
 */
package com.dratebex.androidcoresdk.core.modules.media.view.album

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.SYTopAppBarConfiguration
import com.dratebex.androidcoresdk.core.modules.media.SYMediaModule
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import kotlinx.coroutines.launch

/**
 * Clicking only opens the sheet, and dismissing it closes the most recent sheet on the shared
 * bottom sheet service.
 */
@Composable
fun AlbumButton(vm: AlbumViewModel, navController: NavController) {
    Button(onClick = {
        BottomSheetService.shared.show(
            SYBottomSheetConfiguration(
                buttons = buildActions(vm, navController), onDismiss = {
                    BottomSheetService.shared.closeLastSheet()
                }
            )
        )
    }) {
        Icon(Icons.Filled.Settings, contentDescription = null)
    }
}

/**
 * A new list is built on every click, so each action captures the current model and navigation
 * controller.
 */
private fun buildActions(
    model: AlbumViewModel,
    navController: NavController
): MutableList<SYActionButton> {
    val actionButtons = mutableListOf<SYActionButton>()
    actionButtons.add(SYActionButton("Rename Album", {
        editAlbum(model)
    }))
    actionButtons.add(SYActionButton("Remove Album", {
        removeAlbum(model, navController)
    }))
    return actionButtons
}

private fun editAlbum(model: AlbumViewModel) {
    // The state is created each time the dialog opens, seeded with the current album name, and it
    // is updated only by the text field's callback, so Cancel leaves the album untouched.
    val inputText = mutableStateOf(model.selectedAlbum.name)

    AlertViewService.shared.open(
        SYAlertViewConfiguration(
            title = null,
            customContent = {
                SYTextField(SYTextFieldConfiguration(value = inputText.value, placeholder = "Album Name", singleLine = true, fieldTitle = "ALBUM NAME", maxCharacters = 100), { newTitle -> inputText.value = newTitle })
            },
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = "Save",
            secondaryButtonHandler = {
                AlertViewService.shared.close()
            },
            primaryButtonHandler = {
                model.viewModelScope.launch {
                    // A null result keeps the dialog open with the typed text; only on success are
                    // the album name and the app bar title set to the new text.
                    model.renameAlbumName(inputText.value)?.let {
                        model.selectedAlbum.name = inputText.value
                        SYTopAppBarConfiguration.shared.title.value = inputText.value
                        AlertViewService.shared.close()
                    }

                }
            }
        )
    )
}

private fun removeAlbum(model: AlbumViewModel, navController: NavController) {
    AlertViewService.shared.open(
        SYAlertViewConfiguration(
            title = "Remove Album?", message = "Are you sure you want to delete this album and its contents?",
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = "Remove",
            secondaryButtonHandler = {
                AlertViewService.shared.close()
            },
            primaryButtonHandler = {
                model.viewModelScope.launch {
                    // A null result leaves the dialog open and the screen in place.
                    model.removeAlbum()?.let { res ->
                        model.selectedAlbum.id?.let {albumId ->  //remove from gallery
                            (SYModuleManager.shared.findModule(
                                SYMediaModule::class.java.simpleName
                            ) as? SYMediaModule)?.let { module ->
                                module.getMediaVM(null, model.selectedTeam, null).albumRootVM?.deleteAlbum(albumId)
                            }

                        }
                        // The dialog is closed before leaving the deleted album's screen.
                        AlertViewService.shared.close()
                        navController.popBackStack()
                    }

                }
            }
        )
    )
}
