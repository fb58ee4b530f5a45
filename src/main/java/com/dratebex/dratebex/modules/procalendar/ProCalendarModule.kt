/*
 * Plugs a pro calendar feature into the SDK module system by implementing many provider
 * interfaces, mostly by forwarding each call to a helper object. It caches view models under keys:
 * one personal calendar view model, team calendar view models by team id, event view models by
 * event id, calendar states by nullable team id, and event list view models in a store. Event
 * details open in a full-screen bottom sheet that wraps the View composable. User calendar
 * preferences live in moduleData, which is loaded when the module loads and saved after each
 * update. Ending a session clears every cache and preference on the main thread.
 */
package com.dratebex.dratebex.modules.procalendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.AutoSizeText
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertHandler
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarScreenTopAppBarActionProvider
import com.dratebex.androidcoresdk.core.modules.calendar.TeamCalendarTrailingActionProvider
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventListVMStore
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventListViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarDataSource
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CalendarEventDelegate
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomCalendarInterface
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.CustomUIProvider
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanChangeEventHandler
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanChangeReason
import com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.calendar.CalendarServiceEventHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeepLinkHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.localization.LocalizationServiceProvider
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.capitalize
import com.dratebex.dratebex.modules.procalendar.model.CalendarViewMode
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.model.ProEventViewModel
import com.dratebex.dratebex.modules.procalendar.view.EventViewAndroidOS
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The constructor helpers get a back reference in init. Two menu providers exist: the
 * constructor's proCalendarModuleMenuProvider serves MenuItemView, onViewBackEvent and
 * onDoubleTap. The menuItemProvider field serves menuItem, menuItemPath, appBarActions and
 * onSingleTap.
 */
class ProCalendarModule(
    private val proCalendarModuleMenuProvider: ProCalendarModuleMenuProvider = ProCalendarModuleMenuProvider(),
    private val proCalendarNavProvider: ProCalendarNavigationProvider = ProCalendarNavigationProvider(),
    private val proCalendarPermissionProvider: ProCalendarPermissionProvider = ProCalendarPermissionProvider(),
    private val planChangeHandler: ProCalendarModulePlanChangeHandler = ProCalendarModulePlanChangeHandler(),
    private val calendarToolbarProvider: ProCalendarModuleToolbarProvider = ProCalendarModuleToolbarProvider(),
    private val teamCalendarTrailingActionProvider: ProCalendarModuleTeamCalendarTrailingActionProvider = ProCalendarModuleTeamCalendarTrailingActionProvider()
) : SYModule(),
    SYMenuItemProvider,
    CustomNavigationProvider,
    SYPermissionProvider,
    SYPlanChangeEventHandler,
    CalendarScreenTopAppBarActionProvider,
    TeamCalendarTrailingActionProvider,
    SYAlertHandler,
    LocalizationServiceProvider,
    CustomCalendarInterface,
    CalendarServiceEventHandler,
    SYApplicationDelegate,
    SYDeepLinkHandler,
    PushNotificationListener {
    /**
     * Created lazily by getCalendarVM(null) and set back to null only by reset, so the next
     * request after a reset builds a fresh one.
     */
    private var personalCalendarVM: ProCalendarViewModel? = null

    /**
     * Init blocks and property initializers run in declaration order. When this block hands out
     * the module, the maps, moduleData and customCalendar declared below are not yet initialized.
     */
    init {
        proCalendarModuleMenuProvider.theModule = this
        proCalendarNavProvider.theModule = this
        planChangeHandler.theModule = this
        calendarToolbarProvider.theModule = this
        teamCalendarTrailingActionProvider.theModule = this
    }

    /**
     * Grows by one entry for each distinct event id requested and is emptied only by reset.
     */
    private var eventVMs: MutableMap<String, ProEventViewModel> = mutableMapOf()
    private var eventListVMStore = EventListVMStore()
    private var teamCalendarVMs: MutableMap<String, ProCalendarViewModel> = mutableMapOf()
    /**
     * The key is nullable: null holds the personal calendar's state and a team id holds that
     * team's state.
     */
    private var calendarStates = mutableMapOf<String?, ProCalendarState>()

    /**
     * Starts with defaults, is filled from stored data in onModuleLoad, and is written back in
     * full after every update method below.
     */
    private var moduleData = ProCalendarModuleData()

    /**
     * This instance is separate from the constructor's proCalendarModuleMenuProvider, so the two
     * can hold different state.
     */
    private val menuItemProvider = ProCalendarModuleMenuProvider(this)
    /**
     * The lazy helpers are built on first use, so a module that never sees an alert, deep link or
     * push never creates them.
     */
    private val alertHandler by lazy { ProCalendarModuleAlertHandler() }
    private val localizationProvider: LocalizationServiceProvider by lazy { ProCalendarModuleLocalizeProvider() }
    /**
     * Built eagerly because the dataSource, eventDelegate and uiProvider overrides and the event
     * change callbacks all read from it.
     */
    val customCalendar = CustomCalendar(this)
    private val deeplinkHandler by lazy { ProCalendarModuleDeeplinkHandler(this) }
    private val pushNotificationHandler by lazy { ProCalendarModulePushNotificationListener(this) }

    /**
     * Reuses the cached view model for the event id and sets the passed event only when the view
     * model has none yet. A view model that already holds an event keeps it. The event id must be
     * non-null, or the !! throws.
     */
    @Composable
    fun View(event: Event, navController: NavHostController, onDeleteEvent: (String) -> Unit = {}, onDone: () -> Unit = {}, onTapUrl: () -> Unit = {}) {
        var eventVM = getEventVM(event.id!!)
        if (eventVM.event == null) {
            eventVM.event = event
        }
        EventViewAndroidOS(
            vm = eventVM,
            navController = navController,
            didEventDelete = { onDeleteEvent(it.eventId) },
            onTapUrl = { onTapUrl() }
        )
    }
    /**
     * Does nothing if the top sheet already shows an event with the same id, so repeated taps
     * don't stack sheets. Otherwise it seeds the cached view model like View does and shows a
     * full-screen sheet whose body is View.
     */
    fun openPopupFor(
        event: Event,
        navController: NavHostController,
        onEditEvent: (String) -> Unit = {},
        onDeleteEvent: (String) -> Unit = {},
        onDone: () -> Unit = {},
        onTapUrl: () -> Unit = {},
    ) {
        if (isEventOpened(event = event)) {
            return
        }
        var eventVM = getEventVM(event.id!!)
        if (eventVM.event == null) {
            eventVM.event = event
        }
        // Passing the event as the sheet context is what lets isEventOpened later recognise which
        // event the top sheet shows.
        BottomSheetService.shared.show(
            SYBottomSheetConfiguration(
                customTitleView = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        IconButton(onClick = {BottomSheetService.shared.closeLastSheet()}){
                            Text("X")
                        }
                        // A null type gives the title "Event Detail". Otherwise the capitalized
                        // type is placed before " Detail".
                        AutoSizeText(
                            (event.type?.capitalize() ?: "Event") + " Detail",
                            style = SYTextStyle.syTextStyleTopBarTitle(),
                            modifier = Modifier
                                .weight(1f)
                                .wrapContentSize(Alignment.Center),
                            maxLines = 1
                        )
                        // The sheet is closed before onEditEvent runs, so the edit screen is not
                        // opened under the detail sheet.
                        if (eventVM.canEdit()) {
                            Button({
                                BottomSheetService.shared.closeLastSheet()
                                onEditEvent(event.id!!)
                            }) { Text("Edit") }
                        } else {
                            // When editing isn't allowed, a disabled button takes the third slot,
                            // so the row still has an item on each side of the title.
                            IconButton(onClick = {}, enabled = false) {
                                Text("✕")
                            }
                        }
                    }
                },
                customView = { View(event, navController = navController, { onDeleteEvent(it) }, { onDone() }, { onTapUrl() }) },
                buttons = arrayListOf(),
                isFullScreen = true,
                context = event,
                onDismiss = {BottomSheetService.shared.closeLastSheet()},
                hidesByGesture = true,
                hideDragHandle = true
            )
        )
    }
    @Composable
    override fun TeamCalendarTrailingActions(teamId: String, yearMonth: YearMonth) {
        teamCalendarTrailingActionProvider.TeamCalendarTrailingActions(teamId, yearMonth)
    }

    /**
     * Drops every cached view model and state, resets the event list store, then clears and saves
     * the preferences. Clearing calendarStates first means resetModuleData's getCalendar() call
     * creates a new personal state.
     */
    private fun reset() {
        personalCalendarVM = null
        calendarStates.clear()
        teamCalendarVMs.clear()
        eventVMs.clear()
        eventListVMStore.reset()
        resetModuleData()
    }

    override fun customNavGraph(builder: NavGraphBuilder, controller: NavHostController, appStateVM: MyAppStateViewModel) {
        proCalendarNavProvider.customNavGraph(builder, controller, appStateVM)
    }

    /**
     * The permission queries pass straight through to proCalendarPermissionProvider with no
     * filtering here.
     */
    override fun permissions(): List<SYPermission> {
        return proCalendarPermissionProvider.permissions()
    }

    override fun syUserToPermissions(user: User): List<SYPermission> {
        return proCalendarPermissionProvider.syUserToPermissions(user)
    }

    override fun syFeatureToPermission(feature: String): SYPermission? {
        return proCalendarPermissionProvider.syFeatureToPermission(feature)
    }

    override fun syTeamFeatureToPermission(feature: String, team: Team): SYPermission? {
        return proCalendarPermissionProvider.syTeamFeatureToPermission(feature, team)
    }

    override fun sySubscriptionPlanToPermission(planId: String): List<SYPermission> {
        return proCalendarPermissionProvider.sySubscriptionPlanToPermission(planId)
    }

    override fun menuItem(): SYMenuItem {
        return menuItemProvider.menuItem()
    }

    override fun menuItemPath(): String {
        return menuItemProvider.menuItemPath()
    }

    override fun appBarActions(): TopAppBarActions? {
        return menuItemProvider.appBarActions()
    }

    /**
     * The subscription plan callbacks are all handled by planChangeHandler.
     */
    override fun onUpdateSubscriptionPlan(planChangeReason: SYPlanChangeReason) {
        planChangeHandler.onUpdateSubscriptionPlan(planChangeReason)
    }

    override fun didSetSubscriptionPlan(plan: String) {
        planChangeHandler.didSetSubscriptionPlan(plan)
    }

    override fun didResetSubscriptionPlan() {
        planChangeHandler.didResetSubscriptionPlan()
    }

    fun findCustomAppBarActions(): TopAppBarActions {
        return CalendarTopBarActions(module = this)
    }

    override fun calendarTopBarActions(): TopAppBarActions? {
        return calendarToolbarProvider.calendarTopBarActions()
    }

    /**
     * The calendar service's event create, update and delete notices go only to the custom
     * calendar's data source, keyed by event id.
     */
    override fun didEventUpdate(eventId: String) {
        customCalendar.dataSource.onUpdateEvent(eventId)
    }

    override fun didEventDelete(eventId: String) {
        customCalendar.dataSource.onDeleteEvent(eventId)
    }

    override fun didEventCreate(eventId: String) {
        customCalendar.dataSource.onCreateEvent(eventId)
    }

    @Composable
    override fun MenuItemView(selected: Boolean) {
        proCalendarModuleMenuProvider.MenuItemView(selected)
    }

    override fun onViewBackEvent() {
        proCalendarModuleMenuProvider.onViewBackEvent()
    }

    override fun onSingleTap(isCurrentTabActive: Boolean) {
        menuItemProvider.onSingleTap(isCurrentTabActive)
    }

    override fun onDoubleTap(isCurrentTabActive: Boolean) {
        proCalendarModuleMenuProvider.onDoubleTap(isCurrentTabActive)
    }

    override fun canOpenDetail(alert: Alert): Boolean {
        return alertHandler.canOpenDetail(alert)
    }

    override fun destination(alert: Alert): String? {
        return alertHandler.destination(alert)
    }

    @Composable
    override fun formattedMessageView(alert: Alert) {
        alertHandler.formattedMessageView(alert)
    }

    override fun canHandleAlert(alert: Alert): Boolean {
        return alertHandler.canHandleAlert(alert)
    }

    /**
     * These lifecycle overrides only call the base class. Session start and resume do nothing,
     * because the getters below rebuild caches on demand after a reset.
     */
    override fun onAppBecomeActive() {
        super.onAppBecomeActive()
    }

    override fun applicationDidReceiveMemoryWarning() {
        super.applicationDidReceiveMemoryWarning()
    }

    override fun onSessionStart() {
    }

    override fun onSessionExpire() {
        super.onSessionExpire()
    }

    override fun onSessionEnd(logoutToken: String?) {
        // Logout calls this on a worker; the fresh calendar states are made on the main thread, because a state made in
        // the global snapshot can't be read by a composition that had taken its snapshot before.
        CoroutineScope(Dispatchers.Main).launch { reset() }
    }

    override fun onBeforeSessionEnd(scope: String?) {
        super.onBeforeSessionEnd(scope)
    }

    override fun onSessionResume() {}

    /**
     * Both branches build the same kind of view model: the current date, an event list for the
     * current month including leading and trailing dates, and the given team id. After the first
     * call for a key the cached instance is returned, so its date stays at the creation day until
     * reset.
     */
    fun getCalendarVM(teamId: String? = null) : ProCalendarViewModel {
        if (teamId == null) {
            if (personalCalendarVM != null) {
                return personalCalendarVM as ProCalendarViewModel
            }
            val now = LocalDate.now()
            val yearMonth = YearMonth.from(LocalDate.now())
            val eventListVM = EventListViewModel(yearMonth = yearMonth, teamId = teamId, includingLeadTrailingDates = true)
            val newCVM = ProCalendarViewModel(
                date = now,
                eventListVM = eventListVM
            )
            this.personalCalendarVM = newCVM
            return newCVM
        } else {
            // Each team id gets its own view model, so switching between team calendars keeps each
            // one's loaded state.
            var cvm = teamCalendarVMs[teamId]
            if (cvm != null) {
                return cvm
            }
            val now = LocalDate.now()
            val yearMonth = YearMonth.from(LocalDate.now())
            val eventListVM = EventListViewModel(yearMonth = yearMonth, teamId = teamId, includingLeadTrailingDates = true)
            val newCVM = ProCalendarViewModel(
                date = now,
                eventListVM = eventListVM
            )
            teamCalendarVMs[teamId] = newCVM
            return newCVM
        }
    }

    /**
     * Always asks the store with a null team id, so this gives personal event lists only. The
     * store decides whether a matching list is reused.
     */
    fun getEventListVM(date: YearMonth,includingLeadTrailingDates: Boolean): EventListViewModel {
        return eventListVMStore.eventListVM(date, null, includingLeadTrailingDates)
    }

    /**
     * Create-on-miss: the first call for an id makes an empty view model that View or openPopupFor
     * then seeds with the event.
     */
    fun getEventVM(eventId: String): ProEventViewModel {
        var evm = eventVMs[eventId]
        if (evm != null) {
            return evm
        }
        val newEvm = ProEventViewModel(eventId)
        eventVMs[eventId] = newEvm
        return newEvm
    }

    /**
     * A null teamId selects the personal calendar state. Because a missing entry is always filled
     * just before, the final !! cannot throw.
     */
    fun getCalendar(teamId: String? = null) : ProCalendarState {
        if (calendarStates[teamId] == null) {
            calendarStates[teamId] = ProCalendarState(teamId)
        }
        return calendarStates[teamId]!!
    }

    /**
     * The assigned values are ignored. Reads always go to customCalendar, so these three
     * properties cannot be swapped out through the interface.
     */
    override var dataSource: CalendarDataSource
        get() = customCalendar.dataSource
        set(_) {}
    override var eventDelegate: CalendarEventDelegate?
        get() = customCalendar.eventDelegate
        set(_) {}
    override var uiProvider: CustomUIProvider?
        get() {
            return customCalendar.uiProvider
        }
        set(_) {}

    /**
     * The localization calls pass through to the lazily built localize provider.
     */
    override fun onApplicationStart() {
    }
    override fun localizedString(baseString: String): String {
        return localizationProvider.localizedString(baseString)
    }

    override fun canLocalize(baseString: String): Boolean {
        return localizationProvider.canLocalize(baseString)
    }

    /**
     * The base load runs first. When no stored data comes back, moduleData keeps its defaults.
     */
    override fun onModuleLoad(moduleMan: SYModuleManager) {
        super.onModuleLoad(moduleMan)
        // Load the module data
        loadModuleData()?.let {
            moduleData.parseFrom(it)
        }
    }

    /**
     * Deep link checks and handling go to the lazily built deeplinkHandler.
     */
    override fun canHandle(deeplink: SYDeeplink): Boolean {
        return deeplinkHandler.canHandle(deeplink)
    }

    override fun handle(deeplink: SYDeeplink): Boolean {
        return deeplinkHandler.handle(deeplink)
    }

    /**
     * The three push callbacks map to the listener's canHandle, onFCMMessageReceived and
     * didUserOpenPushNotification.
     */
    override fun canHandle(payload: FCMPayload): Boolean {
        return pushNotificationHandler.canHandle(payload)
    }

    override fun onReceiveRemoteNotification(payload: FCMPayload): Boolean {
        return pushNotificationHandler.onFCMMessageReceived(payload)
    }

    override fun destinationOnPushNotification(payload: FCMPayload): String? {
        return pushNotificationHandler.didUserOpenPushNotification(payload)
    }

    /**
     * Returns true only when a sheet is active and its top context is an Event with the same id. A
     * top sheet with another kind of context, or no active sheet, gives false.
     */
    private fun isEventOpened(event: Event): Boolean {
        if (BottomSheetService.shared.isSheetActive.value) {
            val currentEvent: Event? = BottomSheetService.shared.topLevelViewModelContext() as? Event
            if (currentEvent == null) {
                return false
            }
            if (currentEvent.id == event.id) {
                return true
            }
        }
        return false
    }

    /**
     * Only the event list store is reset. The calendar and event view models and the calendar
     * states are left as they are.
     */
    fun resetCacheAndRefresh() {
        eventListVMStore.reset()
    }

    /**
     * Uses the store's invalidateAll, which is separate from the reset used by
     * resetCacheAndRefresh.
     */
    fun inValidateAllEventListVMs() {
        this.eventListVMStore.invalidateAll()
    }

    // Module Data Methods
    val selectedCalendarIds: List<String>?
        get() = moduleData.getSelectedCalendarIds()

    /**
     * Each update changes one preference in moduleData and then saves the full moduleData, so
     * stored data always matches the in-memory values.
     */
    fun updateSelectedCalendarIds(selectedTeamIds: List<String>) {
        moduleData.saveSelectedCalendarIds(selectedTeamIds)
        saveModuleData(moduleData.moduleData())
    }

    /**
     * The games-only filter is read from moduleData on each access, so it reflects the latest
     * update without caching.
     */
    val calendarFilterGamesOnly: Boolean
        get() = moduleData.getCalendarFilterGamesOnly()

    fun updateCalendarFilterGamesOnly(value: Boolean) {
        moduleData.saveCalendarFilterGamesOnly(value)
        saveModuleData(moduleData.moduleData())
    }

    /**
     * The view mode is read from moduleData on each call. After resetModuleData clears it, this
     * returns whatever default moduleData gives for a null mode.
     */
    fun getCalendarViewMode(): CalendarViewMode =
        moduleData.getCalendarViewMode()

    fun updateCalendarViewMode(viewMode: CalendarViewMode) {
        moduleData.saveCalendarViewMode(viewMode)
        saveModuleData(moduleData.moduleData())
    }

    /**
     * Clears the view mode, selection and games filter, then saves them. It then copies the
     * resulting default view mode into the personal calendar state, creating that state if needed,
     * so the visible calendar matches the stored preference.
     */
    fun resetModuleData() {
        moduleData.calendarViewMode = null
        moduleData.clearSelection()
        moduleData.clearCalendarFilterGamesOnly()
        saveModuleData(moduleData.moduleData())
        getCalendar().calendarViewMode = getCalendarViewMode()
    }
}
