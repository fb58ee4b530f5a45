/*
 * Holds the state of a post compose screen and turns it into a create or update request to
 * FeedService. Constructor arguments seed that state: a team is preselected, a scheduled post
 * fills the editors, date, uploads and team selection, and shared items or extension context are
 * queued as uploads or editor text. The UI reads and writes the Compose state fields. isModified
 * and isFormValid gate its actions, and createPost or updateScheduledPost then collect upload ids
 * from fileUploader's tasks, targets from includesMyFeed and selectedTeams, and text, poll or
 * color according to postType. Scheduling and polls exclude each other through enablePoll, which
 * toggles the "Create Poll" toolbar item.
 */
package com.dratebex.androidcoresdk.core.modules.sypost.view.posting

import android.net.Uri
import android.text.format.DateFormat
import android.widget.Toast
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYAdaptiveToolbar.SYAdaptiveToolbarMenuItem
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Poll
import com.dratebex.androidcoresdk.core.foundation.defaultPollEndingDate
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost.ScheduledPostEx
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.feed.FeedService
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.media.SharableItemContext
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploader
import com.dratebex.androidcoresdk.core.service.media.uploader.SYFileUploaderDelegate
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingStatus
import com.dratebex.androidcoresdk.core.service.team.SYTeamFeatureDeterminerProvider
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.syColor
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.api.graphql.type.PollInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The delegate role matters only for failures: onTaskFail reacts, and every other callback below
 * is empty. sharedItems and extensionContext are copied into the private lists of the same names
 * during init.
 */
class PostingViewModel(
    var team: Team? = null,
    var scheduledPost: ScheduledPostEx? = null,
    sharedItems: List<SharableItemContext>? = null,
    extensionContext: List<ExtensionContext>? = null
) : ViewModel(), SYFileUploaderDelegate {

    /**
     * Chooses the editor whose text gets sent. ColorText is honoured only while colorPostHexValue
     * is set, Poll sends buildPollInput(), and any other type sends textEditorInputText.
     */
    var postType: PostingType by mutableStateOf(PostingType.Text)

    /**
     * A non-empty list makes checkIfUserCanCreateScheduledPost report that scheduling is
     * unavailable.
     */
    private var extensionContext: ArrayList<ExtensionContext> = ArrayList()
    private var sharedItems: ArrayList<SharableItemContext> = ArrayList()

    /**
     * Built in init in this order: photo/video, attach file, an optional poll item, then color
     * text. When polls are not allowed, the color item lands at index 2 instead of 3.
     */
    var menuItems: MutableList<SYAdaptiveToolbarMenuItem> = ArrayList()

    /**
     * Only createPost reads this. It adds the current user's id as a "user" target, and
     * updateScheduledPost never sends it.
     */
    var includesMyFeed: Boolean by mutableStateOf(false)



    // Poll stuff
    var pollOptions: SnapshotStateList<SYTextFieldConfiguration> = SnapshotStateList()
    /**
     * A null value means no expiry is sent. pollLabelTitle fills it with a default, and
     * isPollValid rejects a value earlier than now.
     */
    var pollEndDate by mutableStateOf<LocalDateTime?>(null)

    // Text stuff
    var textEditorInputText: TextFieldValue by mutableStateOf(TextFieldValue(""))
    /**
     * Holds the poll question. createPost also sends it as the post text for Poll posts, while
     * updateScheduledPost sends textEditorInputText instead.
     */
    var pollEditorInputText: TextFieldValue by mutableStateOf(TextFieldValue(""))

    // Color stuff
    var colorPostHexValue: String? = null
    /**
     * isFormValid requires 1 to 10000 characters here when posting as ColorText without uploads.
     */
    var colorEditorInputText: TextFieldValue by mutableStateOf(TextFieldValue(""))
    var colorEditorTextStyle: TextStyle = SYTextStyle.syTextStyleColorPostEditor(syColor.syWhite)
    var colorEditorTextAlign = TextAlign.Center

    // Scheduling stuff
    var scheduledDate by mutableStateOf<LocalDateTime?>(null)
    /**
     * Written only by checkIfUserCanCreateScheduledPost.
     */
    var canCreateScheduledPost: Boolean by mutableStateOf(false)
    var scheduledTime: String? = null


    // Posting
    var disableComment by mutableStateOf(false)
    var postingComplete: Boolean by mutableStateOf(false)

    // Teams stuff
    var fetchedTeams: SnapshotStateList<Team> = SnapshotStateList()
    /**
     * Stores team ids rather than Team objects. Every entry becomes one "team" target when
     * sending, and deselectAll uses removeAll so that repeated ids are all dropped.
     */
    var selectedTeams: SnapshotStateList<String> = SnapshotStateList()

    // Uploads
    var fileUploader: SYFileUploader = SYFileUploader()

    var postTypes: SnapshotStateList<Any> = SnapshotStateList()
    var targetIds: SnapshotStateList<String> = SnapshotStateList()
    /**
     * A plain field, not Compose state, so the UI is not recomposed when it changes. Each network
     * method sets it true and resets it on every return and catch path shown.
     */
    var fetchingInProgress = false

    /**
     * Setting the delegate and building the menu come first, because enablePoll then looks up the
     * poll item by title and the scheduled-post block adds tasks to the uploader.
     */
    init {
        team?.id?.let { selectedTeams.add(it) }
        fileUploader.delegate = this@PostingViewModel
        // Keeps the next insert index, so a skipped poll item leaves no gap: with polls, color
        // goes at index 3, and without them at 2.
        var switchId = 0
        menuItems.add(
            switchId, SYAdaptiveToolbarMenuItem(
                R.drawable.camera_filled,
                "Add Photo/Video",
                true,
            )
        )
        switchId += 1
        menuItems.add(
            switchId, SYAdaptiveToolbarMenuItem(
                R.drawable.paperclip,
                "Attach File/Document",
                true,
            )
        )
        // With no team, polls are allowed. With a team, the first registered
        // SYTeamFeatureDeterminerProvider decides; a missing provider, or a null determiner, also
        // yields true.
        val canPoll = if (team == null) {
            // Posting without a team always allows polls
            true
        } else {
            // The block is wrapped in run so that return@run can end it early with true when no
            // provider module is found.
            run {
                val teamFeatureDeterminerProvider =
                    SYModuleManager.shared.modules.find { it is SYTeamFeatureDeterminerProvider } as? SYTeamFeatureDeterminerProvider
                        ?: return@run true
                teamFeatureDeterminerProvider.teamFeatureDeterminer()?.canTeamPoll(team!!) ?: true
            }
        }
        switchId += 1
        if (canPoll) {
            menuItems.add(
                switchId,
                SYAdaptiveToolbarMenuItem(
                    R.drawable.polls_filled,
                    "Create Poll",
                    true,
                )
            )
            switchId += 1
        }
        menuItems.add(
            switchId, SYAdaptiveToolbarMenuItem(
                R.drawable.color_text_post,
                "Color Text Post",
                true,
            )
        )

        // While editing a scheduled post the poll item starts disabled, matching setSchedule,
        // which disables polls once a date is set.
        enablePoll(scheduledPost == null)

        scheduledPost?.let {
            val message = it.message.value
            // Puts the cursor after the last character, so the message "Hi" gets TextRange(2, 2).
            val inputFieldValue =
                TextFieldValue(message, TextRange(message.length, message.length))
            textEditorInputText = inputFieldValue

            // Only postType changes here; colorEditorInputText and colorPostHexValue keep their
            // initial values.
            if (it.color != null) {
                postType = PostingType.ColorText
            }

            // The stored time is an ISO zoned string shifted into the device zone. For example,
            // 12:00Z is shown as 14:00 on a device at UTC+2.
            it.scheduledTime?.let { time ->
                val zonedDateTime = ZonedDateTime.parse(time)
                val convertedZonedDateTime =
                    zonedDateTime.withZoneSameInstant(ZoneId.systemDefault())
                val localDateTime = convertedZonedDateTime.toLocalDateTime()
                scheduledDate = localDateTime
            }

            // Existing uploads become tasks carrying their thumbnail URL, so their upload ids are
            // collected again by updateScheduledPost.
            it.uploads.forEach { upload ->
                fileUploader.uploadingTasks.add(
                    FileUploadTask(upload, MediaService.shared.thumbImageUrl(upload))
                )
            }

            // Inside this loop, team is the loop variable and shadows the property.
            for (team in it.postingToTeams()) {
                team.id?.let { id ->
                    selectedTeams.add(id)
                }
            }
        }

        sharedItems?.let {
            this.sharedItems = ArrayList(it)
            prepareSharedItem()
        }

        // Parsing launches a coroutine, so its text and uploads arrive after the constructor
        // returns.
        extensionContext?.let {
            this.extensionContext = ArrayList(it)
            parseExtensionContext()
        }
    }

    /**
     * Items are matched by their title string, so changing the "Create Poll" title in init would
     * stop this toggle from finding the item.
     */
    private fun enablePoll(enable: Boolean) {
        menuItems.forEach {
            if (it.title == "Create Poll")
                it.enabled = enable
        }
    }

    /**
     * A null team stands for the user's own feed, which is allowed only when no date is scheduled.
     * For a team, unscheduled posts are always allowed, and scheduled ones need isAdmin == true; a
     * null isAdmin counts as false.
     */
    fun canPostTo(team: Team? = null) : Boolean {
        if (team == null)
            return scheduledDate == null
        if (scheduledDate == null)
            return true
        return team.isAdmin ?: false
    }

    /**
     * Uses the same three filters as selectAll and deselectAll, and they must stay identical for
     * the "all selected" state to match what those methods change. If no team is eligible it
     * returns false, so a type with zero eligible teams never shows as fully selected.
     */
    fun isAllTeamSelected(type: Team.TeamType, excludingTeam: Team? = null):Boolean {
        val teamSelection = fetchedTeams
            .filter { it.teamType == type && (scheduledDate == null || (scheduledDate != null && it.isAdmin == true)) }
            .filter { it.canPost == true || it.isAdmin == true }
            .filter { it.id != excludingTeam?.id }
            
        if (teamSelection.isEmpty()){
            return false
        } else {
            for (t in teamSelection){
                if (!selectedTeams.contains(t.id)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Adds only ids that are missing and skips teams without an id, so calling it twice leaves no
     * duplicates.
     */
    fun selectAll(type: Team.TeamType, excludingTeam: Team? = null) {
        val teamSelection = fetchedTeams
            .filter { it.teamType == type && (scheduledDate == null || (scheduledDate != null && it.isAdmin == true)) }
            .filter { it.canPost == true || it.isAdmin == true }
            .filter { it.id != excludingTeam?.id }
            
        teamSelection.forEach {
            val teamId = it.id ?: return@forEach

            if (!selectedTeams.contains(teamId)){
                selectedTeams.add(teamId)
            }
        }
    }

    /**
     * Removes every copy of each eligible id, including copies added more than once during init.
     */
    fun deselectAll(type: Team.TeamType, excludingTeam: Team? = null) {
        val teamSelection = fetchedTeams
            .filter { it.teamType == type && (scheduledDate == null || (scheduledDate != null && it.isAdmin == true)) }
            .filter { it.canPost == true || it.isAdmin == true }
            .filter { it.id != excludingTeam?.id }
            
        teamSelection.forEach {
            val teamId = it.id ?: return@forEach
            selectedTeams.removeAll { it == teamId }
        }
    }

    /**
     * The question is always present because the text is non-null, expDate is absent when no end
     * date is set, and choices keep the display order of pollOptions.
     */
    private fun buildPollInput(): PollInput {
        // Reads the Compose state once, so the null check and the formatting see the same value.
        val pollEndDateLocal = pollEndDate;
        val poll = PollInput(
            question = Optional.presentIfNotNull(pollEditorInputText.text),
            expDate = Optional.presentIfNotNull(pollEndDateLocal?.let {
                SYMoment.stringFromLocalDateTime(
                    it
                )
            }),
            choices = Optional.Present(pollOptions.map {
                val fieldValue = it.inputText.value
                fieldValue.text
            })
        )
        return poll
    }

    /**
     * Returns null on success and an Error otherwise. Any exception from collecting data, the
     * service call or tracking is caught and turned into Error(message).
     */
    suspend fun createPost(): Error? {
        return try {
            fetchingInProgress = true
            val uploadIds: ArrayList<String> = ArrayList()
            // Tasks that have no uploadId yet are skipped without notice; isFormValid is what
            // keeps sending from starting while uploads are still in progress.
            for (t in fileUploader.uploadingTasks) {
                val uploadId = t.uploadId ?: continue
                uploadIds.add(uploadId)
            }
            // targetTypes and targetIds are parallel lists: index i of each describes the same
            // target.
            val targetTypes = ArrayList<String>()
            val targetIds = ArrayList<String>()

            // Without a logged-in profile the whole post is refused before any request is made,
            // even if teams are selected.
            if (includesMyFeed) {
                val currentUserId = Session.shared.currentUserProfile?.id
                if (currentUserId != null) {
                    targetIds.add(currentUserId)
                    targetTypes.add("user")

                } else {
                    fetchingInProgress = false
                    return Error("No current user")
                }
            }
            // Teams come after the user, so when includesMyFeed is set, the user target is at
            // index 0.
            for (teamId in selectedTeams) {
                targetIds.add(teamId)
                targetTypes.add("team")
            }

            var text: String = ""
            var pollInput: PollInput? = null
            var color: String? = null

            // A ColorText post without a hex value falls through to the plain text branch.
            if (postType == PostingType.ColorText && colorPostHexValue != null) {
                text = colorEditorInputText.text
                color = colorPostHexValue
            } else if (postType == PostingType.Poll) {
                text = pollEditorInputText.text
                pollInput = buildPollInput()
            } else {
                text = textEditorInputText.text
            }

            // ZZZZZ writes the offset with a colon, or Z for UTC. For example, 14:30 on a UTC+2
            // device becomes "...T14:30:00.000+02:00".
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
            var scheduledTime: String? = null
            // The picked date is treated as device-local time.
            scheduledDate?.let { scheduledDate ->
                val zonedDateTime = scheduledDate.atZone(ZoneId.systemDefault())
                scheduledTime =
                    zonedDateTime.withZoneSameInstant(ZoneId.systemDefault())
                        .format(formatter)
            }

            // Arguments are positional. The nulls and false are fixed values, and comments are
            // enabled unless disableComment is set.
            val postIds = FeedService.shared.createPost(
                text,
                uploadIds,
                targetTypes,
                targetIds,
                null,
                false,
                !disableComment,
                null,
                pollInput,
                color,
                scheduledTime
            )
            fetchingInProgress = false

            // Each returned id is paired with the target at the same index. For example, my feed
            // plus two teams gives three targets: index 0 is tracked without a teamId, indexes 1
            // and 2 with their team id, and all three with isMulti = true.
            postIds?.let {
                it.forEachIndexed { index, postId ->
                    val data = LinkedHashMap<String, Any>()
                    data["isPoll"] = postType == PostingType.Poll
                    data["isMulti"] = targetIds.size > 1
                    data["hasAttachment"] = uploadIds.size > 0
                    data["postId"] = postId
                    if (targetTypes[index] == "team") data["teamId"] = targetIds[index]
                    SYTrack.shared.trackEvent("postCreated", data)
                }
            }
            // Only the plain text editor is cleared after success; the poll, color, upload and
            // team state are kept.
            textEditorInputText = TextFieldValue("")
            targetTypes.clear()
            targetIds.clear()
            null
        } catch (error: Exception) {
            fetchingInProgress = false
            return Error(error.message)
        }
    }

    /**
     * On success the contents of fetchedTeams are replaced with every team type. On failure the
     * list keeps its previous contents.
     */
    suspend fun getTeams(): Error? {
        fetchingInProgress = true
        return try {
            val ts = TeamService.shared.getTeams(Team.TeamType.all)
            fetchedTeams.clear()
            fetchedTeams.addAll(ts)
            fetchingInProgress = false
            null
        } catch (err: Exception) {
            fetchingInProgress = false
            return Error(err.message)
        }
    }

    /**
     * Checks run in order. Extension content gives false without an error. A given team uses its
     * own admin flag without fetching. Otherwise teams are fetched, and any admin team gives true;
     * if there is none, the result is false plus Error("Not available").
     */
    suspend fun checkIfUserCanCreateScheduledPost(): Error? {
        // Shared content can't be scheduled
        if (extensionContext.isNotEmpty()) {
            canCreateScheduledPost = false
            return null
        }
        team?.let {
            canCreateScheduledPost = it.isAdmin == true
            return null
        }
        val error = getTeams()
        if (error != null) {
            return error
        }
        for (fetchedTeam in fetchedTeams) {
            if (fetchedTeam.isAdmin == true) {
                canCreateScheduledPost = true
                return null
            }
        }
        canCreateScheduledPost = false
        return Error("Not available")
    }

    /**
     * Hands each shared item to the uploader, which creates its tasks.
     */
    private fun prepareSharedItem() {
        for (sharedItem in sharedItems) {
            fileUploader.addSharableItem(sharedItem)
        }
    }

    /**
     * True when no task is in progress, including when the list is empty.
     */
    private fun uploadingComplete(): Boolean {
        return fileUploader.uploadingTasks.all { it.uploadStatus != UploadingStatus.inProgress }
    }

    /**
     * pollOptions counts even when its entries are blank, so calling initOptions alone marks the
     * form as modified. Scheduling and team selection are not counted.
     */
    fun isModified(): Boolean {
        return (textEditorInputText.text.isNotEmpty()
                || colorEditorInputText.text.isNotEmpty()
                || pollEditorInputText.text.isNotEmpty()
                || pollOptions.isNotEmpty()
                || pollEndDate != null
                || fileUploader.uploadingTasks.isNotEmpty())
    }

    /**
     * With any upload task present, only upload completion is checked: an attachment-only post
     * with empty text is valid. Without uploads the limits depend on type: 10000 characters for
     * text and color posts, and 500 for the poll question.
     */
    fun isFormValid(): Boolean {
        return if (fileUploader.uploadingTasks.isNotEmpty()) {
            uploadingComplete()
        } else {
            when (postType) {
                PostingType.ColorText -> {
                    colorEditorInputText.text.isNotEmpty() && colorEditorInputText.text.length <= 10000
                }

                PostingType.Poll -> isPollValid() && pollEditorInputText.text.length <= 500

                else -> {
                    textEditorInputText.text.isNotEmpty() && textEditorInputText.text.length <= 10000
                }
            }
        }
    }

    /**
     * Requires a question, no empty option, and an end date that is either unset or not before
     * now. With zero options the none check passes.
     */
    fun isPollValid(): Boolean {
        return (pollEditorInputText.text.isNotEmpty()
                && pollOptions.none { it.inputText.value.text.isEmpty() }
                && (pollEndDate == null || pollEndDate!!.compareTo(LocalDateTime.now()) >= 0))
    }

    /**
     * An edited scheduled post is tracked as "schedulePostEdit". For a team, tracking needs the
     * session user, their userId and their team membership; if any is missing, no screen event is
     * sent at all.
     */
    fun onAppear(){
        var scheduledPost = scheduledPost
        if (scheduledPost != null){
            SYTrack.shared.trackScreen("schedulePostEdit", null)
            return
        }
        
        var team = team
        if (team != null) {
            val sessionUser = Session.shared.currentUser ?: return
            val mid = sessionUser.userId ?: return
            val teamMember = team.findTeamMemberById(mid) ?: return

            val data = mapOf<String, String>(
                "teamId" to team.id!!,
                "teamName" to team.name.value,
                "teamType" to team.teamType.toString(),
                "teamRole" to (teamMember.role.value ?: "none"),
                "teamIsAdmin" to (teamMember.isAdmin.value.toString())
            )
            SYTrack.shared.trackScreen("postCompose", data)
        }
        else {
            SYTrack.shared.trackScreen("postCompose", null)
        }
    }


    /**
     * Runs in viewModelScope, so it ends with the ViewModel. An exception stops the loop, and
     * items already handled stay in place.
     */
    private fun parseExtensionContext() {
        viewModelScope.launch {
            return@launch try {
                for (ixContext in extensionContext) {
                    val contentType = ixContext.contentType
                    if (contentType == null) {
                        continue
                    }

                    if (contentType.contains("text")) { // Text goes into the editor, anything else is uploaded as a file
                        // The URL string itself becomes the editor text, and each later text item
                        // overwrites the earlier one.
                        textEditorInputText = TextFieldValue(ixContext.url)
                    } else {

                        val mediaUri = Uri.parse(ixContext.url)

                        // Each non-text item gets a task that is added to the list before its
                        // upload starts, so isFormValid sees it right away.
                        val fileUploadTask =
                            FileUploadTask.createTaskFromUri(mediaUri, contentType, UploadType.post)
                        fileUploader.uploadingTasks.add(fileUploadTask)
                        fileUploadTask.upload()
                    }
                }

            } catch (ex: Exception) {
                System.out.print(ex.message)
            }
        }

    }

    /**
     * Has a side effect: a null pollEndDate is replaced by the default or by now. After one call,
     * isModified reports true and buildPollInput sends an expiry. The label uses an abbreviated
     * month, an unpadded day and 12-hour time.
     */
    fun pollLabelTitle(): String {
        var title = "Error"
        val formatter = DateTimeFormatter.ofPattern("MMM d @ h:mm a")
        return try {
            if (pollEndDate == null) {
                pollEndDate = Poll.defaultPollEndingDate ?: LocalDateTime.now()
            }
            title =
                "Poll Ends " + (pollEndDate?.format(formatter) ?: "Error")

            title
        } catch (error: Exception) {
            return title
        }
    }

    /**
     * The time format follows the device's 24-hour setting, using HH:mm when that setting is on
     * and h:mm a otherwise.
     */
    fun scheduledLabelTitle(): String {
        if (scheduledDate == null) {
            return "Schedule Post"
        }

        var title = "Error"
        return try {
            val formatter = DateTimeFormatter.ofPattern(
                if (DateFormat.is24HourFormat(SYApplication.shared.appContext)) "EEE, MM/dd @ HH:mm" else "EEE, MM/dd @ h:mm a")
            title = scheduledDate!!.format(formatter)
            title
        } catch (error: Exception) {
            return title
        }
    }

    fun resetSchedule() {
        scheduledDate = null
        // Polls are available again once the schedule is cleared
        enablePoll(true)
    }

    /**
     * Polls are disabled only when moving from no date to a date; changing an already set date
     * leaves the menu alone.
     */
    fun setSchedule(date: LocalDateTime) {
        if (scheduledDate == null) {
            // Polls are disabled for scheduled posts
            enablePoll(false)
        }
        scheduledDate = date
    }

    /**
     * Adds two options only when the list is empty, so reopening the poll editor keeps the options
     * already typed. Each option accepts up to 200 characters.
     */
    fun initOptions() {
        if (pollOptions.isEmpty()) {
            pollOptions.add(
                SYTextFieldConfiguration(
                    fieldTitle = "OPTION 1",
                    placeholder = "Enter text for Option 1",
                    textStyle = SYTextStyle.syTextStyleInputField(syColor.syBlack),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                    maxCharacters = 200
                )
            )
            pollOptions.add(
                SYTextFieldConfiguration(
                    fieldTitle = "OPTION 2",
                    placeholder = "Enter text for Option 2",
                    textStyle = SYTextStyle.syTextStyleInputField(syColor.syBlack),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                    maxCharacters = 200
                )
            )
        }
    }

    /**
     * Clears both colorPostHexValue and the scheduled post's color, so the next create or update
     * sends no color. The cursor is placed at the end of the copied text.
     */
    fun copyDataFromColorPostIfNeeded() {
        // Copy the color post text over to the regular text editor.
        textEditorInputText = TextFieldValue(
            colorEditorInputText.text,
            TextRange(colorEditorInputText.text.length, colorEditorInputText.text.length)
        )
        postType = PostingType.Text
        colorPostHexValue = null
        scheduledPost?.color = null
    }

    /**
     * A null color keeps the previous hex value. If none was ever set, both send methods fall back
     * to the plain text branch despite the ColorText type.
     */
    fun copyDataToColorPostIfNeeded(color: String? = null) {
        // Copy the regular post text over to the color editor.
        colorEditorInputText = TextFieldValue(
            textEditorInputText.text,
            TextRange(textEditorInputText.text.length, textEditorInputText.text.length)
        )
        color?.let {
            colorPostHexValue = it
            scheduledPost?.color = it
        }
        postType = PostingType.ColorText
    }

    /**
     * Failed tasks and tasks from shared content are only removed from the list, with no cancel
     * and no server call. Other tasks are cancelled and then deleted on the server under the team
     * id when they have an upload id. An exception returns Error and leaves the task in the list.
     */
    suspend fun deleteUpload(task: FileUploadTask): Error? {
        return if (task.uploadStatus == UploadingStatus.uploadError ||
            task.uploadFromShared
        ) {
            fileUploader.uploadingTasks.removeAll { it == task }
            null
        } else {
            try {
                task.cancelTask()

                task.uploadId?.let {
                    MediaService.shared.deleteUpload(it, team?.id)
                }
                fileUploader.uploadingTasks.remove(task)
                null
            } catch (error: Exception) {
                Error(error)
            }
        }
    }

    suspend fun cancelAllUploadings(): Error? {
        return try {
            // Iterates over a copy because deleteUpload removes entries from the live list.
            val tasks =  fileUploader.uploadingTasks.toList()
            for (task in tasks){
                // Stops at the first failure, so later tasks stay in the list.
                val error = deleteUpload(task)
                if (error != null){
                    return error
                }
            }
            null
        } catch (error: Exception) {
            Error(error)
        }
    }

    /**
     * Differs from createPost: includesMyFeed is ignored, and Poll posts send the plain editor
     * text. With no scheduledPost, res stays null and success is returned without any request.
     */
    suspend fun updateScheduledPost (): Error? {
        return try {
            fetchingInProgress = true
            val uploadIds = ArrayList<String>()
            for (t in fileUploader.uploadingTasks) {
                val uploadId = t.uploadId ?: continue
                uploadIds.add(uploadId)
            }
            val targetTypes = ArrayList<String>()
            val targetIds = ArrayList<String>()

            for (tid in selectedTeams) {
                targetTypes.add("team")
                targetIds.add(tid)
            }

            val text: String
            var pollInput: PollInput? = null
            var color: String? = null

            if (postType == PostingType.ColorText && colorPostHexValue != null) {
                text = colorEditorInputText.text
                color = colorPostHexValue
            } else {
                text = textEditorInputText.text
                if (postType == PostingType.Poll) {
                    pollInput = buildPollInput()
                }
            }
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
            var scheduledTime: String? = null
            scheduledDate?.let { scheduledDate ->
                val zonedDateTime = scheduledDate.atZone(ZoneId.systemDefault())
                scheduledTime =
                    zonedDateTime.withZoneSameInstant(ZoneId.systemDefault())
                        .format(formatter)
            }
            val res = scheduledPost?.let {
                FeedService.shared.updateScheduledPost(
                    it.scheduleId!!,
                    text,
                    uploadIds,
                    targetTypes,
                    targetIds,
                    null,
                    false,
                    !disableComment,
                    pollInput,
                    color,
                    scheduledTime)
            }
            // A non-null result from the service is treated as an error message.
            if (res != null) {
                fetchingInProgress = false
                return Error(res)
            }

            fetchingInProgress = false
            
            null
        } catch (error: Exception) {
            fetchingInProgress = false
            Error(error.message)
        }
    }

    override fun onFinishTaskUploading(task: FileUploadTask) {

    }

    override fun onUploadingComplete(task: FileUploadTask) {

    }

    override fun onTaskAdd(task: FileUploadTask) {

    }

    override fun onTaskUploadProgress(task: FileUploadTask) {

    }

    /**
     * Shows the toast on the main thread, then removes the task via deleteUpload. When the task
     * status is uploadError, that only drops it from the list.
     */
    override fun onTaskFail(task: FileUploadTask, error: Error?) {
        viewModelScope.launch(Dispatchers.Main) {
            val appContext = SYApplication.shared.appContext
            Toast.makeText(appContext, error?.message ?: "Unknown error", Toast.LENGTH_SHORT) .show()
            deleteUpload(task)
        }
    }

    override fun onTaskDelete(task: FileUploadTask) {

    }

    override fun onUploadingCompleteAllTasks() {

    }

    override fun onTaskCancel(task: FileUploadTask) {

    }
}
