/*
 * Shows a team's files as a scrolling list and lets the user open, share, save, delete and upload
 * them. TeamFileViewContainer takes the file view model from TeamViewModel and shows either a
 * loading message or a Scaffold holding an upload progress bar and TeamFileView. TeamFileView asks
 * for the next page whenever scrolling stops. Each TeamFileItem row downloads its file before
 * opening it. The row's sideways "more" icon opens a bottom sheet of actions, and the Remove
 * action appears only for admins. Every part reads the same view-model state: files,
 * fetchingInProgress, team and uploadingProgress.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamFile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.MessageBox
import com.dratebex.androidcoresdk.component.ProgressBar
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYFileTypeIcon
import com.dratebex.androidcoresdk.component.SYStickyHeaderView.rememberStickyHeaderLazyListState
import com.dratebex.androidcoresdk.component.camerax.SYCameraModal
import com.dratebex.androidcoresdk.component.camerax.SYCameraX
import com.dratebex.androidcoresdk.component.floatingMenu.SYFloatingButtonMenu
import com.dratebex.androidcoresdk.component.floatingMenu.SYPopoverMenuItem
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.File
import com.dratebex.androidcoresdk.core.modules.team.view.TeamViewModel
import com.dratebex.androidcoresdk.core.service.folder.FolderService
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.color.backgroundColor
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.lineColor
import com.dratebex.androidcoresdk.theme.color.textColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun TeamFileItem(file: File, fileVM: TeamFileViewModel) {
    val context = LocalContext.current
    // The click handlers launch their download and folder work in this scope. Its context holds no
    // dispatcher, so that work runs on Dispatchers.Default, and any Toast in it must switch to
    // Main.
    val scope = CoroutineScope(Job())

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A file with no content type passes an empty string, so the icon is chosen from "".
        SYFileTypeIcon(Modifier.size(40.dp),
            file.contentType ?: ""
        )

        Text(
            text = file.fileName.toString(),
            modifier = Modifier.weight(1f).clickableWithoutRipple {
                // Tapping the name runs the same download-and-open path as the sheet's View
                // button.
                TeamFileItemOnClickViewFile(scope, context, file)
            },
            color = MaterialTheme.textColor,
            overflow = TextOverflow.Ellipsis
        )

        // "More" icon turned sideways
        Icon(
            modifier = Modifier.rotate(90f).clickableWithoutRipple {
                 // Opens the action sheet for this row's file, using the row's scope and context.
                 TeamFileItemHandleOnClickMore(fileVM, file, scope, context)
            },
            imageVector = Icons.Default.MoreVert,
            contentDescription = null,
            tint = MaterialTheme.customColorScheme.icon.secondary
        )

    }
}

/**
 * Builds the sheet's buttons in a fixed order: View, Save to Folder, Download, and then Remove
 * only for admins. It then hands the finished list to BottomSheetService.
 */
private fun TeamFileItemHandleOnClickMore(
    fileVM: TeamFileViewModel,
    file: File,
    scope: CoroutineScope,
    context: Context
) {
    val btns = mutableListOf<SYActionButton>()
    btns.add(
        SYActionButton("View", {
            TeamFileItemOnClickViewFile(scope, context, file)
        })
    )

    btns.add(
        SYActionButton("Save to Folder", {
            scope.launch {
                try {
                    // Only a non-null result from createFolder shows the success toast. A null
                    // result shows nothing, and the code then carries on to tracking.
                    val resId = FolderService.shared.createFolder(null, null, file.id)
                    resId?.let {
                        // The coroutine runs off the main thread, and a Toast has to be shown on
                        // Main.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(
                                SYApplication.shared.appContext,
                                "Sent to your Saved folder",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // The event is tracked whenever the file has an id, even if createFolder
                    // returned null.
                    file.id?.let {
                        SYTrack.shared.trackEvent(
                            "fileSavedToIncomingFolder",
                            mapOf(
                                "uploadId" to it
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any exception from createFolder or tracking is printed, and the failure
                    // toast replaces the success path.
                    print(e.message)
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            SYApplication.shared.appContext,
                            "Failed to send to your Saved folder",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
    )

    btns.add(
        SYActionButton("Download", {
            // This toast is shown straight away on the click's thread, before the download
            // coroutine starts.
            Toast.makeText(
                SYApplication.shared.appContext,
                "Loading...",
                Toast.LENGTH_SHORT
            ).show()

            scope.launch {
                // A null name or id becomes an empty string before the call. The file id is what
                // is passed as the URL argument.
                val fileName = file.fileName ?: ""
                val url = file.id ?: ""
                val downloadedFile = MediaService.shared.downloadUploadFile(url, fileName)
                // When the download returns null, the user gets no message beyond the earlier
                // "Loading..." toast.
                downloadedFile?.let { downloaded ->
                    val uri: Uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider",
                        downloaded
                    )

                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        setDataAndType(uri, file.contentType)
                        putExtra(Intent.EXTRA_STREAM, uri)
                        putExtra(Intent.EXTRA_TITLE, "Share media")
                        // Gives the app the user picks read access to the content URI for the
                        // downloaded file.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }

                    val chooser =
                        Intent.createChooser(intent, "Share media")
                    // The chooser lets the user pick which app receives the shared file.
                    context.startActivity(chooser)
                }
            }
        })
    )

    // Comparing with `== true` treats a null team or a null isAdmin as not admin, so Remove is
    // then left out.
    if (fileVM.team?.isAdmin == true){
        btns.add(SYActionButton("Remove", {
            // The file is deleted only from the alert's done button, and both buttons close the
            // alert.
            val alert = SYAlertViewConfiguration (
                title = "Delete?",
                message =  "Are you sure you want to delete this item?",
                cancelText = "Cancel",
                doneText = "Delete",
                cancelBlock = { AlertViewService.shared.close() },
                doneBlock = {
                    fileVM.deleteFile(file)
                    AlertViewService.shared.close()
                }
            )

            AlertViewService.shared.open(alert)
        }))
    }

    //show
    val bSheet = SYBottomSheetConfiguration (
        buttons = btns,
        onDismiss = { BottomSheetService.shared.closeLastSheet() }
    )

    BottomSheetService.shared.show(bSheet)
}

/**
 * Shows a loading toast, then downloads the file in the given scope and opens it through
 * NavigationService. A null download result ends quietly.
 */
private fun TeamFileItemOnClickViewFile(
    scope: CoroutineScope,
    context: Context,
    file: File
) {
    Toast.makeText(
        SYApplication.shared.appContext,
        "Loading...",
        Toast.LENGTH_SHORT
    ).show()

    scope.launch {
        val fileName = file.fileName ?: ""
        val url = file.id ?: ""
        val downloadedFile = MediaService.shared.downloadUploadFile(url, fileName)
        downloadedFile?.let {
            // A missing content type is passed to openFile as an empty string.
            NavigationService.shared.openFile(context, it, file.contentType ?: "")
        }
    }
}

@Composable
fun TeamFileView(
    fileVM: TeamFileViewModel,
    navController: NavController,
    showCover: Boolean,
    onChangeCoverVisibility: (Boolean) -> Unit
) {
    val listState = rememberLazyListState()

    // This state decides whether the cover header is shown, based on the list's scroll position
    // with an offset of 20. It starts from the showCover value the parent passed in.
    val stickyHeaderState = rememberStickyHeaderLazyListState(
        lazyListState = listState,
        scrollOffset = 20,
        showInitially = showCover
    )

    // Keyed on showHeader, so the parent is told only when the header visibility actually changes.
    LaunchedEffect(stickyHeaderState.showHeader) {
        onChangeCoverVisibility(stickyHeaderState.showHeader)
    }

    // Load the next page once scrolling has stopped
    LaunchedEffect(listState.isScrollInProgress){
        // The effect restarts each time the scroll flag flips, and only the moment scrolling stops
        // gets past this check. For example, a stop with 20 files loaded and no fetch running
        // calls fetchFiles. A stop with 0 files calls nothing, because the first page comes from
        // the container's own fetch.
        if (!listState.isScrollInProgress) {
            if (!fileVM.fetchingInProgress && fileVM.files.isNotEmpty()) {
                fileVM.fetchFiles { }
            }
        }
    }

    // Keyed on Unit, so onAppear runs once each time this view enters composition.
    LaunchedEffect(Unit) {
        fileVM.onAppear()
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .background(
                color = MaterialTheme.backgroundColor,
                shape = RoundedCornerShape(21)
            ),
        state = listState,
        contentPadding = PaddingValues(
            start = 10.dp,
            top = 20.dp,
            end = 10.dp,
            bottom = 20.dp
        ),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The empty-state row is added only when there are no files. itemsIndexed below then adds
        // nothing.
        if (fileVM.files.isEmpty()) {
            item {
                TeamFileListEmptyResult()
            }
        }
        itemsIndexed(fileVM.files) { index, file ->
            TeamFileItem(file, fileVM)
            // Puts a divider under every row except the last one. With 3 files, dividers follow
            // index 0 and index 1.
            if (index < fileVM.files.lastIndex) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = MaterialTheme.lineColor,
                    modifier = Modifier.padding(top = 20.dp),
                )
            }

        }
    }
}

/**
 * The suppression is there because the content lambda below never applies the Scaffold's padding.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun TeamFileViewContainer(
    vm: TeamViewModel,
    navController: NavController,
    showCover: Boolean,
    onChangeCoverVisibility: (Boolean) -> Unit
) {
    // With no file view model, the container shows an error text and returns before running any
    // effect.
    val fileVM = vm.teamFileVM ?: run {
        Text(text = "FileViewModel Not Found")
        return
    }

    // Fetches the first page once, when the container first enters composition.
    LaunchedEffect(Unit) {
        fileVM.fetchFiles(){}
    }

    // The loading message shows only while a fetch is running and the team is still unknown. Once
    // the team is set, the list stays visible during later fetches.
    if (fileVM.fetchingInProgress && fileVM.team == null) {
        MessageBox(stringResource(R.string.common_loading_label))
    } else {
        Scaffold(
            floatingActionButton = {
                vm.team?.isAdmin?.let {
                    // The upload menu appears only when TeamViewModel's own team reports isAdmin
                    // true. A null team or a null flag hides it.
                    if (it == true) {
                        SYFloatingButtonMenu(
                            image = Icons.Default.Add,
                            menuItems = arrayOf(
                                SYPopoverMenuItem(
                                    "Upload File",
                                    R.drawable.upload_file_icon
                                ) {
                                    // Upload File hands the document flow to the view model.
                                    fileVM.addDocuments()
                                },
                                SYPopoverMenuItem(
                                    "Upload Photo/Video",
                                    R.drawable.media_outline_icon
                                ) {
                                    TeamFileViewContainerUploadPhotoVideo(fileVM, vm)
                                },
                            ),
                        )
                    }
                }
            }
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The progress bar is left out while uploadingProgress is 0 or below.
                if (fileVM.uploadingProgress > 0f) {
                    ProgressBar(fileVM.uploadingProgress)
                }
                TeamFileView(
                    fileVM,
                    navController,
                    showCover
                ) { onChangeCoverVisibility(it) }
            }
        }
    }
}

/**
 * Opens a second bottom sheet with three upload sources. The two camera buttons pass the same
 * arguments and differ only in the photo or video mode. The captured media goes to the view
 * model's uploader in the view model's scope, tagged with UploadType.file and this team's id.
 */
private fun TeamFileViewContainerUploadPhotoVideo(fileVM: TeamFileViewModel, vm: TeamViewModel){
    val btns = mutableListOf<SYActionButton>()

    btns.add(
        SYActionButton("Take photo", {
            SYCameraModal.shared.launchCamera(
                SYCameraX.Mode.photo,
                fileVM.viewModelScope,
                fileVM.fileUploader,
                UploadType.file,
                false,
                vm.teamId
            )
        })
    )
    btns.add(
        SYActionButton("Take video", {
            SYCameraModal.shared.launchCamera(
                SYCameraX.Mode.video,
                fileVM.viewModelScope,
                fileVM.fileUploader,
                UploadType.file,
                false,
                vm.teamId
            )
        })
    )

    btns.add(SYActionButton("Image Library", {
        // The library button closes this sheet first and then asks the view model to add files
        // from the library.
        BottomSheetService.shared.closeLastSheet()
        fileVM.addFilesFromLibrary()
    }))

    val bSheet = SYBottomSheetConfiguration (
        buttons = btns,
        onDismiss = { BottomSheetService.shared.closeLastSheet() }
    )

    BottomSheetService.shared.show(bSheet)
}
