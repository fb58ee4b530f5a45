/*
 * Builds the screen for one folder: a scaffold with a top bar, a swipe-to-refresh list of uploads
 * under way and child items, a floating add menu, and a bottom bar for multi-selection. Folders,
 * uploads, the search text, the refresh and error flags and the selection manager all live in the
 * view model, and the composable only reads and updates them. The nested local functions turn taps
 * into bottom sheets and alert dialogs through the shared services. They run network and file work
 * in a coroutine scope that belongs to this composition. Sharing first resolves each item's upload
 * through MediaService, then opens either an in-app share sheet or the system chooser.
 */
package com.dratebex.androidcoresdk.core.modules.folder.view

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYLightbox.DefaultLightboxDataSource
import com.dratebex.androidcoresdk.component.SYSearchBar
import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.camerax.SYCameraModal
import com.dratebex.androidcoresdk.component.camerax.SYCameraX
import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import com.dratebex.androidcoresdk.component.floatingMenu.SYFloatingButtonMenu
import com.dratebex.androidcoresdk.component.floatingMenu.SYPopoverMenuItem
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.foundation.Folder
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.SharableItemContext
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.share.InternalShareService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Scaffold content lambda below never uses its padding parameter, and this annotation silences
 * the lint warning about that.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun FolderView(vm: FolderViewModel, navController: NavController) {

    // This context is captured during composition and later used inside coroutines for
    // FileProvider URIs, starting activities, opening files and showing error toasts.
    val context = LocalContext.current

    // The cache is read again only when vm.folderId changes. The result may be null, so every use
    // goes through a safe call: the title then falls back to "Folders", and renaming with no
    // argument returns without showing a dialog.
    val currentFolder = remember(vm.folderId) {
        SYCache.shared.getFolder(vm.folderId ?: "")
    }

    // Every selection read and write on this screen goes through this one manager. That keeps the
    // row checkboxes, the bottom bar and the action sheets in agreement.
    val selectionManager = vm.selectionManager

    // This scope is remembered across recompositions, so coroutines started from click handlers
    // outlive the recomposition that launched them. Its context has a Job but no dispatcher, so
    // launches that name no dispatcher run on Dispatchers.Default.
    val customScope = remember { CoroutineScope(Job()) }
    // The Unit key registers this effect once. When FolderView leaves the composition, cancelling
    // the scope also cancels every child coroutine still running, such as share lookups, deletes
    // or uploads started here.
    DisposableEffect(Unit) {
        onDispose { customScope.cancel() }
    }

    // Set while uploads are being resolved for sharing; blocks a second post meanwhile.
    var fetchingInProgress by remember { mutableStateOf(false) }

    // Matches any MIME type that contains "image", such as "image/png". A null content type counts
    // as not an image.
    fun isImage(folder: Folder): Boolean {
        return folder.contentType?.contains("image") ?: false
    }

    // Together with isImage, this decides whether handleTap shows a lightbox or fetches and opens
    // the file.
    fun isVideo(folder: Folder): Boolean {
        return folder.contentType?.contains("video") ?: false
    }

    // Shows InternalShareService's share view for the given type and items as a full-screen sheet.
    // The view receives CloseShareSheetAction as its close action, and dismissing the sheet runs
    // CloseLastSheet. shareFoldersInternally calls this only after switching to Dispatchers.Main.
    fun openInternalShareSheet(
        items: List<SharableItemContext>,
        shareType: InternalShareService.ShareType,
    ) {
        // The sheet has no action buttons and no cancel button, so the full-screen share view is
        // its only content, under the bar it sets.
        val buttons: MutableList<SYActionButton> = mutableListOf()

        SYBottomSheetConfiguration(
            customTitleView = { FolderViewTopBar() },
            customView = {
                InternalShareService.shared.getShareView(shareType, items, CloseShareSheetAction)
            },
            buttons = buttons,
            isFullScreen = true,
            onDismiss = CloseLastSheet,
            enableBottomButton = false,
        ).let {
            BottomSheetService.shared.show(it)
        }
    }

    // Resolves each folder's upload, keeps the ones that carry an upload fragment, and opens the
    // share sheet with them. For example, with three folders where one lookup returns null, the
    // sheet opens with two items. If every lookup returns null, the sheet opens with an empty
    // list.
    fun shareFoldersInternally(
        folders: List<Folder>,
        shareType: InternalShareService.ShareType = InternalShareService.ShareType.PostToFeed,
    ) {
        // The flag is set before the launch, so the Post button in MultiSelectorView is disabled
        // at once, before the background work even starts.
        fetchingInProgress = true

        customScope.launch(Dispatchers.Default) {
            try {
                val builtSelected = mutableListOf<SharableItemContext>()
                // One async child is started per folder, and all of them start before any is
                // awaited. The lookups can therefore overlap instead of running one after another.
                val uploadRequests = folders.map { folder ->
                    async {
                        MediaService.shared.getUpload(uploadId = folder.uploadId)
                    }
                }
                // awaitAll returns the results in the same order as the folders. If any lookup
                // throws, awaitAll throws too: no sheet opens, and the error is only logged.
                val getUploads = uploadRequests.awaitAll()

                // A null result, or one with no uploadUrl or uploadFragment, is skipped without a
                // message.
                getUploads.forEach { item ->
                    item?.uploadUrl?.uploadFragment?.let {
                        val sharableItemContext = SharableItemContext()
                        sharableItemContext.upload = Upload(it)
                        builtSelected.add(sharableItemContext)
                    }
                }

                // The sheet is shown through UI services, so that call is moved onto the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    openInternalShareSheet(builtSelected, shareType)
                }
            } catch (e: Exception) {
                Log.e("ShareFolders", "Error waiting for uploads: ${e.localizedMessage}")
            } finally {
                // The finally block runs after success, failure or cancellation, so the Post
                // button is enabled again in every case.
                fetchingInProgress = false
            }
        }
    }

    // Offers three chat destinations for the given folders. Each button calls
    // shareFoldersInternally with its own share type, and the sheet's dismiss runs
    // CloseLastSheetFromShare.
    fun showInternalShareActionSheet(folders: List<Folder>) {
        val buttons: MutableList<SYActionButton> = mutableListOf()

        SYActionButton("Send in Chat", action = {
            shareFoldersInternally(folders, InternalShareService.ShareType.SendInChat)
        }).let { buttons.add(it) }
        SYActionButton("Send in Existing Chat", action = {
            shareFoldersInternally(folders, InternalShareService.ShareType.SendInExistingChat)
        }).let { buttons.add(it) }
        SYActionButton("Send in Team/Group Chat", action = {
            shareFoldersInternally(folders, InternalShareService.ShareType.SendInTeamChat)
        }).let { buttons.add(it) }

        SYBottomSheetConfiguration(
            buttons = buttons,
            onDismiss = CloseLastSheetFromShare,
        ).let {
            BottomSheetService.shared.show(it)
        }
    }

    // Used by the selection bar's Post button with the current selection.
    fun handleOnClickMultiplePostToFeed(folders: List<Folder>) {
        shareFoldersInternally(folders, InternalShareService.ShareType.PostToFeed)
    }

    // The single-row version wraps the folder in a one-element list, so it follows the same
    // lookup-and-sheet path.
    fun handleOnClickPostToFeed(folder: Folder) {
        shareFoldersInternally(listOf(folder), InternalShareService.ShareType.PostToFeed)
    }

    // Downloads the item's file through MediaService and hands it to other apps through the system
    // chooser. The toast appears first because the download happens before anything else is shown.
    // A null upload id or name is passed on as an empty string, and a null file ends the action
    // with nothing shown.
    fun handleOnClickShare(folder: Folder) {
        Toast.makeText(SYApplication.shared.appContext, "Loading...", Toast.LENGTH_SHORT).show()

        // The exception handler catches failures of this root coroutine, such as a download error
        // or a FileProvider rejection, and logs them so they do not crash the app.
        customScope.launch(CoroutineExceptionHandler { _, e -> Log.e("ShareFile", "Error sharing file: ${e.localizedMessage}") }) {
            val folderName = folder.folderName
            val uploadId = folder.uploadId
            val file = MediaService.shared.downloadUploadFile(uploadId = uploadId ?: "", fileName = folderName ?: "")
            if (file != null) {
                // The authority is the app's package name plus ".provider". getUriForFile throws
                // IllegalArgumentException when no provider with that authority covers the file's
                // directory, and the handler above then logs the error.
                val uri: Uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )
                val sendIntent: Intent = Intent()
                sendIntent.setAction(Intent.ACTION_SEND)
                sendIntent.setDataAndType(uri, folder.contentType)
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
                sendIntent.putExtra(Intent.EXTRA_TITLE, "Share media")
                // Gives the receiving app read access to the content URI; without it, the target
                // cannot open the stream. setFlags replaces any flags already set on the intent.
                sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // The chooser shows the app picker with the title "Share media" and starts
                // whichever app the user picks.
                val shareIntent = Intent.createChooser(sendIntent, "Share media")
                context.startActivity(shareIntent)
            }
        }
    }

    // Opens a non-folder item. Images and videos are resolved to an upload and shown in a one-item
    // lightbox. Any other type is fetched through the view model and opened with its content type.
    // Errors are printed to standard output and nothing opens.
    fun handleTap(folder: Folder) {
        customScope.launch {
            try {
                if (isVideo(folder) || isImage(folder)) {
                    var upload: Upload? = null
                    val query = MediaService.shared.getUpload(uploadId = folder.uploadId)
                    // If the lookup returns no upload fragment, upload stays null and the lightbox
                    // is not shown.
                    query?.uploadUrl?.uploadFragment?.let { upload = Upload(it) }
                    upload?.let {
                        val item = SYLightboxItem(upload = it)
                        val dataSource = DefaultLightboxDataSource(listOf(item))
                        SYLightboxService.shared.show(dataSource)
                    }
                } else {
                    // A null file from fetchFile means nothing is opened.
                    val file = vm.fetchFile(folder)
                    file?.let {
                        NavigationService.shared.openFile(context, it, folder.contentType ?: "")
                    }
                }
            } catch (error: Exception) {
                System.out.print(error.message)
            }
        }
    }

    // Adds the folder when it becomes selected and removes it otherwise. Both the row checkbox and
    // a row tap in selection mode come through here.
    fun handleOnSelectChange(isSelectedItem: Boolean, folder: Folder) {
        if (isSelectedItem) {
            selectionManager.selectedItems.add(folder)
        } else {
            selectionManager.selectedItems.remove(folder)
        }
    }

    // The folder argument is passed on to UploadFileTask. A row's add-file action passes that
    // row's folder, while the menus pass null. The picker's extension argument is not used here.
    fun handleOnClickUploadFile(folder: Folder? = null) {
        SYDocumentPicker.shared.launch { uri, mimeType, extension, name ->
            customScope.launch {
                UploadFileTask(uri, mimeType, name, vm, folder).run()
            }
        }
    }

    // Each camera button closes this sheet before it launches the camera. The camera gets the view
    // model's scope and uploader, so the capture and upload are not tied to this screen's scope.
    // "Image Library" opens the library first and closes the sheet afterwards.
    fun handleOnClickUploadPhotoVideo() {
        val buttons: MutableList<SYActionButton> = mutableListOf()

        SYActionButton("Take photo", action = {
            BottomSheetService.shared.closeLastSheet()
            SYCameraModal.shared.launchCamera(SYCameraX.Mode.photo, vm.viewModelScope, vm.fileUploader, UploadType.media, true, null)
        }).let { buttons.add(it) }
        SYActionButton("Take video", action = {
            BottomSheetService.shared.closeLastSheet()
            SYCameraModal.shared.launchCamera(SYCameraX.Mode.video, vm.viewModelScope, vm.fileUploader, UploadType.media, true, null)
        }).let { buttons.add(it) }
        SYActionButton("Image Library", action = {
            vm.openLibrary()
            BottomSheetService.shared.closeLastSheet()
        }).let { buttons.add(it) }

        SYBottomSheetConfiguration(
            buttons = buttons,
            onDismiss = CloseLastSheetFromUpload,
        ).let {
            BottomSheetService.shared.show(it)
        }
    }

    // inputText is a plain state object made on each call, not a remembered one, because this runs
    // from a click handler rather than during composition. The text field reads it, so typing
    // updates the dialog, and Save reads the latest value when it is tapped. Every dialog opens
    // with an empty field.
    fun handleOnClickAddFolder() {
        var inputText by mutableStateOf("")
        SYAlertViewConfiguration(
            customContent = {
                SYTextField(
                    SYTextFieldConfiguration(
                        value = inputText,
                        placeholder = "Enter folder name",
                        singleLine = true,
                        fieldTitle = "NEW FOLDER",
                        maxCharacters = 100
                    ), onValueChange = { inputText = it })
            },
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = "Save",
            secondaryButtonHandler = CloseAddFolderAlert,
            primaryButtonHandler = {
                customScope.launch {
                    addFolderFromInput(vm, inputText)
                }
            }
        ).let { AlertViewService.shared.open(it) }
    }

    // The item to rename is subFolder if one is given, otherwise this screen's folder. The field
    // starts with its current name, or empty if it has none. renameFolderFromInput also receives
    // the original subFolder, which is null when the screen's own folder is renamed, along with
    // currentFolder.
    fun handleOnClickRename(subFolder: Folder? = null) {
        val folder = (subFolder ?: currentFolder) ?: return
        var inputText by mutableStateOf(folder.folderName ?: "")
        SYAlertViewConfiguration(
            customContent = {
                SYTextField(
                    SYTextFieldConfiguration(
                        value = inputText,
                        placeholder = "Folder Name",
                        singleLine = true,
                        fieldTitle = "RENAME",
                        maxCharacters = 100
                    ), onValueChange = { inputText = it })
            },
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = "Save",
            secondaryButtonHandler = CloseRenameAlert,
            primaryButtonHandler = {
                customScope.launch {
                    renameFolderFromInput(vm, folder, subFolder, currentFolder, inputText)
                }
            }
        ).let { AlertViewService.shared.open(it) }
    }

    // Only the primary button deletes. The removal runs in this screen's scope, while Cancel runs
    // CloseDeleteAlert.
    fun handleOnClickDelete(folder: Folder) {
        SYAlertViewConfiguration(
            title = "Delete?",
            message = "Are you sure you want to delete this item?",
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = "Delete",
            secondaryButtonHandler = CloseDeleteAlert,
            primaryButtonHandler = {
                customScope.launch {
                    removeFolderAndClose(folder, vm)
                }
            }
        ).let { AlertViewService.shared.open(it) }
    }

    // Builds the top bar's action sheet. The three upload and create buttons always appear; Rename
    // appears only below the top folder; the last button switches between starting and ending
    // selection. The sheet therefore has five or six buttons.
    fun handleOnClickActions() {
        val buttons: MutableList<SYActionButton> = mutableListOf()
        SYActionButton("Upload File", action = { handleOnClickUploadFile() }).let { buttons.add(it) }
        SYActionButton("Upload Photo/Video", action = { handleOnClickUploadPhotoVideo() }).let { buttons.add(it) }
        SYActionButton("Create Folder", action = { handleOnClickAddFolder() }).let { buttons.add(it) }
        if (!vm.isTopFolder) {
            SYActionButton("Rename Folder", action = { handleOnClickRename() }).let { buttons.add(it) }
        }
        // The selection flag is read when the sheet is built, so the button label matches the
        // state at the moment the menu was opened.
        if (selectionManager.isSelectionActive) {
            SYActionButton("Clear Selection", action = { selectionManager.endSelection() }).let { buttons.add(it) }
        } else {
            SYActionButton("Select Multiple", action = { selectionManager.startSelection() }).let { buttons.add(it) }
        }
        SYBottomSheetConfiguration(
            titleText = "Folder",
            buttons = buttons,
            onDismiss = CloseLastSheetFromShowAction
        ).let { BottomSheetService.shared.show(it) }
    }

    // The selection-mode menu. Share opens the chat-destination sheet for the current selection.
    // Delete asks for confirmation first and then runs the remove action.
    fun handleOnClickSelectModeMore() {
        val buttons: MutableList<SYActionButton> = mutableListOf()
        SYActionButton("Share", action = {
            customScope.launch {
                showInternalShareActionSheet(selectionManager.selectedItems)
            }
        }).let { buttons.add(it) }

        SYActionButton("Delete", action = {
            SYAlertViewConfiguration(
                title = "Delete?",
                message = "Are you sure you want to delete these items?",
                secondaryButtonLabel = "Cancel",
                primaryButtonLabel = "Delete",
                secondaryButtonHandler = CloseDeleteAlert,
                primaryButtonHandler = {
                    customScope.launch {
                        // The action object is built with the scope, the selection manager and the
                        // view model, and then called straight away through its invoke operator.
                        RemoveSelectedFoldersAction(customScope, selectionManager, vm)()
                    }
                }
            ).let { AlertViewService.shared.open(it) }
        }).let { buttons.add(it) }
        SYBottomSheetConfiguration(
            titleText = "Multiple selection",
            buttons = buttons,
            onDismiss = CloseLastSheetFromSelectMore,
        ).let { BottomSheetService.shared.show(it) }
    }

    // Pushes the action icon and the title to NavigationService's custom top app bar. A folder
    // named "Docs" gives the title "Docs" and passes true as the third argument. A null or empty
    // name gives "Folders" and false. This runs from the Scaffold's topBar slot and from two
    // effects below; the slot itself draws nothing here.
    fun updateTopBar() {
        val topAppBarActions = object : TopAppBarActions {
            @Composable
            override fun Actions() {
                Column {
                    Icon(
                        Icons.Default.MoreVert,
                        contentDescription = null,
                        modifier = Modifier
                            .rotate(90f)
                            .padding(10.dp)
                            .clickableWithoutRipple {
                                handleOnClickActions()
                            },
                        tint = MaterialTheme.customColorScheme.icon.action
                    )
                }
            }
        }

        val isTitleEmpty = currentFolder?.folderName.isNullOrEmpty()
        val topItemText = if (isTitleEmpty) "Folders" else currentFolder?.folderName ?: ""

        NavigationService.shared.customTopAppBar(topAppBarActions, true, !isTitleEmpty, title = topItemText)
    }

    // Shown by Body instead of the scaffold while the first fetch runs with nothing to list.
    @Composable
    fun LoadingScreen() {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(color = MaterialTheme.customColorScheme.component.progressBar.indicator)
        }
    }

    // The bottom bar in selection mode. It shows the selected count, a menu icon for more actions,
    // Cancel, and a Post button whose label holds the count.
    @Composable
    fun MultiSelectorView() {
        Column(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "FILES SELECTED ${selectionManager.selectedItems.size}",
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.Bold,
                    style = SYTextStyle.syTextStyleLabel()
                )
                Icon(
                    Icons.Default.MoreVert,
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(90f)
                        .clickableWithoutRipple {
                            handleOnClickSelectModeMore()
                        },
                    tint = MaterialTheme.customColorScheme.icon.secondary
                )
            }

            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel turns the flag off and also empties the selection, so the next selection
                // starts from nothing.
                SYTextButton(
                    text = "Cancel",
                    onClick = {
                        selectionManager.isSelectionActive = false
                        selectionManager.selectedItems.clear()
                    })

                // The label changes with the count: 1 gives "Post 1 File" and 3 gives "Post 3
                // Files". The button is enabled only when something is selected and no share
                // lookup is running. onClick checks the flag again before posting.
                SYTextButton(
                    text = "Post ${selectionManager.selectedItems.size} ${if (selectionManager.selectedItems.size == 1) "File" else "Files"}",
                    onClick = {
                        if (!fetchingInProgress) {
                            handleOnClickMultiplePostToFeed(selectionManager.selectedItems)
                        }
                    },
                    enabled = (selectionManager.selectedItems.isNotEmpty() && !fetchingInProgress)
                )
            }
        }
    }

    // Holds the same three add actions as the top of the actions sheet. Body hides this button
    // while selection is active.
    @Composable
    fun FloatingButton() {
        SYFloatingButtonMenu(
            Icons.Filled.Add,
            menuItems = arrayOf(
                SYPopoverMenuItem("Create Folder", R.drawable.folder_outline_icon) {
                    handleOnClickAddFolder()
                },
                SYPopoverMenuItem("Upload File", R.drawable.upload_file_icon) {
                    handleOnClickUploadFile()
                },
                SYPopoverMenuItem("Upload Photo/Video", R.drawable.media_outline_icon) {
                    handleOnClickUploadPhotoVideo()
                }
            ),
            imageSize = 45.dp
        )
    }

    @Composable
    fun FolderListView() {
        // Matching is a case-insensitive substring test on the folder name. An empty search
        // matches every named folder, but folders with a null name never appear, because the
        // comparison to true fails. The uploads under way are listed above them, unfiltered.
        val filteredFolders = vm.folders.filter { it.folderName?.lowercase()?.contains(vm.searchString.lowercase()) == true }

        // The pull indicator follows vm.listRefreshing. A pull starts fetchFolders in this
        // screen's scope.
        SwipeRefresh(
            state = rememberSwipeRefreshState(vm.listRefreshing),
            onRefresh = {
                customScope.launch {
                    vm.fetchFolders()
                }
            }
        ) {
            Column(Modifier.fillMaxSize()) {
                // Whether the search bar shows depends on the unfiltered lists. A search that
                // matches nothing therefore keeps the bar on screen, so the user can clear it.
                if (vm.folders.isNotEmpty() || vm.uploads.isNotEmpty()) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(10.dp)
                    ) {
                        SYSearchBar(
                            searchString = vm.searchString,
                            placeholder = "Search for files and folders",
                            onValueChange = {
                                vm.searchString = it
                            },
                            onClear = {
                                vm.searchString = ""
                            },
                        )
                    }
                }
                LazyColumn(
                    Modifier
                        .fillMaxSize()
                        .padding(start = 10.dp, end = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Uploads under way come first and are never filtered by the search.
                    items(vm.uploads) { FolderUploadItem(it) }
                    // A row tap depends on the mode. In selection mode it toggles the row. An item
                    // whose folderType is "folder" opens the route "folders/{id}". Anything else
                    // goes to handleTap.
                    items(filteredFolders) { folder ->
                        FolderItem(
                            folder = folder,
                            onClickRename = { handleOnClickRename(it) },
                            onClickDelete = { handleOnClickDelete(it) },
                            onClickAddFile = { handleOnClickUploadFile(it) },
                            onClickPostToFeed = { handleOnClickPostToFeed(it) },
                            onClickShare = { handleOnClickShare(it) },
                            onSelectChange = { handleOnSelectChange(it, folder) },
                            isSelected = selectionManager.selectedItems.contains(folder),
                            isSelectMode = selectionManager.isSelectionActive,
                            onClick = {
                                    if (selectionManager.isSelectionActive) {
                                        handleOnSelectChange(!selectionManager.selectedItems.contains(folder), folder)
                                    } else if (folder.folderType == "folder") {
                                        navController.navigate("folders/${folder.id}")
                                    } else {
                                        handleTap(folder)
                                    }
                                }
                        )
                    }
                    // With no folder to list and no upload under way, the empty state says what the screen is for.
                    if (filteredFolders.isEmpty() && vm.uploads.isEmpty()) {
                        item { FolderEmptyStateItem() }
                    }
                    item { FolderSpacerItem() } // keeps the + button off the last row
                }
            }
        }
    }

    // The spinner replaces the screen only while a fetch runs and no folders are loaded yet. Later
    // refreshes keep the list visible and show the pull indicator instead.
    @Composable
    fun Body() {
        if (vm.fetchingInProgress && vm.folders.isEmpty()) {
            LoadingScreen()
        } else {
            Scaffold(
                topBar = {
                    updateTopBar()
                },
                bottomBar = {
                    if (selectionManager.isSelectionActive) {
                        MultiSelectorView()
                    }
                },
                floatingActionButton = {
                    if (!selectionManager.isSelectionActive) {
                        FloatingButton()
                    }
                }
            ) {
                FolderListView()
            }
        }
    }

    // The effect restarts when the message changes. Setting it to null restarts it again with
    // nothing to show, so a later error with the same text still triggers a toast.
    LaunchedEffect(vm.errorMessage) {
        vm.errorMessage?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            vm.errorMessage = null // Clear it after showing
        }
    }

    // This runs once each time FolderView enters the composition. The fetch, the top bar update
    // and vm.onAppear run one after another in a single coroutine.
    LaunchedEffect(Unit) {
        vm.fetchFolders()
        updateTopBar()
        vm.onAppear()
    }

    // Pushes the top bar again whenever the folder name read during composition differs from the
    // previous one, so the title follows a rename.
    LaunchedEffect(currentFolder?.folderName) {
        updateTopBar()
    }

    // Draws either the loading spinner or the full scaffold, depending on the view model's fetch
    // state.
    Body()
}
