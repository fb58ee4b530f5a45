/*
 * Shows a full-screen media lightbox in Compose, driven by a view model that holds the data
 * source, the current index and a deleting flag. SYLightBoxContainerView hides the system bars and
 * resolves the current item. The body then shows a deleting toast, the pager with overlaid
 * controls, or an invalid-message text. The pager writes page changes back into vm.currentIndex
 * and asks the source for more items at the last loaded page. The top controls open bottom sheets
 * for internal sharing, external sharing, downloading and deleting, and those actions run in a
 * coroutine scope created in TopMenuItems.
 */
package com.dratebex.androidcoresdk.core.modules.lightbox.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYLightbox.LightboxDataSource
import com.dratebex.androidcoresdk.component.SYLightbox.SYLightboxPagerView
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYBottomSheetTopBar
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxViewModel
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.share.InternalShareService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.keyboardAsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Reserves a 32dp row at the bottom of the controls column, holding only a weighted spacer, so the
 * column's layout keeps a fixed bottom band.
 */
@Composable
fun BottomMenuItems(selectedItem: SYLightboxItem)
{
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.weight(1f))
    }
}
/**
 * Entry composable for the lightbox. It owns the show-controls state, hides the system bars while
 * it is shown and restores them when it leaves composition, routes back presses to onClose, and
 * hands the resolved item to the body.
 */
@Composable
fun SYLightBoxContainerView(
    vm: SYLightboxViewModel,
    windowInsetsController: WindowInsetsControllerCompat? = null,
    autoStartVideo: Boolean? = false,
    onClose: () -> Unit,
    onDelete: (SYLightboxItem) -> Unit
)
{
    // Kept here so the pager's toggle and the controls overlay share one state. It starts true, so
    // the controls are visible when the lightbox opens.
    var showControls by remember {
        mutableStateOf(true)
    }

    // Without a data source nothing is composed, not even the body's fallback text.
    val datasource = vm.datasource ?: return

    // Bounds check on the index. With 3 items, indexes 0 to 2 give an item and index 3 gives null,
    // and the controls overlay then draws nothing.
    val item = if (datasource.numOfItems() > vm.currentIndex) {
        datasource.itemAt(vm.currentIndex)
    } else {
        null
    }
    val isKeyboardShown by keyboardAsState()
    val keyboard = LocalSoftwareKeyboardController.current

    // Runs once on first composition. It hides status and navigation bars and dismisses the
    // keyboard if the keyboard state read in that composition was shown.
    LaunchedEffect(Unit) {
        windowInsetsController?.hide(WindowInsetsCompat.Type.systemBars())

        if (isKeyboardShown) {
            keyboard?.hide()
        }
    }

    // Intercepts the back press so closing goes through the caller's onClose rather than default
    // back navigation.
    BackHandler {
        onClose()
    }

    // The constant key means the effect is set up once and disposed only when this composable
    // leaves composition, which is when the bars hidden above come back.
    DisposableEffect("") {
        onDispose {
            windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    // setShowControls writes into the remembered state, so a toggle from the pager recomposes this
    // function and shows or hides the overlay.
    SYLightBoxContainerViewBody(
        vm = vm,
        source = datasource,
        showControls = showControls,
        item = item,
        onDelete = onDelete,
        onClose = onClose,
        setShowControls = { showControls = it }
    )
}

/**
 * Picks one of three states. While vm.isBeingDeleted is set, the pager is replaced by the deleting
 * notice. Otherwise the main view is shown, and the text fallback is used only when vm.datasource
 * is null at this point.
 */
@Composable
private fun SYLightBoxContainerViewBody(
    vm: SYLightboxViewModel,
    source: LightboxDataSource,
    showControls: Boolean,
    setShowControls: (Boolean) -> Unit,
    item: SYLightboxItem?,
    onDelete: (SYLightboxItem) -> Unit,
    onClose: () -> Unit
)
{
    if (vm.datasource != null) {
        if (vm.isBeingDeleted) {
            SYLightBoxContainerViewDeletingOverlayView()
        } else {
            SYLightBoxContainerViewMainView(
                source = source,
                showControls = showControls,
                setShowControls = setShowControls,
                vm = vm,
                item = item,
                onDelete = onDelete,
                onClose = onClose
            )
        }
    } else {
        Text(
            text = "No item selected",
            style = SYTextStyle.syTextStyleInvalidMessage()
        )
    }
}

/**
 * Draws nothing; instead it shows a short toast through the application context each time this
 * branch composes.
 */
@Composable
private fun SYLightBoxContainerViewDeletingOverlayView()
{
    Toast.makeText(SYApplication.shared.appContext, "Deleting...", Toast.LENGTH_SHORT).show()
}

/**
 * Fills the screen inside system-bar padding, with the top menu at the top and the bottom bar
 * pushed down by a weighted spacer.
 */
@Composable
private fun SYLightBoxContainerViewLightboxButtonControls(
    item: SYLightboxItem?,
    vm: SYLightboxViewModel,
    onDelete: (SYLightboxItem) -> Unit,
    onClose: () -> Unit,
)
{
    // A null item means the index was past the end, so no controls are drawn.
    if (item == null) return

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        TopMenuItems(
            vm = vm,
            selectedItem = item,
            onDelete = { onDelete(it) },
            onClose = { onClose() }
        )

        Spacer(modifier = Modifier.weight(1f))

        BottomMenuItems(selectedItem = item)
    }
}

/**
 * Stacks the pager on the lightbox background colour and, when showControls is true, the control
 * overlay above it.
 */
@Composable
private fun SYLightBoxContainerViewMainView(
    source: LightboxDataSource,
    showControls: Boolean,
    setShowControls: (Boolean) -> Unit,
    vm: SYLightboxViewModel,
    item: SYLightboxItem?,
    onDelete: (SYLightboxItem) -> Unit,
    onClose: () -> Unit
)
{
    val customColors = MaterialTheme.customColorScheme
    val lightboxColors = customColors.component.lightbox

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(lightboxColors.background),
        contentAlignment = Alignment.Center
    ) {
        // Each page change is stored in vm.currentIndex. When the new index is the last loaded
        // one, more items are requested if the source allows it. With 10 items, reaching index 9
        // triggers loadMore, but index 8 does not.
        SYLightboxPagerView(
            dataSource = source,
            onToggleControl = { setShowControls(it) },
            onCurrentIndexChanged = {
                vm.currentIndex = it
                if (source.numOfItems() == it + 1) {
                    if (source.canLoadMore()) {
                        source.loadMore()
                    }
                }
            }
        )

        if (showControls) {
            // zIndex 1 keeps the controls drawn over the pager.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1f)
            ) {
                SYLightBoxContainerViewLightboxButtonControls(
                    item = item,
                    vm = vm,
                    onDelete = onDelete,
                    onClose = onClose
                )
            }
        }
    }
}
/**
 * A tappable icon-and-label row that opens the internal share menu for the given item.
 * TopMenuItems only shows it when the item has an upload.
 */
@Composable
private fun ShareButton(
    selectedItem: SYLightboxItem
)
{
    val customColors = MaterialTheme.customColorScheme
    val lightboxColors = customColors.component.lightbox


    Row(
        modifier = Modifier
            .padding(5.dp)
            .clickableWithoutRipple {
                selectedItem.apply {
                    ShareButtonIsInternalShareMenuActive(this)
                }
            },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.icon_share),
            contentDescription = "share",
            modifier = Modifier
                .size(20.dp),
            colorFilter = ColorFilter.tint(lightboxColors.controlIcon)
        )
        Text(
            text = "Share",
            style = SYTextStyle.syTextStyleLabel(
                color = lightboxColors.controlText
            )
        )
    }
}

/**
 * Builds a bottom sheet with four internal share targets. Each target opens ShareButtonOpenSheet
 * with the matching ShareType, and dismissing closes the topmost sheet.
 */
private fun ShareButtonIsInternalShareMenuActive(selectedItem: SYLightboxItem)
{
    val actions = ArrayList<SYActionButton>().apply {
        add(
            element = SYActionButton(
                menuLabel = "Post to Feed",
                action = {
                    ShareButtonOpenSheet(
                        selectedItem = selectedItem,
                        shareType = InternalShareService.ShareType.PostToFeed
                    )
                }
            )
        )

        add(
            element = SYActionButton(
                menuLabel = "Send in Chat",
                action = {
                    ShareButtonOpenSheet(
                        selectedItem = selectedItem,
                        shareType = InternalShareService.ShareType.SendInChat
                    )
                }
            )
        )

        add(
            element = SYActionButton(
                menuLabel = "Send in Existing Chat",
                action = {
                    ShareButtonOpenSheet(
                        selectedItem = selectedItem,
                        shareType = InternalShareService.ShareType.SendInExistingChat
                    )
                }
            )
        )

        add(
            element = SYActionButton(
                menuLabel = "Send in Team/Group Chat",
                action = {
                    ShareButtonOpenSheet(
                        selectedItem = selectedItem,
                        shareType = InternalShareService.ShareType.SendInTeamChat
                    )
                }
            )
        )
    }

    val config = SYBottomSheetConfiguration(
        titleText = "Share",
        buttons = actions,
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        }
    )

    BottomSheetService.shared.show(conf = config)
}
/**
 * Opens a full-screen sheet whose only content is the share view for a one-item list. The share
 * view's onClose closes the topmost sheet.
 */
private fun ShareButtonOpenSheet(
    selectedItem: SYLightboxItem,
    shareType: InternalShareService.ShareType
)
{
    val actions = ArrayList<SYActionButton>()

    // Wrapping the call in a composable lambda defers building the share view until the sheet
    // composes it.
    val customContent: @Composable () -> Unit = {
        InternalShareService.shared.getShareView(
            type = shareType,
            items = listOf(selectedItem),
            onClose = {
                BottomSheetService.shared.closeLastSheet()
            }
        )
    }

    // The sheet cannot be dismissed by the user. It closes only through the share view's
    // onDismiss. The header is the bar the share view sets; the action list is left empty.
    val config = SYBottomSheetConfiguration(
        customTitleView = { SYBottomSheetTopBar() },
        customView = customContent,
        buttons = actions,
        isFullScreen = true,
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        },
        hidesByGesture = false
    )

    BottomSheetService.shared.show(conf = config)
}
/**
 * Top bar with a close button on the left and, on the right, the optional internal Share button
 * and a more-options button that opens the external share menu.
 */
@Composable
fun TopMenuItems(
    vm: SYLightboxViewModel,
    selectedItem: SYLightboxItem,
    onDelete: (SYLightboxItem) -> Unit,
    onClose: () -> Unit
)
{
    // Registers a start-activity-for-result launcher whose callback prints on RESULT_OK and
    // ignores other result codes.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                print("Success")
            }
        }
    }
    val context = LocalContext.current
    // This scope has its own Job and no dispatcher, so its coroutines run on Dispatchers.Default.
    // Deleting, saving and external sharing all launch in it, which is why their toasts switch to
    // Dispatchers.Main.
    val customScope = CoroutineScope(Job())

    val customColors = MaterialTheme.customColorScheme
    val lbColor = customColors.component.lightbox

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        IconButton(
            onClick = { onClose() }
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = lbColor.controlIcon
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Internal sharing is offered only for items that carry an upload.
            if (selectedItem.upload != null) {
                ShareButton(
                    selectedItem = selectedItem
                )
            }

            // Opens the external menu for the current item, passing the scope, context and view
            // model the menu actions need.
            IconButton(
                onClick = {
                    selectedItem.apply {
                        TopMenuItemsExternalShareMenuActive(
                            selectedItem = this,
                            customScope = customScope,
                            context = context,
                            vm = vm,
                            onDelete = onDelete
                        )
                    }
                },
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = lbColor.controlIcon
                )
            ) {
                // The vertical three-dot icon is rotated 90 degrees so it reads horizontally.
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(90f),
                    tint = lbColor.controlIcon
                )
            }
        }
    }
}
/**
 * Confirmation alert. Cancel only closes it. Delete starts the deletion coroutine and closes the
 * alert straight away, without waiting for the deletion to finish.
 */
private fun TopMenuItemsDeleteAlertActive(
    customScope: CoroutineScope,
    onDelete: (SYLightboxItem) -> Unit,
    selectedItem: SYLightboxItem,
    vm: SYLightboxViewModel
)
{
    val config = SYAlertViewConfiguration(
        title = "Delete?",
        message = "Are you sure you want to delete this item? Deleting this file will also delete it from any posts, chats or folders it has been shared to.",
        secondaryButtonLabel = "Cancel",
        primaryButtonLabel = "Delete",
        secondaryButtonHandler = {
            AlertViewService.shared.close()
        },
        primaryButtonHandler = {
            TopMenuItemsDeleteItem(
                customScope = customScope,
                onDelete = onDelete,
                selectedItem = selectedItem,
                vm = vm
            )
            AlertViewService.shared.close()
        }
    )
    AlertViewService.shared.open(
        conf = config
    )
}
/**
 * Deletion sequence. The flag makes the body swap the pager for the deleting notice, then the
 * caller is told and the item is removed from the source. After the pause, the count decides what
 * happens next. With 3 items at index 2, one deletion leaves 2 items and 2 <= 2, so the index
 * resets to 0. At index 1 the index is kept and now shows the item that followed.
 */
private fun TopMenuItemsDeleteItem(
    customScope: CoroutineScope,
    onDelete: (SYLightboxItem) -> Unit,
    selectedItem: SYLightboxItem,
    vm: SYLightboxViewModel
)
{
    customScope.launch {
        vm.isBeingDeleted = true

        onDelete(selectedItem)
        vm.datasource?.onDeleteItem(item = selectedItem)

        // short pause before re-checking what is left in the data source
        delay(1000L)
        // An emptied source closes the lightbox through the view model. The flag is cleared after
        // that and the index is left as is.
        if (vm.datasource?.numOfItems() == 0) {
            vm.close()
            vm.isBeingDeleted = false
            return@launch
        }

        // A null source counts as zero items here, so the index is also reset to 0.
        if ((vm.datasource?.numOfItems() ?: 0) <= vm.currentIndex) {
            vm.currentIndex = 0
        }
        vm.isBeingDeleted = false
    }
}
/**
 * Bottom sheet of external actions. Share Externally and Download are always added, and Delete
 * only when the item's canEdit is true.
 */
private fun TopMenuItemsExternalShareMenuActive(
    selectedItem: SYLightboxItem,
    customScope: CoroutineScope,
    context: Context,
    vm: SYLightboxViewModel,
    onDelete: (SYLightboxItem) -> Unit
)
{
    // Declared before the actions so Download's completion lambda can capture it. It is assigned
    // before the sheet is shown, so when that lambda runs, conf is non-null and the topmost sheet
    // closes.
    var conf: SYBottomSheetConfiguration? = null

    val actions = ArrayList<SYActionButton>().apply {

        add(
            element = SYActionButton(
                menuLabel = "Share Externally",
                action = {
                    TopMenuItemsShareExternally(
                        customScope = customScope,
                        selectedItem = selectedItem,
                        context = context
                    )
                }
            )
        )

        add(
            element = SYActionButton(
                menuLabel = "Download",
                action = {
                    TopMenuItemsSaveToCamera(
                        customScope = customScope,
                        selectedItem = selectedItem,
                        onComplete = {
                            conf?.apply {
                                BottomSheetService.shared.closeLastSheet()
                            }
                        }
                    )
                }
            )
        )

        if (selectedItem.canEdit) {
            add(
                element = SYActionButton(
                    menuLabel = "Delete",
                    action = {
                        TopMenuItemsDeleteAlertActive(
                            customScope = customScope,
                            onDelete = onDelete,
                            selectedItem = selectedItem,
                            vm = vm
                        )
                    }
                )
            )
        }
    }

    // Dismissing this menu closes the topmost sheet.
    conf = SYBottomSheetConfiguration(
        titleText = "Share",
        buttons = actions,
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        }
    )
    BottomSheetService.shared.show(conf = conf)
}
/**
 * Saves the item through the external handler in the scope's coroutine. A null error shows "Saved
 * successfully!" and otherwise the error's message. The toast is posted on the main thread, then
 * onComplete receives the same error.
 */
private fun TopMenuItemsSaveToCamera(
    customScope: CoroutineScope,
    selectedItem: SYLightboxItem,
    onComplete: (Error?) -> Unit
)
{
    customScope.launch {
        val error = SYLightboxViewExternalHandler.shared.saveToCameraRoll(item = selectedItem)
        val message = if (error == null) "Saved successfully!" else error.message

        withContext(Dispatchers.Main) {
            Toast.makeText(SYApplication.shared.appContext, message, Toast.LENGTH_SHORT).show()
        }

        onComplete(error)
    }
}
/**
 * Prepares the item through the external handler and, if it resolves to a local file, offers it to
 * other apps through the system chooser.
 */
private fun TopMenuItemsShareExternally(
    customScope: CoroutineScope,
    selectedItem: SYLightboxItem,
    context: Context
)
{
    customScope.launch {
        try {
            val item = SYLightboxViewExternalHandler.shared.prepareToShareExternally(selectedItem)

            item?.apply {
                // Only a File target can be shared. Any other target, or a null prepared item,
                // ends the coroutine without a message.
                val file = targetItem as? File ?: return@launch
                // The authority is the package name plus ".provider". getUriForFile throws when no
                // FileProvider with that authority covers the file, and the catch below turns that
                // into the failure toast.
                val uri = FileProvider.getUriForFile(context,
                    "${context.packageName}.provider",
                    file)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    // Set together: setting data alone clears the type.
                    setDataAndType(uri, contentType)
                    // Lets the receiving app read the content URI without any other permission.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    putExtra(Intent.EXTRA_STREAM, uri)
                    putExtra(Intent.EXTRA_TITLE, "Share media")
                }
                // The chooser makes the user pick a target each time instead of reusing a default
                // app.
                val share = Intent.createChooser(intent, "Share media")
                context.startActivity(share)

                // Logged only after startActivity returns without throwing, with the shared URI
                // string as the action value.
                SYTrack.shared.trackEvent("SharedMedia", mapOf("action" to uri.toString()))
            }
        } catch (e: Exception) {
            val msgException = e.message
            print(msgException)
            withContext(Dispatchers.Main) {
                Toast.makeText(SYApplication.shared.appContext, "Failed to open share extension", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
