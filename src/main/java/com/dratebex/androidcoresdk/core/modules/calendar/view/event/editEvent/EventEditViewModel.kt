/*
 * Holds the state of the event editor form and turns it into a create or update request. The
 * constructor sets default dates before any view exists: the next whole hour, lasting one hour.
 * onAppear must then run once to load an existing event into the fields and set the calendar; for
 * a team event, that part is launched asynchronously. Each of the four date and time fields holds
 * a full LocalDateTime, and the change handlers keep each date/time pair in step and move the end
 * after the start. createEvent and updateEvent build an SYEventInput from the current fields and
 * report the result or an error through a completion callback.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYLocationSearchView.SYLocationSearchViewModel
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.attachmentview.AttachmentViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.EventReminder
import com.dratebex.androidcoresdk.core.foundation.RepeatInfo
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.repeat.CalendarRepeatViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.repeat.RepeatSavingOptionViewModel
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForEvent.EventMemberSelectorViewModel
import com.dratebex.androidcoresdk.core.service.calendar.CalendarService
import com.dratebex.androidcoresdk.core.service.calendar.SYEventInput
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.api.graphql.fragment.EventRepeatFragment
import com.dratebex.api.graphql.type.EventRepeatInput
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The event editor's form: a new event (eventItemVM null) of [type], on [team]'s calendar (null: the
 * personal calendar) starting on [selectedDate], or an existing event loaded from eventItemVM.
 */
class EventEditViewModel(
    val eventItemVM: EventViewModel? = null,
    type: String = "event",
    var team: Team? = null,
    selectedDate: LocalDate? = null
) : ViewModel() {

    /**
     * Sent as the input's type; the same type string is also given to repeatVM.
     */
    val eventType = mutableStateOf(type)

    val titleField = SYTextFieldConfiguration(placeholder = "Title", fieldTitle = "TITLE")
    val calendarField = SYTextFieldConfiguration(placeholder = "Select a calendar", fieldTitle = "CALENDAR", readOnly = true)
    val locationField = SYTextFieldConfiguration(placeholder = "Location", fieldTitle = "LOCATION", readOnly = true)
    val descField = SYTextFieldConfiguration(placeholder = "Notes", fieldTitle = "NOTES", singleLine = false)
    /**
     * Each date and time field stores a whole LocalDateTime. startDateTime() and endDateTime()
     * take the date part from the date field and the time part from the time field, so the two
     * fields of a pair only agree after a change handler or setDates copies one into the other.
     */
    val startDateField = dateField("STARTS", DATE_FORMAT)
    val startTimeField = dateField("", TIME_FORMAT)
    val endDateField = dateField("ENDS", DATE_FORMAT)
    val endTimeField = dateField("", TIME_FORMAT)
    val repeatTextField = SYTextFieldConfiguration(placeholder = "Event does not repeat", fieldTitle = "REPEAT", readOnly = true)

    /**
     * Read only by eventInput at save time. Notify and attendance visibility start selected;
     * all-day and no-end-time start unselected.
     */
    val allDayEventCheckStatus = mutableStateOf(SYCheckboxStatus.NotSelected)
    val noEndTimeCheckStatus = mutableStateOf(SYCheckboxStatus.NotSelected)
    val notifyAll = mutableStateOf(SYCheckboxStatus.Selected)
    val allUsersCanViewAttendance = mutableStateOf(SYCheckboxStatus.Selected)

    val reminderVM = EventReminderViewModel()
    /**
     * onSaveRepeatingInfo does nothing when this is null.
     */
    val repeatVM: CalendarRepeatViewModel? = CalendarRepeatViewModel(type)
    val repeatSavingOptionVM = RepeatSavingOptionViewModel()
    /**
     * Starts with the existing event's location, or empty for a new event.
     */
    val locationSearchVM = SYLocationSearchViewModel(eventItemVM?.event?.location ?: "")
    val locationSearchViewModel: SYLocationSearchViewModel? get() = locationSearchVM
    /**
     * Starts with the event's uploads and the initial team id; changeCalendar replaces the team id
     * later.
     */
    var attachmentVM: AttachmentViewModel? = AttachmentViewModel(eventItemVM?.event?.uploads, team?.id)
    var teamMemberVM by mutableStateOf<EventMemberSelectorViewModel?>(null)

    /**
     * Coordinates sent with the location; onAppear copies them from the existing event.
     */
    var locationLat: Double? = null
    var locationLng: Double? = null
    /**
     * Set by onSaveRepeatingInfo; while it is null, repeatInput falls back to the loaded event's
     * repeat info.
     */
    var updatedRepeatingInfo: RepeatInfo? = null
    /**
     * Sent as repeatUpdateType; when null, that field is absent from the repeat input.
     */
    var repeatEventUpdatingOption: String? = null
    /**
     * When false, eventInput sends no team roles, no users and no removed users.
     */
    var canRSVPEvent by mutableStateOf(true)
    /** Read by the watch editor's pull-to-refresh; no reload sets it. */
    var listRefreshing by mutableStateOf(false)
    /**
     * Set back to true after a create call that did not throw.
     */
    var formValid = true

    /**
     * Makes onAppear load the event only once, so appearing again does not overwrite the user's
     * edits.
     */
    private var didAppear = false

    init {
        // Example: at 14:37 with no selected date, the start is today at 15:00 and the end is
        // 16:00. A selected date keeps its day but takes this hour.
        val start = (selectedDate ?: LocalDate.now()).atTime(LocalTime.now().withMinute(0).withSecond(0).withNano(0)).plusHours(1)
        setDates(start, start.plusHours(1))
    }

    fun onAppear() {
        if (didAppear) return
        didAppear = true
        val event = eventItemVM?.event
        // A new event only sets the calendar when a team was passed in; otherwise the calendar
        // field stays empty.
        if (event == null) {
            team?.let { changeCalendar(it, canRSVP(it)) }
            return
        }
        SYAnnotatedString.updateTextFieldValue(titleField.inputText, event.title ?: "")
        SYAnnotatedString.updateTextFieldValue(descField.inputText, event.notes ?: "")
        SYAnnotatedString.updateTextFieldValue(locationField.inputText, event.location ?: "")
        locationLat = event.locationLat
        locationLng = event.locationLng
        // allDay and noEndTime count as unchecked when null; attendance visibility counts as
        // checked unless it is explicitly false.
        allDayEventCheckStatus.value = checkStatus(event.allDay == true)
        noEndTimeCheckStatus.value = checkStatus(event.noEndTime == true)
        allUsersCanViewAttendance.value = checkStatus(event.allUsersCanViewAttendance != false)
        // A missing or unparseable start keeps the start set in init; a missing end becomes one
        // hour after the start.
        val start = parseEventDate(event.startDate) ?: startDateField.selectedDate.value
        setDates(start, parseEventDate(event.endDate) ?: start.plusHours(1))
        event.repeatInfo?.let { SYAnnotatedString.updateTextFieldValue(repeatTextField.inputText, repeatDescription(it.repeatInterval)) }
        // Only the first reminder whose type is not NONE is loaded. Its enum name is lowercased
        // and then capitalised to form the method label the reminder view model expects.
        event.reminders.firstOrNull { it.type != EventReminder.TYPE.NONE }?.let { reminder ->
            val method = reminder.type.name.lowercase().replaceFirstChar { it.uppercase() }
            reminderVM.setDefaultReminderValues(method)
            reminderVM.reminderDisplayValue = reminder.displayValue
            reminderVM.reminderInterval = reminder.interval
            SYAnnotatedString.updateTextFieldValue(reminderVM.reminderField.inputText, reminderVM.reminderDurationString)
        }
        val teamId = event.teamId
        // With no team id, the event goes on the personal calendar. The onEditing flag has no
        // effect when the team is null.
        if (teamId == null) {
            changeCalendar(null, true, true)
        } else {
            // The team has to be fetched first. loadEventTeam gets this view model and runs in
            // viewModelScope, so it is cancelled together with the view model.
            viewModelScope.launch { loadEventTeam(teamId, this@EventEditViewModel) }
        }
    }

    fun canRSVP(team: Team): Boolean {
        // Finds the team module by name; if that module or its feature determiner is missing, RSVP
        // is allowed.
        val module = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
        return module?.teamFeatureDeterminer?.canRSVPEvent(team) ?: true
    }

    /** Puts the event on [team]'s calendar (null: personal) and loads the recipients to choose from. */
    fun changeCalendar(team: Team?, canRSVP: Boolean, onEditing: Boolean = false) {
        // The field updates here run at once. Only the member loading for a team is launched, so
        // teamMemberVM can still hold the previous calendar's selector for a moment.
        this.team = team
        canRSVPEvent = canRSVP
        attachmentVM?.teamId = team?.id
        SYAnnotatedString.updateTextFieldValue(calendarField.inputText, team?.name?.value ?: "Personal Calendar")
        val event = eventItemVM?.event
        val teamId = team?.id
        if (teamId == null) {
            // For the personal calendar, the selector has no team and is seeded with the existing
            // event, if there is one.
            teamMemberVM = EventMemberSelectorViewModel(null, event)
        } else {
            viewModelScope.launch {
                if (event == null) {
                    // For a new team event, every member of the team starts selected.
                    teamMemberVM = EventMemberSelectorViewModel(team, null).also { it.refreshTeamAndSelectAllMembers() }
                } else {
                    // For an existing team event, updateEventMembers is told whether this call
                    // came from loading the event.
                    updateEventMembers(teamId, this@EventEditViewModel, event, onEditing)
                }
            }
        }
    }

    fun onSelectCalendar(newTeam: Team?) {
        // Choosing the personal calendar (null) always allows RSVP.
        changeCalendar(newTeam, newTeam?.let { canRSVP(it) } ?: true)
    }

    /**
     * Each of the four picker handlers copies the changed value into its paired field. If the end
     * now comes before the start, it moves the end to one hour after the start. Example: changing
     * the start to 18:00 while the end is 17:00 sets the end to 19:00.
     */
    fun onStartDateChange() {
        val start = startDateTime()
        startTimeField.selectedDate.value = start
        if (endDateTime().isBefore(start)) setEnd(start.plusHours(1))
    }

    fun onStartTimeChange() {
        val start = startDateTime()
        startDateField.selectedDate.value = start
        if (endDateTime().isBefore(start)) setEnd(start.plusHours(1))
    }

    fun onEndDateChange() {
        // The end pair is synced before the comparison, so endDateTime() already reflects the new
        // value.
        endTimeField.selectedDate.value = endDateTime()
        if (endDateTime().isBefore(startDateTime())) setEnd(startDateTime().plusHours(1))
    }

    fun onEndTimeChange() {
        endDateField.selectedDate.value = endDateTime()
        if (endDateTime().isBefore(startDateTime())) setEnd(startDateTime().plusHours(1))
    }

    /** The end time is shown again: it starts an hour after the start. */
    fun addEndTime() {
        // Both end fields are set, so they never disagree afterwards.
        setEnd(startDateTime().plusHours(1))
    }

    /** Keeps what the repeat screen chose; the event takes it when it is saved. */
    fun onSaveRepeatingInfo() {
        // Without a repeat view model, nothing is stored.
        val repeat = repeatVM ?: return
        // An end date is only taken when the end option is on. In that case repeatTimes is
        // dropped; otherwise the count after which the repeat ends is sent instead.
        val endOn = if (repeat.isEndOptionON.value) repeat.repeatEndsOnDate?.format(REPEAT_DATE_FORMATTER) else null
        // Reuses the loaded event's repeat id, which is null for a new event; the repeat start
        // always comes from the form's current start.
        updatedRepeatingInfo = RepeatInfo(
            EventRepeatFragment(
                id = eventItemVM?.event?.repeatInfo?.id,
                repeatInterval = repeat.repeatInterval,
                repeatIntervalEvery = repeat.repeatEveryValue,
                repeatOnDayOfWeek = repeat.selectedWeekdays.map { it.value },
                repeatByDayOfMonth = repeat.isRepeatDayOfMonth.value,
                repeatStartOn = startDateTime().format(REPEAT_DATE_FORMATTER),
                repeatEndOn = endOn,
                repeatTimes = if (endOn == null) repeat.repeatEndsAfterValue else null,
                origEventStartDate = null,
                origEventEndDate = null
            )
        )
        // Copies the repeat screen's summary text. repeatInput checks this text for "does not
        // repeat" before sending anything.
        SYAnnotatedString.updateTextFieldValue(repeatTextField.inputText, repeat.repeatTextField.inputText.value.text)
    }

    fun createEvent(completion: (Event?, Error?) -> Unit) {
        viewModelScope.launch {
            // Exceptions are caught and reported through completion, and formValid is only reset
            // when the call returned.
            val event = try {
                CalendarService.shared.createEvent(eventInput(null), notifyAll.value == SYCheckboxStatus.Selected)
            } catch (e: Exception) {
                completion(null, Error(e.localizedMessage ?: "Unknown error"))
                return@launch
            }
            formValid = true
            // A null result without an exception is still reported as an error.
            completion(event, if (event == null) Error("The event could not be created") else null)
        }
    }

    fun updateEvent(sendInvite: Boolean, completion: (Event?, Error?) -> Unit) {
        // Without an existing event id, completion is called at once with an error and nothing is
        // launched.
        val id = eventItemVM?.event?.id ?: return completion(null, Error("Invalid event object"))
        viewModelScope.launch {
            val event = try {
                CalendarService.shared.updateEvent(eventInput(id), sendInvite)
            } catch (e: Exception) {
                completion(null, Error(e.localizedMessage ?: "Unknown error"))
                return@launch
            }
            completion(event, if (event == null) Error("The event could not be updated") else null)
        }
    }

    /**
     * Reads every form field at the moment of saving; both createEvent and updateEvent go through
     * here, and only the id differs.
     */
    private fun eventInput(id: String?): SYEventInput {
        val allDay = allDayEventCheckStatus.value == SYCheckboxStatus.Selected
        // All-day takes priority: with both boxes checked, the event is sent as all-day and still
        // carries an end date.
        val noEndTime = !allDay && noEndTimeCheckStatus.value == SYCheckboxStatus.Selected
        val start = startDateTime()
        val end = endDateTime()
        val reminderMethod = reminderVM.reminderMethodField.inputText.value.text
        val members = teamMemberVM
        val selectedUsers = members?.selectedUserIDs()
        // Removed users are the event's current members that are not in the new selection; the
        // current user is never among them. An empty list is sent as null.
        val removedUsers = eventItemVM?.event?.eventMembers?.mapNotNull { it.userId }
            ?.filter { selectedUsers?.contains(it) != true && it != Session.shared.currentUser?.userId }
        // The end date is clamped to the start date, so a start on day 5 with an end on day 4
        // sends day 5. Times are sent as 24-hour HH:mm, so 2:30 PM becomes 14:30. All reminder
        // fields are dropped when the method label is None.
        return SYEventInput(
            id = id,
            type = eventType.value,
            title = titleField.inputText.value.text,
            startDate = start.format(DateTimeFormatter.ISO_LOCAL_DATE),
            startTime = if (allDay) null else start.format(INPUT_TIME_FORMATTER),
            endDate = if (noEndTime) null else end.toLocalDate().coerceAtLeast(start.toLocalDate()).format(DateTimeFormatter.ISO_LOCAL_DATE),
            endTime = if (allDay || noEndTime) null else end.format(INPUT_TIME_FORMATTER),
            noEndTime = noEndTime,
            location = locationField.inputText.value.text,
            formattedLocation = locationField.inputText.value.text,
            locationLat = locationLat,
            locationLng = locationLng,
            notes = descField.inputText.value.text,
            allDay = allDay,
            teamId = team?.id,
            timezone = ZoneId.systemDefault().id,
            teamRoles = if (canRSVPEvent) members?.selectedRoles() else null,
            reminderType = if (reminderMethod == "None") null else reminderMethod.lowercase(),
            reminderInterval = if (reminderMethod == "None") null else reminderVM.reminderInterval.name.lowercase(),
            reminderDisplayValue = if (reminderMethod == "None") null else reminderVM.reminderDisplayValue.toString(),
            uploads = attachmentVM?.newUploadIds(),
            users = if (canRSVPEvent) selectedUsers else null,
            repeat = repeatInput(),
            deleteUploads = attachmentVM?.deletedUploadIds(),
            removeUsers = if (canRSVPEvent) removedUsers?.ifEmpty { null } else null,
            allUsersCanViewAttendance = allUsersCanViewAttendance.value == SYCheckboxStatus.Selected
        )
    }

    private fun repeatInput(): EventRepeatInput? {
        // Prefers the repeat just saved in this editor over the loaded one; if neither exists,
        // there is no repeat.
        val info = updatedRepeatingInfo ?: eventItemVM?.event?.repeatInfo ?: return null
        val interval = info.repeatInterval
        // An empty interval, or a repeat field that reads "does not repeat", sends no repeat even
        // when repeat info is stored.
        if (interval.isNullOrEmpty() || repeatTextField.inputText.value.text.contains("does not repeat")) return null
        // repeatStartOn always comes from the form's current start, not from the stored info.
        return EventRepeatInput(
            id = Optional.presentIfNotNull(info.id),
            repeatInterval = Optional.present(interval),
            repeatIntervalEvery = Optional.presentIfNotNull(info.repeatIntervalEvery?.toInt()),
            repeatOnDayOfWeek = Optional.presentIfNotNull(info.repeatOnDayOfWeek?.map { it == true }),
            repeatByDayOfMonth = Optional.presentIfNotNull(info.repeatByDayOfMonth),
            repeatStartOn = Optional.present(startDateTime().format(REPEAT_DATE_FORMATTER)),
            repeatEndOn = Optional.presentIfNotNull(info.repeatEndOn),
            repeatTimes = Optional.presentIfNotNull(info.repeatTimes?.toInt()),
            repeatUpdateType = Optional.presentIfNotNull(repeatEventUpdatingOption)
        )
    }

    private fun repeatDescription(interval: String?): String =
        if (interval.isNullOrEmpty()) "Event does not repeat" else "Repeats ${interval.lowercase()}"

    /**
     * Combines the date of one field with the time of the other; see the comment on the date
     * fields.
     */
    private fun startDateTime(): LocalDateTime =
        startDateField.selectedDate.value.toLocalDate().atTime(startTimeField.selectedDate.value.toLocalTime())

    private fun endDateTime(): LocalDateTime =
        endDateField.selectedDate.value.toLocalDate().atTime(endTimeField.selectedDate.value.toLocalTime())

    /**
     * Fills both fields of each pair, so each pair agrees right after init or after loading the
     * event.
     */
    private fun setDates(start: LocalDateTime, end: LocalDateTime) {
        startDateField.selectedDate.value = start
        startTimeField.selectedDate.value = start
        setEnd(end)
    }

    private fun setEnd(end: LocalDateTime) {
        endDateField.selectedDate.value = end
        endTimeField.selectedDate.value = end
    }

    private fun checkStatus(selected: Boolean) =
        if (selected) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected

    private fun dateField(title: String, format: String) =
        SYTextFieldConfiguration(fieldTitle = title, style = SYTextFieldStyle.Date, readOnly = true, dateFormat = format)

    /** An event date from the server (an ISO instant) in the device's time zone. */
    private fun parseEventDate(date: String?): LocalDateTime? = date?.let {
        // A string that is not a full ISO instant, such as a bare date, gives null instead of
        // throwing.
        runCatching { Instant.parse(it).atZone(ZoneId.systemDefault()).toLocalDateTime() }.getOrNull()
    }

    companion object {
        /**
         * Display patterns for the picker fields; the formatters below set the formats that are
         * actually sent.
         */
        const val DATE_FORMAT = "EEE, MMM d, yyyy"
        const val TIME_FORMAT = "h:mm a"
        private val INPUT_TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm")
        private val REPEAT_DATE_FORMATTER = DateTimeFormatter.ofPattern("MM/dd/yyyy")
    }
}
