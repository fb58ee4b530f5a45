/*
 * Holds the state for editing a scheduled chat message: chat id, scheduled time, input text,
 * attached uploads and send-status flags, each backed by Compose state so the UI recomposes on
 * change. Construction copies its arguments into that state, turns each upload into an upload task
 * and starts a coroutine that re-reads the original scheduled time every five seconds. That loop
 * sets isMessageSent, isMessageSendingSoon and the countdown, and stops once the time has passed.
 * onCleared also cancels it. isFormValid combines the sent flag with text, upload and server-time
 * checks.
 */
package com.dratebex.dratebex.modules.scheduledmessages.view.EditMessageView

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingStatus
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.ScheduleDateUtils
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditMessageViewModel(
	chatId: String = "",
	message: String = "",
	scheduledTime: String = "",
	uploads: List<Upload> = emptyList()
) : ViewModel() {

	/**
	 * Replacing the uploader triggers recomposition, but init and reset change its task list in
	 * place.
	 */
	private val fileUploaderState: MutableState<SYFileUploader> = mutableStateOf(SYFileUploader())
	var fileUploader: SYFileUploader
		get() = fileUploaderState.value
		set(value) {
			fileUploaderState.value = value
		}

	private val chatIdState = mutableStateOf("")
	var chatId: String
		get() = chatIdState.value
		set(value) {
			chatIdState.value = value
		}

	private val scheduledTimeState = mutableStateOf("")
	var scheduledTime: String
		get() = scheduledTimeState.value
		set(value) {
			scheduledTimeState.value = value
		}

	private val inputFieldValueState = mutableStateOf(TextFieldValue(""))
	var inputFieldValue: TextFieldValue
		get() = inputFieldValueState.value
		set(value) {
			inputFieldValueState.value = value
		}

	var isTimePickerOpen = mutableStateOf(false)
	/**
	 * The checker loop reads this value, not scheduledTime, so picking a new time does not change
	 * the sent or sending-soon flags.
	 */
	var originalScheduledTime: String = scheduledTime

	private val isMessageSentState = mutableStateOf(false)
	var isMessageSent: Boolean
		get() = isMessageSentState.value
		set(value) {
			isMessageSentState.value = value
		}

	private val isMessageSendingSoonState = mutableStateOf(false)
	var isMessageSendingSoon: Boolean
		get() = isMessageSendingSoonState.value
		set(value) {
			isMessageSendingSoonState.value = value
		}

	private val secondsUntilScheduledSendState = mutableStateOf<Int?>(null)
	var secondsUntilScheduledSend: Int?
		get() = secondsUntilScheduledSendState.value
		set(value) {
			secondsUntilScheduledSendState.value = value
		}

	private var timerJob: Job? = null

	init {
		this.chatId = chatId
		this.scheduledTime = scheduledTime
		this.originalScheduledTime = scheduledTime

		inputFieldValue = TextFieldValue(
			text = message,
			selection = TextRange(message.length) // Put cursor at the end
		)

		// Each upload becomes a task carrying its "feedLarge" image URL.
		fileUploader.uploadingTasks.addAll(
			uploads.map {
				val imageUrl = MediaService.shared.imageUrl(
					upload = it,
					transcodeType = "feedLarge"
				)
				FileUploadTask(it, imageUrl)
			}
		)

		startScheduledTimeChecker()
	}

	/**
	 * Returns false when the string cannot be parsed, including when it is empty.
	 */
	private fun isScheduledTimeValid(): Boolean {
		val scheduledTimeObj = SYMoment
			.dateFromUTCString(scheduledTime, true)
			?.toLocalDateTime() ?: return false
		return ScheduleDateUtils.isValidForServer(scheduledTimeObj)
	}

	private fun startScheduledTimeChecker() {
		// Cancelling first keeps at most one polling loop alive.
		timerJob?.cancel()

		timerJob = viewModelScope.launch {
			while (true) {
				val scheduledTimeObj = SYMoment
					.dateFromUTCString(originalScheduledTime, true)
					?.toLocalDateTime()
				val currentTime = LocalDateTime.now()

				if (scheduledTimeObj != null) {
					// Example: if the scheduled time is 12:00:30 and now is 12:00:00, the message
					// is not sent, and 11:59:30 is before now, so it is sending soon with a 30
					// second countdown. Because of the 5 second delay, the countdown drops in
					// steps of about 5.
					isMessageSent = currentTime.isAfter(scheduledTimeObj)

					// Updates to flag that a message is scheduled sending in the next minute
					isMessageSendingSoon = !isMessageSent &&
							scheduledTimeObj.minusMinutes(1).isBefore(currentTime)

					// Updates ticking seconds countdown while sending soon
					secondsUntilScheduledSend = if (!isMessageSent && isMessageSendingSoon) {
						// Remaining time that is zero or negative is reported as 0.
						Duration.between(currentTime, scheduledTimeObj)
							.seconds
							.toInt()
							.takeIf { it > 0 } ?: 0
					} else null
				} else {
					// An unparseable time clears all flags, and the loop keeps polling until the
					// scope is cancelled.
					isMessageSent = false
					isMessageSendingSoon = false
					secondsUntilScheduledSend = null
				}

				// After the time passes, the flags stay at their last values and polling ends.
				if (isMessageSent) break

				delay(5000)
			}
		}
	}

	/**
	 * Returns true when no task is in progress, which includes an empty task list.
	 */
	private fun uploadingComplete(): Boolean {
		return fileUploader.uploadingTasks
			.firstOrNull { it.uploadStatus == UploadingStatus.inProgress } == null
	}

	fun isFormValid(): Boolean {
		if (isMessageSent) return false

		// Text made only of whitespace counts as empty.
		val isContentEmpty = inputFieldValue.annotatedString.text.isBlank()
		val isUploadingComplete = fileUploader.uploadingTasks.isEmpty() || uploadingComplete()
		val isTimeValid = isScheduledTimeValid()

		return !isContentEmpty && isUploadingComplete && isTimeValid
	}

	public override fun onCleared() {
		super.onCleared()
		timerJob?.cancel()
	}

	fun onViewAppear() {
		SYTrack.shared.trackScreen("scheduledMessageEdit", null)
	}

	fun reset() {
		// Leaves originalScheduledTime and the polling loop as they are.
		chatId = ""
		inputFieldValue = TextFieldValue("")
		scheduledTime = ""
		fileUploader.uploadingTasks.clear()
		isTimePickerOpen.value = false
	}
}
