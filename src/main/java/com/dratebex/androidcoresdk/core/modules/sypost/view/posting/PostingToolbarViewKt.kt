/*
 * Builds the bottom area of the post editor in Compose: a row with an optional schedule button and
 * a "Disable Comments" checkbox, a divider, a horizontal strip of upload tasks, and an adaptive
 * toolbar. Each piece reads and writes the shared PostingViewModel, while the strip also reads the
 * view model's SYFileUploader. Taps on upload items go to plain handler functions. These open the
 * lightbox, open an alert, or cancel, delete or remove uploads. The schedule button keeps its own
 * picker-open flag, writes the chosen date back to the view model, and clamps early dates.
 */
package com.dratebex.androidcoresdk.core.modules.sypost.view.posting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.R.drawable
import com.dratebex.androidcoresdk.component.SYAdaptiveToolbar.SYAdaptiveToolbar
import com.dratebex.androidcoresdk.component.SYAdaptiveToolbar.SYAdaptiveToolbarMenuItem
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYDateTimePicker.SYDateTimePicker
import com.dratebex.androidcoresdk.component.SYLightbox.DefaultLightboxDataSource
import com.dratebex.androidcoresdk.core.modules.media.uploader.SYUploadingView
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingStatus
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.SYScheduledMessageColors
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.ScheduleDateUtils
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.androidcoresdk.utils.keyboardAsState
import kotlinx.coroutines.launch

/**
 * Checkbox bound to vm.disableComment; on a ColorText post it uses white box colours, blue
 * checkmark and the colour-card comment text colour.
 */
@Composable
fun DisabledComment(vm: PostingViewModel, labelStyle: TextStyle? = null) {
    val colors = MaterialTheme.customColorScheme
    val textStyle = labelStyle ?: SYTextStyle.syTextStylePlainTextLink(colors.text.action)
    // remember has no key, so the initial status comes from vm.disableComment only on first
    // composition; later changes to the view model do not reset it.
    val checked = remember {
        mutableStateOf(
            if (vm.disableComment) {
                SYCheckboxStatus.Selected
            } else {
                SYCheckboxStatus.NotSelected
            }
        )
    }
    // The same colour is passed as both checked and unchecked colour, so only the checkmark shows
    // the difference.
    val checkboxColor = if (vm.postType == PostingType.ColorText) {
        syColor.syWhite
    } else colors.component.checkBox.checked
    SYCheckBox(
        modifier = Modifier.wrapContentSize(Alignment.CenterEnd),
        status = checked,
        labelText = "Disable Comments",
        checkedColor = checkboxColor,
        uncheckedColor = checkboxColor,
        checkmarkColor  = if (vm.postType == PostingType.ColorText) {
            syColor.syBlue
        } else colors.component.checkBox.checkmark,
        labelColor = if (vm.postType == PostingType.ColorText) {
            colors.component.colorPostCard.commentText
        } else colors.text.action,
        onCheckChanged = {
            vm.disableComment = checked.value == SYCheckboxStatus.Selected
        },
        labelStyle = textStyle)
}

/**
 * Entry point of the toolbar. containerHeight is not passed on to the body.
 */
@Composable
fun PostingToolbarView(vm: PostingViewModel,
                       containerHeight: Float,
                       onSelect: (SYAdaptiveToolbarMenuItem) -> Unit) {
    val keyboard = keyboardAsState()
    val uploader = vm.fileUploader

    // Keyed on the keyboard flag, so this effect restarts on every show/hide change.
    LaunchedEffect(keyboard.value) {
        if (keyboard.value) {
            print("shown")
        } else {
            print("Hidden")
        }
    }

    // Keyed on Unit, so the scheduled-post permission check runs once when the view enters
    // composition, not on recomposition.
    LaunchedEffect(Unit) {
        vm.checkIfUserCanCreateScheduledPost()
    }

    PostingToolbarViewBody(uploader, vm, onSelect, keyboard.value)
}

@Composable
private fun PostingToolbarViewBody(
    uploader: SYFileUploader,
    vm: PostingViewModel,
    onSelect: (SYAdaptiveToolbarMenuItem) -> Unit,
    keyboardShown: Boolean,
) {
    Column(horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) {
        // schedule button and disable comment check box
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().height(40.dp)
                .padding(start = 10.dp, end = 10.dp)
        ) {
            // With no schedule button, the weighted Spacer still pushes the checkbox to the end of
            // the row.
            if (vm.canCreateScheduledPost) {
                ScheduledPostButton(vm)
            }

            Spacer(Modifier.weight(1f))

            DisabledComment(vm)
        }

        Divider(color = MaterialTheme.customColorScheme.divider.primary)

        // The attachment strip takes space only while at least one upload task exists.
        if (uploader.uploadingTasks.isNotEmpty()) {
            PostingToolbarViewAttachmentsView(uploader = uploader, model = vm)
        }

        // The toolbar is hidden while the keyboard is down and collapsed while it is up, so both
        // flags always take opposite values.
        SYAdaptiveToolbar(
            menuItems = vm.menuItems,
            hidden = !keyboardShown,
            collapsed = keyboardShown,
            onSelect = {
               onSelect(it)
            }
        )
    }
}

@Composable
private fun PostingToolbarViewAttachmentsView(uploader: SYFileUploader, model: PostingViewModel) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        contentPadding = PaddingValues(5.dp),
        modifier = Modifier.fillMaxWidth().height(60.dp).wrapContentHeight(Alignment.CenterVertically)) {
        // Items are keyed by uniqueId so per-item composition state follows its task when earlier
        // tasks are removed; the item view re-reads the task by index.
        itemsIndexed(uploader.uploadingTasks,
            key = {  index ,task ->
            task.uniqueId
        }) { index,  uploadingTask ->
            PostingToolbarViewUploadingItemView(uploader, model, index)
        }
    }
}

@Composable
private fun PostingToolbarViewUploadingItemView(uploader: SYFileUploader, model: PostingViewModel, index: Int) {
    val task = uploader.uploadingTasks[index]

    SYUploadingView(task = task,
    onClick = {
        PostingToolbarViewOnClickUploadingItem(task)
    }, onCloseButtonTouch = {
        PostingToolbarViewOnCloseButtonTouch(model = model, uploader = uploader, task = task)
    }, onInfoButtonTouch = {
        PostingToolbarViewOnInfoButtonTouch(task)
    })
}

/**
 * Does something only for a completed task with a non-null uploaded file whose content type starts
 * with "image/" or "video/"; a null content type does nothing.
 */
private fun PostingToolbarViewOnClickUploadingItem(task: FileUploadTask) {
    if (task.uploadStatus == UploadingStatus.completed) {
        task.uploaded?.let { uploadedFile ->
            if (uploadedFile.contentType?.startsWith("image/") == true
                || uploadedFile.contentType?.startsWith("video/") == true) {
                // The lightbox gets a one-item list with editing off, so it shows just this
                // upload.
                val item = SYLightboxItem(upload = uploadedFile, canEdit = false)
                // handle open gallery
                SYLightboxService.shared.show(DefaultLightboxDataSource(listOf(item)))
            }
        }
    }
}

/**
 * Runs in viewModelScope so the suspend work continues even if this composable leaves composition.
 */
private fun PostingToolbarViewOnCloseButtonTouch(
    model: PostingViewModel,
    uploader: SYFileUploader,
    task: FileUploadTask
) {
         model.viewModelScope.launch {
            // Tasks not from the shared source go through the view model: in-progress ones are
            // cancelled first, then deleted, and completed ones are only deleted; any other status
            // does nothing.
            if (!task.uploadFromShared) {
                if (task.uploadStatus == UploadingStatus.inProgress) {
                    task.cancelTask()
                    model.deleteUpload(task)

                } else if (task.uploadStatus == UploadingStatus.completed) {
                    model.deleteUpload(task)
                }
            } else {
                // Shared uploads are only dropped from the uploader list, matching on uploadId, so
                // every task sharing that id goes and deleteUpload is not called.
                uploader.uploadingTasks.removeAll { it.uploadId == task.uploadId }
            }
        }
}

private fun PostingToolbarViewOnInfoButtonTouch(task: FileUploadTask) {
    // The info button opens an alert only for failed uploads and shows lastError, or "Unknown
    // error" when it is null.
    if (task.uploadStatus == UploadingStatus.uploadError) {
        // open alert view
        val configure = SYAlertViewConfiguration(
            title = "Uploading error!",
            message = task.lastError ?: "Unknown error",
            dismissButtonLabel = "OK",
            dismissButtonHandler = {
                AlertViewService.shared.close()
            },
        )

        AlertViewService.shared.open(configure)
    }
}

/**
 * Scheduled post button.
 * When [isColorPost] is true and no date is scheduled, the icon and text are drawn in white.
**/
@Composable
fun ScheduledPostButton(vm: PostingViewModel, isColorPost: Boolean = false) {
    val c = MaterialTheme.customColorScheme
    ScheduledPostButtonBody(model = vm, colors = c.component.scheduledMessage,
        iconColor = if (isColorPost && vm.scheduledDate == null) {
            syColor.syWhite
        } else c.component.scheduledMessage.indicator.icon,
        textColor = if (isColorPost && vm.scheduledDate == null) {
            syColor.syWhite
        } else {
           c.component.scheduledMessage.indicator.text
        })
}

@Composable
private fun ScheduledPostButtonBody(model: PostingViewModel,
                                    colors: SYScheduledMessageColors,
                                    iconColor: Color,
                                    textColor: Color) {
    // The picker-open flag is local to this button, so each instance has its own picker.
    val isScheduledDateTimePickerOpen = remember { mutableStateOf(false) }

    // Earlier dates stay selectable, so the done handler clamps: if the minimum is 10:15 and 10:05
    // is picked, 10:15 is stored.
    SYDateTimePicker(
        isOpen = isScheduledDateTimePickerOpen,
        selectedDate = model.scheduledDate,
        onDoneSelectedDate = {
            val d = ScheduleDateUtils.clientMinimum()
            if (it < d) {
                model.scheduledDate = d
            } else {
                model.scheduledDate = it
            }
        },
        canSelectFutureDate = true,
        canSelectPreviousDate = true,
        selectableDates = CustomSelectableDateForScheduledPost()
    )


    // A scheduled date gets a filled rounded background; otherwise the row is only clipped to the
    // same shape. Padding comes after the click modifier, so the padded area is tappable too.
    Row(horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.wrapContentSize(Alignment.CenterStart).then(
            (if (model.scheduledDate != null)
                Modifier.background(colors.indicator.background, RoundedCornerShape(5.dp))
            else
                Modifier.clip(RoundedCornerShape(5.dp)))
                .clickableWithoutRipple(onClick = {
                isScheduledDateTimePickerOpen.value = true
                model.setSchedule(model.scheduledDate ?: ScheduleDateUtils.suggested())
            }).padding(5.dp)
    ))
    {

        Image( painter = painterResource(id = drawable.icon_clock), contentDescription = "clock",
            modifier = Modifier.size(23.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(iconColor))

        // The label text comes from the view model, and fixedScale is applied to its style.
        Text(model.scheduledLabelTitle(),
            modifier = Modifier.wrapContentSize(Alignment.Center),
            style = SYTextStyle.syTextStylePlainTextLink(textColor).fixedScale())


        // The clear button exists only while a date is set; tapping it calls resetSchedule.
        if (model.scheduledDate != null) {
            val size = 20.dp
            // A 20dp circle with the 8dp icon centred in it by wrapContentSize.
            Box(
                modifier = Modifier.size(size)
                    .background(
                        colors.indicator.clearIconBackground,
                        CircleShape
                    )
                    .wrapContentSize(Alignment.Center).clickableWithoutRipple(onClick = {
                    model.resetSchedule()
                })
            ) {
                Image(painter = painterResource(id = drawable.icon_x), contentDescription = "x-icon",
                    modifier = Modifier.size(8.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(
                        colors.indicator.clearIcon
                    )
                )
            }
        }
    }

}
