/*
 * Acts as the SDK's calendar module: alert, localization, deep-link and push-notification calls
 * are each forwarded to a helper object that is created lazily on first use. The module also
 * caches view models and calendar states, keyed by event id or team id. Each cache entry is built
 * the first time it is requested and reused on later requests. When a session ends, reset clears
 * these caches so the next session rebuilds them.
 */
package com.dratebex.androidcoresdk.core.modules.calendar

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertHandler
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventListVMStore
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventListViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.agenda.AgendaViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarState
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendarList.CalendarListViewModel
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.EventAttendanceViewModel
import com.dratebex.androidcoresdk.core.modules.pushnotification.PushNotificationListener
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeepLinkHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.localization.LocalizationServiceProvider
import com.dratebex.androidcoresdk.core.service.pushnotification.FCMPayload
import java.time.YearMonth

class SYCalendarModule :
    SYModule(),
    SYAlertHandler,
    LocalizationServiceProvider,
    SYApplicationDelegate,
    SYDeepLinkHandler,
    PushNotificationListener {

    /**
     * Each helper is built on the first call that needs it; the deep-link and push helpers receive
     * this module so they can reach its view models.
     */
    private val alertHandler by lazy { SYCalendarModuleAlertHandler() }
    private val localizationProvider: LocalizationServiceProvider by lazy { SYCalendarModuleLocalizeProvider() }
    private val deeplinkHandler by lazy { SYCalendarModuleDeeplinkHandler(this) }
    /**
     * Holds one EventViewModel per event id, shared by every caller until reset clears the map.
     */
    private val eventVMs = mutableMapOf<String, EventViewModel>()
    private val calendarStates = mutableMapOf<String, CalendarState>()
    /**
     * Kept outside calendarStates because that map's keys are non-null team ids.
     */
    private var personalCalendarState: CalendarState? = null
    private val eventListVMStore = EventListVMStore()
    val pushNotificationHandler by lazy { SYCalendarModulePushNotificationListener(this) }

    var agendaVM = AgendaViewModel()
    private var calendarListViewModel: CalendarListViewModel? = null

    /**
     * agendaVM and the calendar list view model are reset in place rather than replaced, so code
     * already holding them keeps valid references; the safe call skips a list view model that was
     * never created.
     */
    fun reset() {
        agendaVM.reset()
        eventVMs.clear()
        eventListVMStore.reset()
        calendarListViewModel?.reset()
        calendarStates.clear()
        personalCalendarState = null

    }

    /**
     * Clears only the event list cache; event view models and calendar states survive.
     */
    fun resetCacheAndRefresh() {
        eventListVMStore.reset()
    }

    override fun canHandleAlert(alert: Alert): Boolean {
        return alertHandler.canHandleAlert(alert)
    }

    override fun destination(alert: Alert): String? {
        return alertHandler.destination(alert)
    }

    override fun canOpenDetail(alert: Alert): Boolean {
        return alertHandler.canOpenDetail(alert)
    }

    @Composable
    override fun formattedMessageView(alert: Alert) {
        alertHandler.formattedMessageView(alert)
    }

    override fun canLocalize(baseString: String): Boolean {
        return localizationProvider.canLocalize(baseString)
    }

    override fun localizedString(baseString: String): String {
        return localizationProvider.localizedString(baseString)
    }

    override fun onApplicationStart() {

    }

    override fun onSessionStart() {

    }

    /**
     * Clearing everything here stops cached calendar data from one session carrying into the next.
     */
    override fun onSessionEnd(logoutToken: String?) {
        reset()
    }

    override fun onSessionResume() {

    }

    override fun canHandle(deeplink: SYDeeplink): Boolean {
        return deeplinkHandler.canHandle(deeplink)
    }

    override fun handle(deeplink: SYDeeplink): Boolean {
        return deeplinkHandler.handle(deeplink)
    }

    override fun onReceiveRemoteNotification(payload: FCMPayload): Boolean {
        return pushNotificationHandler.onFCMMessageReceived(payload = payload)
    }

    override fun canHandle(payload: FCMPayload): Boolean {
        return pushNotificationHandler.canHandle(payload = payload)
    }

    override fun destinationOnPushNotification(payload: FCMPayload): String? {
        return pushNotificationHandler.didUserOpenPushNotification(payload = payload)
    }

    /**
     * The store's middle argument is always null from this entry point, so only the month and the
     * lead/trailing flag vary.
     */
    fun getEventListVM(date: YearMonth, includingLeadTrailingDates: Boolean): EventListViewModel {
        return eventListVMStore.eventListVM(date, null, includingLeadTrailingDates)
    }

    /**
     * Created on first read and then returned unchanged on every later read.
     */
    val calendarListVM: CalendarListViewModel
        get() {
            if (calendarListViewModel == null) {
                calendarListViewModel = CalendarListViewModel()
            }
            return calendarListViewModel!!
        }


    // A null team id refers to the user's personal calendar
    fun getCalendarState(teamId: String? = null): CalendarState {
        // A null id returns from the whole function inside run, so the map code below only ever
        // sees a non-null id; calling getCalendarState() twice yields the same object built with
        // CalendarState(null).
        teamId ?: run {
            if (personalCalendarState == null) {
                personalCalendarState = CalendarState(null)
            }
            return personalCalendarState!!
        }
        // For example, getCalendarState("t1") creates and stores CalendarState("t1") once, and a
        // second call returns that same instance.
        if (calendarStates[teamId] == null) {
            calendarStates[teamId] = CalendarState(teamId)
        }
        return calendarStates[teamId]!!
    }

    /**
     * Returns the cached view model when present; otherwise it creates one for this id and stores
     * it, so later calls with the same id share it.
     */
    fun getEventVM(eventId: String): EventViewModel {
        var eventVM = eventVMs[eventId]
        if (eventVM != null) return eventVM
        eventVM = EventViewModel(eventId)
        eventVMs[eventId] = eventVM
        return eventVM
    }

    fun customEventAttendanceVM(event: Event): EventAttendanceViewModel? { return null }
}
