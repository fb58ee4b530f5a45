/*
 * Runs the post-creation flow inside its own navigation host: a nested "posting" graph with
 * "create", "color", "poll" and "select" screens, all sharing one PostingViewModel. The main
 * screen shows a text editor above a toolbar and routes toolbar picks to a photo/video sheet, a
 * document picker, the poll editor or the colour editor. Picked or captured files become
 * FileUploadTask objects, which are queued on the view model's fileUploader from its
 * viewModelScope. Going back from "create" with unsaved changes opens a discard alert, and the
 * caller's cancel and complete callbacks receive the view model.
 */
package com.dratebex.androidcoresdk.core.modules.sypost.view.posting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAdaptiveToolbar.SYAdaptiveToolbarMenuItem
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYCharacterCount
import com.dratebex.androidcoresdk.component.applyCharacterLimit
import com.dratebex.androidcoresdk.component.sYTextFieldColors
import com.dratebex.androidcoresdk.component.camerax.SYCameraModal
import com.dratebex.androidcoresdk.component.camerax.SYCameraX
import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.colorPost.ColorPostEditor
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.colorPost.ColorPostingBarActions
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.poll.PollEditor
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import kotlinx.coroutines.launch

/**
 * Creates a separate nav controller, so moving between posting screens never touches the outer
 * app's back stack.
 */
@Composable
fun PostingViewContainer(
    vm: PostingViewModel,
    openPhotoAlbum: Boolean = false,
    onCancelPosting: (vm: PostingViewModel) -> Unit = {},
    onCompletePosting: (vm: PostingViewModel) -> Unit = {}
) {
    // The start destination "posting" is the nested graph's route, and that graph opens at
    // "create".
    val postingNavController = rememberNavController()

    NavHost(
        navController = postingNavController,
        startDestination = "posting",
    ) {
        customNavGraph(postingNavController, vm, openPhotoAlbum, onCancelPosting, onCompletePosting)
    }
}

@Composable
fun PostingMainView(
    vm: PostingViewModel,
    navController: NavHostController,
    openPhotoAlbum: Boolean
) {
    val fileUploader = vm.fileUploader
    val focusRequester = remember { FocusRequester() }
    // rememberSaveable keeps this flag in the destination's saved state, so it survives returning
    // to "create"; a plain remember would reset it and replay the first-appearance logic.
    val hasAppeared = rememberSaveable { mutableStateOf(false) }

    // Closes the open "Add Photo/Video" sheet before the camera launches. Captured media is sent
    // to the same uploader, using UploadType.post.
    fun onShowCamera(mode: SYCameraX.Mode = SYCameraX.Mode.photo) {
        BottomSheetService.shared.closeLastSheet()
        SYCameraModal.shared.launchCamera(
            mode = mode,
            viewModelScope = vm.viewModelScope,
            fileUploader = fileUploader,
            uploadType = UploadType.post,
            true
        )
    }

    // Matches on the item's title text, so a toolbar label that changes or doesn't match one of
    // these four strings silently does nothing.
    fun handleToolMenu(item: SYAdaptiveToolbarMenuItem) {
        when (item.title) {
            "Add Photo/Video" -> {
                // The mode codes follow the button order in addPhotoVideo: 0 is Capture Image, 1
                // is Capture Video and 2 is Image Library. For 2 the picker has already been
                // launched, so only the sheet is closed here.
                addPhotoVideo(vm, fileUploader) { mode ->
                    when (mode) {
                        0 -> {
                            onShowCamera(SYCameraX.Mode.photo)
                        }
                        1 -> {
                            onShowCamera(SYCameraX.Mode.video)
                        }
                        2 -> {
                            BottomSheetService.shared.closeLastSheet()
                        }
                    }
                }
            }

            "Attach File/Document" -> {
                attachDocument(vm, fileUploader)
            }

            "Create Poll" -> {
                // postType is set before navigating, so the poll screen opens with the view model
                // already in poll mode.
                vm.postType = PostingType.Poll
                navController.navigate("poll")
            }

            "Color Text Post" -> {
                // Passes null here, whereas the first-appearance path passes the scheduled post's
                // colour.
                vm.copyDataToColorPostIfNeeded(null)
                navController.navigate("color")
            }
        }
    }

    @Composable
    fun TextEditor() {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1F, true) lets the field take all the height the character counter doesn't
            // need, so the counter stays pinned at the bottom.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F, true)
                    .focusRequester(focusRequester),
                value = vm.textEditorInputText,
                onValueChange = {
                    // Posts are limited to 10000 characters
                    vm.textEditorInputText = applyCharacterLimit(vm.textEditorInputText, it, 10000)
                },
                textStyle = SYTextStyle.syTextStyleInputField(
                    MaterialTheme.customColorScheme.text.primary
                ),
                placeholder = {
                    Text(text = "What's on your mind?")
                },
                keyboardOptions = KeyboardOptions().copy(
                    capitalization = KeyboardCapitalization.Sentences
                ),
                singleLine = false,
                colors = sYTextFieldColors()
            )

            // Shows the current length against 10000. This literal must match the limit in
            // onValueChange, or the counter and the enforced limit will disagree.
            SYCharacterCount(
                vm.textEditorInputText.text.count(),
                10000
            )
        }
    }

    @Composable
    fun Body() {
        // imePadding lifts the whole column above the soft keyboard, which keeps the toolbar at
        // the bottom visible while typing.
        Column(
            modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = MaterialTheme.customColorScheme.surface.primary,
                        shape = RectangleShape
                    )
                    .imePadding(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f, fill = true),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextEditor()
            }

            // The toolbar sits outside the weighted Row, so it keeps its own height and the editor
            // shrinks around it.
            PostingToolbarView(
                vm = vm,
                containerHeight = 0f,
                onSelect = {
                    handleToolMenu(it)
                }
            )
        }
    }

    // Keyed on Unit with no guard, so the field is focused each time this view enters composition,
    // including when returning from another screen.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Runs once when this view first enters composition, not again on returning from another
    // screen. Opening the photo sheet and jumping to the colour editor are exclusive; onAppear
    // runs after either branch.
    LaunchedEffect(Unit) {
        if (hasAppeared.value) return@LaunchedEffect
        hasAppeared.value = true
        if (openPhotoAlbum) {
            addPhotoVideo(vm, fileUploader) { mode ->
                when (mode) {
                    0 -> {
                        onShowCamera(SYCameraX.Mode.photo)
                    }
                    1 -> {
                        onShowCamera(SYCameraX.Mode.video)
                    }
                    2 -> {
                        BottomSheetService.shared.closeLastSheet()
                    }
                }
            }
        } else {
            // A scheduled post with a colour reopens straight into the colour editor with that
            // colour copied in. Without a colour, the view stays on the plain text editor.
            vm.scheduledPost?.color?.let {
                vm.copyDataToColorPostIfNeeded(it)
                navController.navigate("color")
            }
        }

        vm.onAppear()
    }

    Body()
}

/**
 * Builds and shows a three-button bottom sheet. The capture buttons only report a mode code
 * through onSelect, and the caller decides what to launch. The library button opens the system
 * photo picker itself, then reports code 2 so the caller can close the sheet.
 */
fun addPhotoVideo(
    vm: PostingViewModel,
    fileUploader: SYFileUploader,
    onSelect: (mode: Int) -> Unit
) {
    fun openPhotoPicker() {
        // The callback runs once per picked item. Task creation is launched in viewModelScope, so
        // it runs on the view model's coroutine scope rather than this function's.
        SYPhotoPicker.shared.launchPhotoPicker() { uri, mimeType, extension, filename ->
            vm.viewModelScope.launch {
                val task = FileUploadTask.createTaskFromUri(uri, mimeType, uploadType = UploadType.post, showOnMedia = true)
                // The task's delegate is set to the same uploader it is then queued on. Photos and
                // videos use showOnMedia = true.
                task.delegate = fileUploader
                fileUploader.addTask(task, uploadType = UploadType.post)
            }
        }
    }

    // The order of the add calls sets both the display order and the meaning of the codes 0, 1 and
    // 2 that the callers handle.
    val buttons = mutableListOf<SYActionButton>()

    buttons.add(
        SYActionButton(
            menuLabel = "Capture Image",
            action = {
                onSelect(0)
            }
        )
    )

    buttons.add(
        SYActionButton(
            menuLabel = "Capture Video",
            action = {
                onSelect(1)
            }
        )
    )

    buttons.add(
        SYActionButton(
            menuLabel = "Image Library",
            action = {
                openPhotoPicker()
                onSelect(2)
            }
        )
    )

    // preventDismissOnAction leaves the closing to the button handlers, and onDismiss covers
    // closing the sheet without choosing a button.
    val configuration = SYBottomSheetConfiguration(
        titleText = "Add Photo/Video",
        buttons = buttons,
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        },
        preventDismissOnAction = true // each button's handler closes the sheet itself
    )

    BottomSheetService.shared.show(conf = configuration)
}

/**
 * Unlike photos and videos, documents are queued with showOnMedia = false and keep their original
 * file name.
 */
fun attachDocument(vm: PostingViewModel, fileUploader: SYFileUploader) {
    SYDocumentPicker.shared.launch { uri, mimeType, extension, fileName ->
        vm.viewModelScope.launch {
            val task = FileUploadTask.createTaskFromUri(uri, mimeType, uploadType = UploadType.post, showOnMedia = false, fileName = fileName)
            task.delegate = fileUploader
            fileUploader.addTask(task, uploadType = UploadType.post)
        }
    }
}

/**
 * Declares the four posting screens. Each screen sets its top bar through NavigationService before
 * drawing its content.
 */
private fun NavGraphBuilder.customNavGraph(
    postingNavController: NavHostController,
    vm: PostingViewModel,
    openPhotoAlbum: Boolean,
    onCancelPosting: (vm: PostingViewModel) -> Unit = {},
    onCompletePosting: (vm: PostingViewModel) -> Unit = {}
) {
    navigation(startDestination = "create", route = "posting") {
        syNavGraphComposable("create") {
            NavigationService.shared.customBottomSheetTopBar(
                showBackButton = true,
                showCloseButton = true,
                backButtonAction = {
                    if (vm.isModified()) {
                        // When the post has been modified, the discard alert opens. On Discard,
                        // uploads are cancelled in a coroutine: only a null result from
                        // cancelAllUploadings closes the alert and calls onCancelPosting, while a
                        // non-null result leaves the alert open.
                        showDiscardAlert(
                            onCancel = { AlertViewService.shared.close() },
                            onDiscard = {
                                vm.viewModelScope.launch {
                                    vm.cancelAllUploadings()?.let { }
                                        ?: run {
                                            AlertViewService.shared.close()
                                            onCancelPosting(vm)
                                        }
                                }
                            }
                        )
                    } else {
                        // With no changes, the back button leaves the flow at once, without an
                        // alert.
                        onCancelPosting(vm)
                    }
                },
                title = "New Post",
                customBarButtons = PostingNextBarActions(vm, postingNavController)
            )
            PostingMainView(vm, postingNavController, openPhotoAlbum)
        }

        // Going back from the colour editor copies its data into the view model first, so those
        // edits carry over to the main text editor.
        syNavGraphComposable("color") {
            NavigationService.shared.customBottomSheetTopBar(
                showBackButton = true,
                showCloseButton = false,
                backButtonAction = {
                    vm.copyDataFromColorPostIfNeeded()
                    postingNavController.navigateUp()
                },
                title = "New Color Post",
                customBarButtons = ColorPostingBarActions(vm, postingNavController)
            )
            ColorPostEditor(vm)
        }

        // Going back from the poll editor only pops the screen. Nothing here resets the postType
        // that was set when the poll editor was opened.
        syNavGraphComposable("poll") {
            NavigationService.shared.customBottomSheetTopBar(
                showBackButton = true,
                showCloseButton = false,
                backButtonAction = {
                    postingNavController.navigateUp()
                },
                title = "New Poll",
                customBarButtons = PollNextBarActions(vm, postingNavController)
            )
            PollEditor(vm, postingNavController)
        }

        // The final target-selection step. Its completion callback is the only path here that
        // reaches onCompletePosting.
        syNavGraphComposable("select") {
            NavigationService.shared.customBottomSheetTopBar(
                showBackButton = true,
                showCloseButton = false,
                backButtonAction = {
                    postingNavController.navigateUp()
                },
                title = "Posting To",
                customBarButtons = PostingPostBarActions(
                    vm,
                    postingNavController,
                    onComplete = remember(onCompletePosting) { { onCompletePosting(it) } }
                )
            )
            PostingTargetSelector(vm)
        }
    }
}

/**
 * Discard is the primary button and Cancel the secondary one. Neither handler closes the alert on
 * its own, so callers must do it, as the create screen's handlers do.
 */
fun showDiscardAlert(onCancel: () -> Unit, onDiscard: () -> Unit) {
    val configuration = SYAlertViewConfiguration(
        title = "DISCARD EDITS?",
        message = "Your changes have not been saved. Are you sure you want to discard these edits?",
        secondaryButtonLabel = "Cancel",
        secondaryButtonHandler = onCancel,
        primaryButtonLabel = "Discard",
        primaryButtonHandler = onDiscard
    )

    AlertViewService.shared.open(conf = configuration)
}
