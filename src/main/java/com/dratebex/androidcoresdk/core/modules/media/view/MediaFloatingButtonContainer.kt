/*
 * Drives the media screen's floating button: one choice opens an upload action sheet, the other
 * opens a dialog for naming a new album. The sheet reports an index. The container closes the
 * sheet, then starts the camera in photo or video mode or opens the photo picker. Captured or
 * picked files go to the view model's fileUploader as media uploads. Album creation reuses the
 * view model's shared textFieldConf, creates the album in its viewModelScope and passes the new id
 * to the caller. MediaViewModel holds all shared state: text field config, selected tab, album
 * root view model and uploader.
 */
package com.dratebex.androidcoresdk.core.modules.media.view

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.camerax.SYCameraModal
import com.dratebex.androidcoresdk.component.camerax.SYCameraX
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.media.SYMediaModule
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The when has no else branch, so tab values other than 0 and 1 do nothing.
 */
@Composable
fun MediaFloatingButtonContainer(
    vm: MediaViewModel,
    onCreateNewAlbumCallback: (String) -> Unit,
) {
    MediaFloatingButton(
        onSelect = { tab ->
            // 0: upload media, 1: create a new album
            when (tab) {
                0 -> {
                    // The sheet is closed before the index is checked, so it is dismissed even for
                    // an index outside 0 to 2.
                    uploadMedia(onSelect = { index ->
                        BottomSheetService.shared.closeLastSheet()
                        when (index) {
                            0 -> {
                                // Capture runs in vm.viewModelScope and uploads through
                                // vm.fileUploader as media; the video branch below differs only in
                                // mode.
                                SYCameraModal.shared.launchCamera(
                                    mode = SYCameraX.Mode.photo,
                                    viewModelScope = vm.viewModelScope,
                                    fileUploader = vm.fileUploader,
                                    uploadType = UploadType.media,
                                    true,
                                    null,
                                )
                            }
                            1 -> {
                                SYCameraModal.shared.launchCamera(
                                    mode = SYCameraX.Mode.video,
                                    viewModelScope = vm.viewModelScope,
                                    fileUploader = vm.fileUploader,
                                    uploadType = UploadType.media,
                                    true,
                                    null,
                                )
                            }
                            2 -> {
                                openLibrary(vm)
                            }
                        }
                    })
                }
                1 -> {
                    // onDone is called only after an album was actually created.
                    createNewAlbum(vm, onDone = { albumId ->
                        onCreateNewAlbumCallback(albumId)
                    })
                }
            }
        }
    )
}

fun createNewAlbum(vm: MediaViewModel, onDone: (albumId: String) -> Unit) {
    // textFieldConf lives on the view model and is reused, so clearing the text and putting the
    // cursor at 0 keeps a name typed earlier from showing again.
    vm.textFieldConf.inputText.value = TextFieldValue("", TextRange(0, 0))
    vm.textFieldConf.becomesFirstResponder = true
    val form = SYAlertViewConfiguration(
        message = null,
        customContent = {
            SYTextField(
                vm.textFieldConf,
                { },
                modifier = Modifier.fillMaxWidth(1.0f)
            )
        },
        secondaryButtonLabel = "Cancel",
        primaryButtonLabel = "Save",
        secondaryButtonHandler = {
            AlertViewService.shared.close()
        },
        primaryButtonHandler = {
            if (vm.textFieldConf.inputText.value.annotatedString.text != "") {
                // Runs only for a non-empty name; with an empty name the alert stays open.
                // Whitespace-only text still passes the check.
                vm.viewModelScope.launch {
                    // Without an album root view model the coroutine ends and the alert stays
                    // open.
                    val albumRootVM = vm.albumRootVM ?: return@launch
                    val albumId = albumRootVM.createAlbum(vm.textFieldConf.inputText.value.annotatedString.text)
                    // A null id leaves the alert open, so Save can be pressed again.
                    if (albumId != null) {
                        // The tab is switched to 2 before the alert closes and the caller receives
                        // the id.
                        vm.selectedTab = 2
                        AlertViewService.shared.close()
                        onDone(albumId)
                    }
                }
            }
        }
    )
    AlertViewService.shared.open(form)
}

fun openLibrary(vm: MediaViewModel) {
    // This scope has its own Job rather than vm.viewModelScope, so picker uploads are not
    // cancelled along with the view model's scope.
    val scope = CoroutineScope(Job())
    // as? yields null when the module is missing or of another type; the block is then skipped,
    // but the picker still launches.
    val module = SYModuleManager.shared.findModule("SYMediaModule") as? SYMediaModule
    module?.let { mediaModule ->
        val mediaVM = mediaModule.getMediaVM(vm.selectedUser, vm.selectedTeam, vm.selectedOwner)
        // The team id is looked up but not used further
        val teamId = mediaVM?.selectedTeam?.id
    }
    SYPhotoPicker.shared.launchPhotoPicker(onSelectMediaCallback = { uri: Uri, mimeType: String, extension: String, fileName: String? ->
        BottomSheetService.shared.closeLastSheet()
        scope.launch {
            // The picked file's uri, mime type and optional name build a media upload task; the
            // extension is not passed on.
            val uploadTask = FileUploadTask.createTaskFromUri(
                uri,
                mimeType,
                UploadType.media,
                true,
                null,
                fileName
            )
            // The delegate is assigned before the task is queued with the same uploader.
            uploadTask.delegate = vm.fileUploader
            vm.fileUploader.addTask(uploadTask, UploadType.media)
        }
    })
}

/**
 * Index contract with MediaFloatingButtonContainer: 0 is photo, 1 is video, 2 is the library.
 */
fun uploadMedia(onSelect: (Int) -> Unit) {
    val items = mutableListOf(
        SYActionButton("Take photo", {
            onSelect(0)
        }),
        SYActionButton("Take video", {
            onSelect(1)
        })
    )
    items.add(
        SYActionButton("Image Library", {
            onSelect(2)
        })
    )
    val config = SYBottomSheetConfiguration(
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        },
        buttons = items
    )
    // Dismissing the sheet without choosing closes only the last sheet and sends no index.
    BottomSheetService.shared.show(config)
}
