/*
 * Builds the Compose screen for creating or editing a calendar event, with all field state held on
 * an EventEditViewModel. EventEditViewAndroidOS hosts a nested NavHost whose graph, declared by
 * eventGraph, maps the "edit", "repeat", "location" and two recipient routes to route objects that
 * share the same view model. MainView calls vm.onAppear and then lays out a scrolling list of
 * field groups. Date and time pickers write the chosen value into a view model field first and
 * then call its change handler. Attachment, alert and calendar-list actions go through shared
 * singleton services, and several groups are hidden depending on eventItemVM, the all-day and
 * no-end-time checkbox states, and canRSVPEvent.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYCheckBox
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYDateTimePicker.SYDateTimePicker
import com.dratebex.androidcoresdk.component.SYTextField
import com.dratebex.androidcoresdk.component.attachmentview.AttachmentView
import com.dratebex.androidcoresdk.component.camerax.SYCameraModal
import com.dratebex.androidcoresdk.component.camerax.SYCameraX
import com.dratebex.androidcoresdk.component.documentpicker.SYDocumentPicker
import com.dratebex.androidcoresdk.component.photopicker.SYPhotoPicker
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.calendar.SYCalendarModule
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendarList.CalendarList
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForEvent.TeamMemberSelectorForEvent
import com.dratebex.androidcoresdk.core.service.media.uploader.FileUploadTask
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadType
import com.dratebex.androidcoresdk.core.service.media.uploader.UploadingStatus
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.backgroundColor
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.linkTextColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.syNavGraphComposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun EventEditViewAndroidOS(
    vm: EventEditViewModel,
    navController: NavHostController,
    onDone: (Event) -> Unit
) {

    // This controller belongs only to the nested graph, so moves between the edit, repeat,
    // location and recipient routes stay inside this screen and leave navController's back stack
    // alone.
    val eventNavController = rememberNavController()

    // "event" is the route of the nested navigation block declared in eventGraph, and that block
    // starts at "edit", so the first screen shown is the edit route.
    NavHost(
        navController = eventNavController,
        startDestination = "event",
        modifier = Modifier.background(
            MaterialTheme.backgroundColor,
            RectangleShape
        )
    ) {
        // Both controllers are passed in, but eventGraph hands the outer controller only to the
        // "edit" route; every other route gets only the nested one.
        eventGraph(eventNavController, navController, vm)
    }

}

@Composable
fun MainView(
    vm: EventEditViewModel,
    navController: NavHostController
) {
    // The context is read here, during composition, because LocalContext cannot be read inside the
    // coroutines launched later from the attachment callbacks.
    val context = LocalContext.current
    // The scope is remembered across recompositions and tied to the composition, so jobs
    // launched through it are cancelled when this screen leaves composition.
    val scope = rememberCoroutineScope { Dispatchers.Default }

    // The key Unit never changes, so onAppear runs once each time MainView enters composition, not
    // on each recomposition.
    LaunchedEffect(Unit) {
        vm.onAppear()
    }

    // The scope from rememberCoroutineScope gets its context from the lambda, so jobs launched on
    // it run on Dispatchers.Default rather than the main thread.
    MainViewBody(vm, navController, scope, context)

}

@Composable
private fun MainViewBody(
    vm: EventEditViewModel,
    navController: NavHostController,
    scope: CoroutineScope,
    context: Context
) {
    // The list state is remembered so the scroll position survives recomposition of the field
    // groups.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        item {
            MainViewDateFields(vm)
        }

        item(){
            mainViewSummaryFields(model = vm, navController = navController)
        }

        // The reminder row is added to the list only when the view model has no eventItemVM.
        if(vm.eventItemVM == null){
            item(){
                mainViewReminderFields(model = vm)
            }
        }

        item(){
            mainViewRepeatingOptionField(model = vm, navController = navController)
        }

        item(){
            MainViewOtherFields(vm = vm, context = context, scope = scope, navController = navController)
        }

        // This empty 100dp column adds space at the bottom so the last fields can scroll clear of
        // the screen edge.
        item(){
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ){}
        }
    }
}

@Composable
private fun MainViewDateFields(vm: EventEditViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MainViewStartDateView(vm)
        MainViewEndDateView(vm)
    }
}

@Composable
private fun MainViewStartDateView(vm: EventEditViewModel) {
    // Each flag is local to this composable: tapping a text field sets it to true, and the
    // matching picker receives the same state object.
    val isStartDatePickerOpen = remember { mutableStateOf(false) }
    val isStartTimePickerOpen = remember { mutableStateOf(false) }

    // In setDateTime the new value is stored before onStartDateChange runs, so the handler reads
    // the updated selection.
    SYDateTimePicker(
        isOpen = isStartDatePickerOpen,
        dateTime = vm.startDateField.selectedDate.value,
        setDateTime = {
            vm.startDateField.selectedDate.value = it
            vm.onStartDateChange()
        },
        showTimePicker = false,
        showDatePicker = true
    )
    SYDateTimePicker(
        isOpen = isStartTimePickerOpen,
        dateTime = vm.startTimeField.selectedDate.value,
        setDateTime = {
            vm.startTimeField.selectedDate.value = it
            vm.onStartTimeChange()
        },
        showTimePicker = true,
        showDatePicker = false
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onValueChange is a no-op, so this field changes only through the picker opened by
            // the tap below.
            SYTextField(
                conf = vm.startDateField,
                onValueChange = {},
                modifier = Modifier
                    .weight(1f)
                    .clickableWithoutRipple {
                        isStartDatePickerOpen.value = true
                    }
            )

            // While All Day Event is selected the time field is left out, so the date field's
            // weight of 1 lets it fill the whole row.
            if (vm.allDayEventCheckStatus.value == SYCheckboxStatus.NotSelected) {
                SYTextField(
                    conf = vm.startTimeField,
                    onValueChange = {},
                    modifier = Modifier
                        .weight(1f)
                        .clickableWithoutRipple {
                            isStartTimePickerOpen.value = true
                        }
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer takes one of two equal weights, which pushes the checkbox into the right
            // half of the row.
            Spacer(modifier = Modifier.weight(1f))

            SYCheckBox(
                status = vm.allDayEventCheckStatus,
                labelText = "All Day Event",
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
            )
        }
    }
}

@Composable
private fun MainViewEndDateView(vm: EventEditViewModel) {
    val isEndDatePickerOpen = remember { mutableStateOf(false) }
    val isEndTimePickerOpen = remember { mutableStateOf(false) }
    // The end date and time pickers follow the same pattern as the start ones, storing the value
    // and then calling onEndDateChange or onEndTimeChange.
    SYDateTimePicker(
        isOpen = isEndDatePickerOpen,
        dateTime = vm.endDateField.selectedDate.value,
        setDateTime = {
            vm.endDateField.selectedDate.value = it
            vm.onEndDateChange()
        },
        showTimePicker = false,
        showDatePicker = true
    )

    SYDateTimePicker(
        isOpen = isEndTimePickerOpen,
        dateTime = vm.endTimeField.selectedDate.value,
        setDateTime = {
            vm.endTimeField.selectedDate.value = it
            vm.onEndTimeChange()
        },
        showTimePicker = true,
        showDatePicker = false
    )

    // When All Day Event is selected, no end fields or No End Time checkbox are composed at all.
    if (vm.allDayEventCheckStatus.value == SYCheckboxStatus.NotSelected) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The end date and time row is shown only while No End Time is not selected.
            if (vm.noEndTimeCheckStatus.value == SYCheckboxStatus.NotSelected) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SYTextField(
                        conf = vm.endDateField,
                        onValueChange = {},
                        modifier = Modifier
                            .weight(1f)
                            .clickableWithoutRipple {
                                isEndDatePickerOpen.value = true
                            }
                    )

                    SYTextField(
                        conf = vm.endTimeField,
                        onValueChange = {},
                        modifier = Modifier
                            .weight(1f)
                            .clickableWithoutRipple {
                                isEndTimePickerOpen.value = true
                            }
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.weight(1f))

                // The callback reads the status when it runs: if it reads NotSelected, addEndTime
                // is called; any other status does nothing here.
                SYCheckBox(
                    status = vm.noEndTimeCheckStatus,
                    labelText = "No End Time",
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp),
                    onCheckChanged = {
                        if (vm.noEndTimeCheckStatus.value == SYCheckboxStatus.NotSelected) {
                            vm.addEndTime()
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun MainViewOtherFields(
    vm: EventEditViewModel,
    scope: CoroutineScope,
    context: Context,
    navController: NavHostController
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The description field is capped at 8000 characters and has a fixed height of 200dp.
        SYTextField(
            conf = vm.descField,
            onValueChange = {},
            maxCharacters = 8000,
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
        )

        mainViewAttachmentField(vm, scope, context)

        // Recipients and the attendance option appear only when canRSVPEvent is true.
        if (vm.canRSVPEvent) {
            mainViewRecipientsField(model = vm, navController = navController)

            mainViewAttendanceViewingOption(vm = vm)
        }
    }

}

@Composable
private fun mainViewAttachmentField(vm: EventEditViewModel, scope: CoroutineScope, context: Context) {

    // Copying attachmentVM into a local val lets the null check below smart-cast it, which Kotlin
    // does not do for a property read.
    val attachmentVM = vm.attachmentVM

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {

        // Only the list of existing attachments depends on attachmentVM; the "Add Attachment" row
        // below is composed even when it is null.
        if (attachmentVM != null) {
            AttachmentView(
                vm = attachmentVM,
                isEditing = true,
                onTapUpload = { uploadTask ->
                    scope.launch {
                        // Both upload callbacks launch on the composition scope from MainView, not
                        // on a view model scope.
                        openAttachmentDocument(context, uploadTask)
                    }
                },
                onTapUploading = { uploadingTask ->
                    scope.launch {
                        // Like the upload callback above, this runs on the Default dispatcher of
                        // the scope passed in from MainView.
                        openUploadingTaskDocument(context, uploadingTask)
                    }
                },
                onTapInfoButton = { task ->
                    mainViewAttachmentFieldOnInfoButtonTouch(task)
                }
            )
        }

        // clickableWithoutRipple comes before padding in the chain, so the tappable area includes
        // the 12dp start padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple {
                    mainViewAttachmentFieldOpenBottomSheet(vm)
                }
                .padding(start = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //Image
            Image(
                painter = painterResource(R.drawable.attachment),
                contentDescription = null,
                modifier = Modifier
                    .size(25.dp),
                colorFilter = ColorFilter.tint(
                    MaterialTheme.customColorScheme.icon.action
                )
            )

            //Label
            Text(
                "Add Attachment",
                color = MaterialTheme.linkTextColor,
                style = SYTextStyle.syTextStylePlainTextLinkLarge()
            )
        }
    }
}

/**
 * The alert is shown only for tasks whose status is uploadError; for every other status a tap on
 * the info button does nothing.
 */
private fun mainViewAttachmentFieldOnInfoButtonTouch(task: FileUploadTask) {
    if (task.uploadStatus == UploadingStatus.uploadError) {

        // The alert message is the task's lastError, and the secondary handler is an empty lambda.
        val configuration = SYAlertViewConfiguration(
            title = "Uploading error!",
            message = task.lastError,
            primaryButtonLabel = "OK",
            primaryButtonHandler = CloseAlertAction,
            secondaryButtonHandler = {

            }
        )

        AlertViewService.shared.open(configuration)

    }
}

private fun mainViewAttachmentFieldOpenBottomSheet(vm: EventEditViewModel){
    // The sheet's buttons come from mainViewAttachmentFieldOpenBottomSheetButtons, and dismissing
    // it runs CloseSheetAction.
    val configuration = SYBottomSheetConfiguration(
        titleText = "Attachment",
        buttons = mainViewAttachmentFieldOpenBottomSheetButtons(vm = vm),
        onDismiss = CloseSheetAction,
        bottomButtonText = "Cancel",
        hideTopDivider = false
    )

    BottomSheetService.shared.show(configuration)
}

/**
 * Returns four actions in a fixed order: Upload File, Take photo, Take video, then Image Library.
 */
private fun mainViewAttachmentFieldOpenBottomSheetButtons(vm: EventEditViewModel) : List<SYActionButton>{
    val actions = mutableListOf<SYActionButton>()

    // Unlike the other three actions, this one does not call closeLastSheet before launching its
    // picker.
    actions.add(
        SYActionButton(
            menuLabel = "Upload File",
            action = {
                SYDocumentPicker.shared.launch(AttachFileHandler(vm))
            }
        )
    )

    // The sheet is closed before the camera opens. The attachment view model's scope and uploader
    // are passed with safe calls, so both arrive as null when attachmentVM is null.
    actions.add(SYActionButton(
        menuLabel = "Take photo",
        action = {
            BottomSheetService.shared.closeLastSheet()
            SYCameraModal.shared.launchCamera(
                SYCameraX.Mode.photo,
                vm.attachmentVM?.viewModelScope,
                vm.attachmentVM?.fileUploader,
                UploadType.media,
                true,
                null
            )
        }
    ))

    // This is the same call as Take photo except for SYCameraX.Mode.video.
    actions.add(SYActionButton(
        menuLabel = "Take video",
        action = {
            BottomSheetService.shared.closeLastSheet()
            SYCameraModal.shared.launchCamera(
                SYCameraX.Mode.video,
                vm.attachmentVM?.viewModelScope,
                vm.attachmentVM?.fileUploader,
                UploadType.media,
                true,
                null
            )
        }
    ))

    // Selected media are handed to AttachMediaHandler, which is built around the same view model.
    actions.add(SYActionButton(
        menuLabel = "Image Library",
        action = {
            BottomSheetService.shared.closeLastSheet()
            SYPhotoPicker.shared.launchPhotoPicker(onSelectMediaCallback = AttachMediaHandler(vm))
        }
    ))

    return actions
}

@Composable
private fun mainViewAttendanceViewingOption(vm: EventEditViewModel) {
    // The checkbox reads and writes vm.allUsersCanViewAttendance directly.
    SYCheckBox(
        status = vm.allUsersCanViewAttendance,
        labelText = "Allow everyone to view attendance",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
    )

}

@Composable
private fun mainViewRecipientsField(model: EventEditViewModel, navController: NavHostController) {

    // One 10dp rounded shape is used for the border so the outline and corners match.
    val shape = RoundedCornerShape(10.dp)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                MaterialTheme.customColorScheme.border.primary,
                shape
            )
            .padding(15.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        //Label
        Text(
            "RECIPIENTS",
            style = SYTextStyle.syTextStyleTextFieldLabel()
        )

        //Team Member
        if (model.calendarField.inputText.value.text != "") {
            // The team member selector is shown only after a calendar has been chosen (the
            // calendar field's text is not empty) and teamMemberVM is not null.
            model.teamMemberVM?.let {
                // Both navigation targets match routes declared in eventGraph. A role value R
                // becomes "recipients/members/R", which fills the {role} argument of that route.
                TeamMemberSelectorForEvent(
                    vm = it,
                    navigateToFriendList = {
                        navController.navigate("recipients/friends")
                    },
                    navigateToTeamMemberList = { role ->
                        navController.navigate("recipients/members/$role")

                    }
                )
            }
        }
    }
}

@Composable
private fun mainViewReminderFields(model: EventEditViewModel){
    // All reminder state is on model.reminderVM; this composable only shows its fields and
    // forwards taps to it.
    val vm = model.reminderVM

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SYTextField(
            conf = vm.reminderMethodField,
            onValueChange = {},
            modifier = Modifier
                .weight(1f)
                .clickableWithoutRipple {
                    vm.openReminderMethod()
                }
        )

        // The reminder time field is hidden when the method field's text is exactly "None", so the
        // method field then fills the row.
        if(vm.reminderMethodField.inputText.value.text != "None") {
            SYTextField(
                conf = vm.reminderField,
                onValueChange = {},
                modifier = Modifier
                    .weight(1f)
                    .clickableWithoutRipple {
                        vm.openReminderPicker()
                    }
            )
        }
    }
}

@Composable
private fun mainViewRepeatingOptionField(
    model: EventEditViewModel,
    navController: NavHostController
){

    // The repeat text field cannot be edited in place; a tap navigates to the "repeat" route of
    // the nested graph.
    SYTextField(
        conf = model.repeatTextField,
        onValueChange = {},
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithoutRipple {
                //Navigate
                navController.navigate("repeat")
            }
    )
}

@Composable
private fun mainViewSummaryFields(model: EventEditViewModel, navController: NavHostController){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        SYTextField(
            conf = model.titleField,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
        )

        // The calendar list opens only when eventItemVM is null; otherwise a tap on the calendar
        // field does nothing.
        SYTextField(
            conf = model.calendarField,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithoutRipple {
                    if (model.eventItemVM == null) {
                        mainViewShowCalendarList(model = model)
                    }
                }
        )

        // The location field only navigates to "location". It has no fillMaxWidth, unlike the two
        // fields above it.
        SYTextField(
            conf = model.locationField,
            onValueChange = {},
            modifier = Modifier
                .clickableWithoutRipple {
                    //Navigate
                    navController.navigate("location")
                }
        )
    }
}

/**
 * The module is looked up by name and safe-cast; if it is missing or is another type, the function
 * returns without showing anything.
 */
private fun mainViewShowCalendarList(model: EventEditViewModel){
    val calendarModule = SYModuleManager.shared.findModule("SYCalendarModule") as? SYCalendarModule

    if(calendarModule != null){
        val vm = calendarModule.calendarListVM
        // A team picked in the list goes to CalendarSelectionHandler and the personal calendar to
        // ClearCalendarSelectionAction, both built on the event view model. The sheet has no
        // action buttons.
        val configuration = SYBottomSheetConfiguration(
            customTitleView = { CalendarListSheetTopBar() },
            customView = {
                CalendarList(
                    vm,
                    onSelectTeam = CalendarSelectionHandler(model),
                    onSelectPersonalCalendar = ClearCalendarSelectionAction(model)
                )
            },
            buttons = arrayListOf(),
            onDismiss = CloseSheetAction,
            hideTopDivider = false
        )

        BottomSheetService.shared.show(configuration)
    }
}

/**
 * Declares a nested graph at route "event" that starts at "edit". Each destination builds a route
 * object from the shared view model and controllers, then invokes it with the composable scope and
 * the back stack entry.
 */
fun NavGraphBuilder.eventGraph(
    eventNavController: NavHostController,
    parentNavController: NavHostController,
    vm: EventEditViewModel
) {

    navigation(startDestination = "edit", route = "event") {
        syNavGraphComposable("edit"){
            // Only the edit route gets parentNavController, together with the nested controller.
            EventEditMainRoute(vm, parentNavController, eventNavController)(this, it)
        }
        syNavGraphComposable("repeat"){
            EventEditRepeatRoute(vm, eventNavController)(this, it)
        }
        syNavGraphComposable("location"){
            EventEditLocationRoute(vm, eventNavController)(this, it)
        }
        syNavGraphComposable("recipients/friends"){
            EventEditMembersRoute(eventNavController, vm)(this, it)
        }
        // The {role} segment is a path argument, filled by the navigate call in
        // mainViewRecipientsField.
        syNavGraphComposable("recipients/members/{role}"){
            EventEditRoleMembersRoute(eventNavController, vm)(this, it)
        }
    }
}
