/*
 * Renders a chat composer in Compose: a multi-line text field bound to the view model's inputText
 * with a 10000-character cap and counter, followed by a toolbar row of camera, attachment, extra
 * tool views and a send button. Picked or captured files become FileUploadTask objects handed to
 * vm.fileUploader from coroutines in vm.viewModelScope. Sending also runs in that scope; it checks
 * canSendMessage, passes inputText to sendChatMessage and then clears the field.
 */
package com.dratebex.androidcoresdk.core.modules.chat.view.ChatView

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYCharacterCount
import com.dratebex.androidcoresdk.component.applyCharacterLimit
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
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.launch

/**
 * The toolbar Row is emitted beside the Column, not inside it, so the caller's layout places the
 * two. textFieldModifier applies only to the Column. minInputHeight and maxInputHeight bound the
 * text row, and isEditMode only hides the send button.
 */
@Composable
fun ChatInputView(
    vm: ChatViewModel,
    isEditMode: Boolean = false,
    minInputHeight: Dp = 60.dp,
    maxInputHeight: Dp = 150.dp,
    textFieldModifier: Modifier = Modifier
) {

    // The requester is remembered so the TextField keeps the same instance across recompositions;
    // nothing here requests focus.
    val focusRequester = remember { FocusRequester() }

    val chatColors = MaterialTheme.customColorScheme.component.chat
    // The same limit feeds both applyCharacterLimit and the counter, so the cap and the displayed
    // maximum always match.
    val maxChars = 10000
    Column(
        modifier = textFieldModifier.wrapContentHeight(Alignment.CenterVertically),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = Modifier.heightIn(min = minInputHeight, max = maxInputHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            TextField(
                value = vm.inputText,
                onValueChange = {
                    vm.onInputTextChange()
                    vm.inputText = applyCharacterLimit(
                        vm.inputText,
                        it,
                        maxChars
                    )
                },
                modifier = Modifier.focusRequester(focusRequester).weight(1f),
                textStyle = SYTextStyle.syTextStyleInputField(chatColors.inputText),
                placeholder = { Text("Type a message") },
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences
                ),
                singleLine = false,
                colors = sYTextFieldColors()
            )
        }

        // The counter reads the stored, already-limited text.
        SYCharacterCount(
            vm.inputText.length,
            maxChars
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth(1f).padding(bottom = 15.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {

        // The 20dp spacer here and the 15dp spacer after the send icon set the toolbar's side
        // insets.
        Spacer(
            Modifier.width(20.dp)
        )
        Image(
            painter = painterResource(R.drawable.camera),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickableWithoutRipple(onClick = { addPhotoVideo(vm) }),
            colorFilter = ColorFilter.tint(chatColors.inputIconToolIcon)
        )
        Spacer(
            Modifier.width(10.dp)
        )
        Image(
            painter = painterResource(R.drawable.attachment),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickableWithoutRipple(onClick = {
                    SYDocumentPicker.Companion.shared.launch { uri, mimeType, extension, fileName ->
                        vm.viewModelScope.launch {
                            val fileTask = FileUploadTask.Companion.createTaskFromUri(
                                uri,
                                mimeType,
                                uploadType = UploadType.chat,
                                fileName = fileName
                            )
                            // The delegate is assigned before addTask, so the task already points
                            // at the uploader when it is queued.
                            fileTask.delegate = vm.fileUploader
                            vm.fileUploader.addTask(fileTask, UploadType.file)
                        }
                    }
                }),
            colorFilter = ColorFilter.tint(chatColors.inputIconToolIcon)
        )
        // Each registered tool draws its own view between the attachment icon and the flexible
        // spacer.
        vm.chatInputTools.forEach { it.view() }
        // The weighted spacer takes all remaining width, which pushes the send button to the right
        // edge.
        Spacer(
            Modifier.weight(1f)
        )
        if (!isEditMode) {
            Image(
                painter = if (vm.canSendMessage()) {
                    painterResource(R.drawable.comment_send_icon)
                } else {
                    painterResource(R.drawable.comment_send_button_inactive)
                },
                contentDescription = "Chat Send",
                modifier = Modifier
                    .size(24.dp)
                    .clickableWithoutRipple(onClick = { onSendButtonTouch(vm) })
            )
            Spacer(
                Modifier.width(15.dp)
            )
        }
    }
}

/**
 * Opens a bottom sheet with three actions. Both camera actions pass the same scope, uploader and
 * UploadType.media and differ only in mode.
 */
private fun addPhotoVideo(model: ChatViewModel) {
    var actions = mutableListOf<SYActionButton>()
    actions.add(SYActionButton(
        "Take photo",
        {
            SYCameraModal.shared.launchCamera(SYCameraX.Mode.photo, model.viewModelScope, model.fileUploader, UploadType.media, true, null)
        }
    ))
    actions.add(SYActionButton(
        "Take video",
        {
            SYCameraModal.shared.launchCamera(SYCameraX.Mode.video, model.viewModelScope, model.fileUploader, UploadType.media, true, null)
        }
    ))
    actions.add(SYActionButton(
        "Image Library",
        {
            // Permission is requested before the picker launches; the picker starts in the same
            // call without waiting for the result.
            SYCameraX.Companion.shared.requestPermissionIfNeeded()
            SYPhotoPicker.shared.launchPhotoPicker { uri, mimeType, extension, _ ->
                model.viewModelScope.launch {
                    // The task is created with UploadType.chat and queued under UploadType.post;
                    // the file name from the callback is not used.
                    val fileTask = FileUploadTask.Companion.createTaskFromUri(
                        uri, mimeType,
                        uploadType = UploadType.chat
                    )
                    fileTask.delegate = model.fileUploader
                    model.fileUploader.addTask(fileTask, UploadType.post)
                }
            }
        }
    ))
    val config = SYBottomSheetConfiguration(
        buttons = actions,
        onDismiss = {
            BottomSheetService.shared.closeLastSheet()
        }
    )
    BottomSheetService.Companion.shared.show(config)
}

/**
 * Returns null for null input. Otherwise it reads the epoch milliseconds in the device's default
 * zone, so 0 becomes 1970-01-01T00:00 on a device set to UTC.
 */
private fun longToLocalDateTime(timeInMillis: Long?): LocalDateTime? {
    if (timeInMillis == null) return null
    return Instant.ofEpochMilli(timeInMillis)
        .atZone(ZoneId.systemDefault())
        .toLocalDateTime()
}

/**
 * The try covers only the launch call. An exception thrown inside the coroutine body is not caught
 * by this block and is handled by the scope instead.
 */
private fun onSendButtonTouch(model: ChatViewModel) {
    try {
        model.viewModelScope.launch {
            // The check is repeated inside the coroutine because the state may have changed
            // between the tap and the coroutine starting.
            if (model.canSendMessage()) {
                model.sendChatMessage(model.inputText)
                // The text is read for sending before it is cleared, and the clear happens only
                // after sendChatMessage returns.
                model.inputText = ""
            }
        }
    } catch (e: Exception) {
        // Logs under the ChatView tag and uses a fixed text when the exception has no message.
        Log.e("ChatView", e.localizedMessage ?: "Unknown error")
    }
}
