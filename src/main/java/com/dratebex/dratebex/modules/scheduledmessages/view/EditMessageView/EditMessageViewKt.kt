/*
 * Shows the compose screen for editing a scheduled message, with all of its state read from and
 * written to an EditMessageViewModel. On first composition it focuses the message field and then
 * calls vm.onViewAppear. A banner appears above the field when the message is already sent or is
 * about to send. Attachments come from the document picker or a photo/video bottom sheet; each
 * becomes a FileUploadTask added to vm.fileUploader, whose uploadingTasks list drives the upload
 * strip. The time chip sets vm.isTimePickerOpen, and the picker writes the chosen time back to
 * vm.scheduledTime as a string and then closes itself.
 */
package com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYDateTimePicker.SYDateTimePicker2
import com.dratebex.androidcoresdk.component.SYUploadingCollectionView
import com.dratebex.androidcoresdk.component.sYTextFieldColors
import com.dratebex.androidcoresdk.component.camerax.SYCameraModal
import com.dratebex.androidcoresdk.component.camerax.SYCameraX
import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.ScheduleDateUtils
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.R
import com.dratebex.dratebex.modules.scheduledmessages.view.ScheduledMessagesIcon
import java.time.LocalDateTime
import kotlinx.coroutines.launch

@Composable
fun EditMessageView(vm: EditMessageViewModel) {
    // remember keeps one FocusRequester across recompositions. Without it, the requester passed to
    // the TextField's focusRequester modifier would be a new object each time and requestFocus
    // would target the wrong instance.
    val focusRequester = remember { FocusRequester() }

    // The Unit key runs this block only once, when the screen enters composition. It runs after
    // composition, so the TextField's focus modifier is already attached when requestFocus is
    // called, and onViewAppear runs after the focus request.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        vm.onViewAppear()
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        // The sent check comes first, so if both flags are true only the sent banner is shown.
        if (vm.isMessageSent) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .background(MaterialTheme.customColorScheme.component.banner.secondary, RoundedCornerShape(12))
                .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.exclamationmark_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RectangleShape),
                    colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.component.banner.onSecondary)
                )
                Text(
                    text = "This scheduled message has already been sent.",
                    modifier = Modifier.padding(start = 16.dp),
                    color = MaterialTheme.customColorScheme.component.banner.onSecondary,
                    style = SYTextStyle.syTextStyleLabel()
                )
            }
        } else if (vm.isMessageSendingSoon) {
            // A null countdown is shown as 0. The plural follows the value: 1 gives "1 second",
            // while 0 or 5 gives "0 seconds" or "5 seconds".
            val secondsUntilScheduledSend = vm.secondsUntilScheduledSend ?: 0;

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .background(MaterialTheme.customColorScheme.component.banner.primary, RoundedCornerShape(12))
                .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.exclamationmark_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RectangleShape),
                    colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.component.banner.onPrimary)
                )
                Text(
                    text = "This message is scheduled to send in $secondsUntilScheduledSend second${if (secondsUntilScheduledSend == 1) "" else "s"}. Finish editing or reschedule and tap Save.",
                    modifier = Modifier.padding(start = 16.dp),
                    color = MaterialTheme.customColorScheme.component.banner.onPrimary,
                    style = SYTextStyle.syTextStyleLabel()
                )
            }
        }



        // weight(1f) gives this row all vertical space the Column has left, which pushes the
        // divider and toolbar to the bottom. wrapContentHeight with Top alignment keeps the field
        // pinned to the top of that space.
        Row(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(align = Alignment.Top)
            .weight(1f)) {
            TextField(
                value = vm.inputFieldValue,
                onValueChange = { vm.inputFieldValue = it },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .weight(1f),
                textStyle =	SYTextStyle.syTextStyleInputField(MaterialTheme.colorScheme.onSurface),
                placeholder = { Text("Message") },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                colors = sYTextFieldColors())
        }

        // The divider and upload strip appear only while the uploader holds at least one task, so
        // they vanish once the last task is deleted.
        if (vm.fileUploader.uploadingTasks.isNotEmpty()) {
            HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)
            // The close button removes that item's task from the same uploader that backs this
            // list, and the strip updates from uploadingTasks.
            SYUploadingCollectionView(
                fileUploader = vm.fileUploader,
                onTapInfoButton = {
                    print(it)
                },
                onTapCloseButton = {
                    vm.fileUploader.deleteTask(it)
                },
                onTouchItem = {

                }
            )
        }

        HorizontalDivider(color = MaterialTheme.customColorScheme.divider.primary)

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {

            // The fixed 20dp lead and the weighted spacer at the end take up the row's free width.
            // The icons therefore sit at the start despite the Center arrangement.
            Spacer(modifier = Modifier.width(20.dp))

            Image(
                painter = painterResource(id = R.drawable.photo),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickableWithoutRipple { addPhotoVideo(vm) },
                colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.primary)
            )

            Spacer(modifier = Modifier.width(10.dp))

            Image(
                painter = painterResource(id = R.drawable.doc_plaintext),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickableWithoutRipple {
                        // The picker callback supplies the uri, MIME type, an ignored value and
                        // the file name. Work runs in vm.viewModelScope, so it is bound to the
                        // view model's lifetime rather than to this composable.
                        SYDocumentPicker.shared.launch { uri, type, _, fileName ->
                            vm.viewModelScope.launch {
                                // The task is created with UploadType.chat but registered below
                                // under UploadType.file; the two values are passed separately to
                                // different calls.
                                val task = FileUploadTask.createTaskFromUri(
                                    uri,
                                    type,
                                    UploadType.chat,
                                    fileName = fileName
                                )
                                // The uploader is set as the task's delegate before the task is
                                // added to it. The photo-library path below follows the same
                                // order.
                                task.delegate = vm.fileUploader
                                vm.fileUploader.addTask(task, UploadType.file)
                            }
                        }
                    },
                colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.primary)
            )

            // This emits nothing, not even its leading spacer, when there is no scheduled time or
            // the time cannot be formatted.
            ScheduledTimeButton(vm)

            Spacer(modifier = Modifier.weight(1f))
        }

        // time picker
        SYDateTimePicker2(
            isOpen = vm.isTimePickerOpen,
            dateTime = SYMoment.dateFromUTCString(vm.scheduledTime, true)?.toLocalDateTime(),
            setDateTime = {
                vm.scheduledTime = SYMoment.stringFromLocalDateTime(it) ?: ""
                vm.isTimePickerOpen.value = false
            },
            title = "Set Time",
            minDateTime = ScheduleDateUtils.clientMinimum(),
            maxDateTime = LocalDateTime.MAX,
            confirmButtonText = "Save",
        )
    }
}

/**
 * Draws the tappable chip that shows the scheduled time. Tapping it sets isTimePickerOpen to true,
 * which opens the SYDateTimePicker2 declared in EditMessageView. An empty scheduledTime string, or
 * a null or empty formatting result, ends the function before anything is drawn.
 */
@Composable
fun ScheduledTimeButton(vm: EditMessageViewModel) {
    val colors = MaterialTheme.customColorScheme.component.scheduledMessage
    if (vm.scheduledTime.length == 0) {
        return
    }

    // The string is parsed as a UTC date and rendered with this pattern, giving text such as "Mar
    // 5 @ 3:07PM". An unparsable value yields null or empty, which the next check turns into no
    // chip.
    val timeString = SYMoment.formatUTCDateStringTo(vm.scheduledTime, "MMM d @ h:mma")
    if (timeString.isNullOrEmpty()) {
        return
    }

    // The spacer is placed after both early returns, so no stray gap is left in the toolbar when
    // the chip is hidden.
    Spacer(modifier = Modifier.width(10.dp));

    // The click handler is on the whole Column, so tapping the background, icon or text opens the
    // picker.
    Column(modifier = Modifier
        .wrapContentHeight(align = Alignment.CenterVertically)
        .background(colors.indicator.background, RoundedCornerShape(8.dp))
        .clickableWithoutRipple { vm.isTimePickerOpen.value = true },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Row(modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            ScheduledMessagesIcon(

                disabled = false,

                color = colors.indicator.icon)

            Text(
                text = timeString,
                modifier = Modifier.padding(start = 8.dp),
                color = colors.indicator.text,
                style = SYTextStyle.syTextStyleSmallLabel()
            )
        }
    }
}

/**
 * Builds a fresh list of three actions on each tap and shows them in a bottom sheet. The two
 * camera actions differ only in mode; both pass the view model's scope and uploader with
 * UploadType.media, so the camera modal creates and uploads the file itself. The library action
 * instead builds the task here, as the document picker does.
 */
private fun addPhotoVideo(vm: EditMessageViewModel) {
    var buttons: MutableList<SYActionButton> = mutableListOf()

    buttons.add(
        SYActionButton(
            menuLabel = "Take photo",
            action = {
                SYCameraModal.shared.launchCamera(
                    mode = SYCameraX.Mode.photo,
                    viewModelScope = vm.viewModelScope,
                    fileUploader = vm.fileUploader,
                    uploadType = UploadType.media,
                    true,
                    null
                )
            }
        )
    )

    buttons.add(
        SYActionButton(
            menuLabel = "Take video",
            action = {
                SYCameraModal.shared.launchCamera(
                    mode = SYCameraX.Mode.video,
                    viewModelScope = vm.viewModelScope,
                    fileUploader = vm.fileUploader,
                    uploadType = UploadType.media,
                    true,
                    null
                )
            }
        )
    )

    buttons.add(
        SYActionButton(
            menuLabel = "Image Library",
            action = {
                SYCameraX.shared.requestPermissionIfNeeded()
                SYPhotoPicker.shared.launchPhotoPicker { uri, mimeType, _, _ ->
                    vm.viewModelScope.launch {
                        // As with documents, the task is created with UploadType.chat, but here it
                        // is added to the uploader under UploadType.post.
                        val task = FileUploadTask.createTaskFromUri(
                            uri,
                            mimeType,
                            UploadType.chat
                        )
                        task.delegate = vm.fileUploader
                        vm.fileUploader.addTask(task, UploadType.post)
                    }
                }
            }
        )
    )

    // Dismissing the sheet calls closeLastSheet, which closes the most recently shown sheet rather
    // than a reference to this one.
    BottomSheetService.shared.show(
        conf = SYBottomSheetConfiguration(
            buttons = buttons,
            onDismiss = {
                BottomSheetService.shared.closeLastSheet()
            }
        )
    )
}
