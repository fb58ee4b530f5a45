/*
 * Holds the state behind an alert list screen: a paged list of alerts, the pending friend
 * requests, a hide-read checkbox, and flags that Compose observes through mutableStateOf. Paging
 * goes through fetchAlerts. refreshData resets the page counter and calls it with refresh set.
 * onViewAppear, setNeedRefreshData, handleAlertAction and onMarkAllReadTouchUp all reload through
 * refreshData, so a fetch already running is not restarted. Failures are mostly returned as Error
 * values instead of thrown. The hide-read preference and the unread count both go through the
 * SYAlertListModule found in SYModuleManager.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view

import android.content.ContentValues.TAG
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.core.architecture.SYModuleData
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.SYModulePreference
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.foundation.FriendRequest
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertListModule
import com.dratebex.androidcoresdk.core.modules.friend.SYFriendModule
import com.dratebex.androidcoresdk.core.service.AlertService
import com.dratebex.androidcoresdk.core.service.FriendService
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.SYMoment
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateList

class AlertListViewModel : ViewModel() {
    private val hasUnreadAlertsState = mutableStateOf(false)
    private var hasUnreadAlerts: Boolean
        get() = hasUnreadAlertsState.value
        set(value) {
            hasUnreadAlertsState.value = value
        }
    /**
     * Set by onViewAppear and onViewDisappear; setNeedRefreshData uses it to choose between
     * fetching now and deferring through needRefresh.
     */
    private var isViewVisible: Boolean = false

    /**
     * Number of the last page requested, counted from 1; 0 means nothing is loaded yet.
     */
    private var page : Int = 0
    private val perPage : Int = 10
    private var canGetMoreData : Boolean = true

    private val hideReadOption = "hideReadOption"

    /**
     * Starts true, and reset sets it true again, so the next onViewAppear loads data once.
     */
    private var needRefresh: Boolean = true
    private var _didInitialFetch: Boolean = false

    var alerts = SnapshotStateList<Alert>()

    private val fetchingInProgressState = mutableStateOf(false)
    var fetchingInProgress : Boolean
        get() = fetchingInProgressState.value
        set(value) { fetchingInProgressState.value = value }

    var listRefreshing : Boolean = false

    private val errorMessageState = mutableStateOf<Error?>(null)
    var errorMessage : Error?
        get() = errorMessageState.value
        set(value) {
            errorMessageState.value = value
        }
    var hideRead = mutableStateOf(SYCheckboxStatus.NotSelected) // 隐藏已读通知默认值
    var friendRequests = SnapshotStateList<FriendRequest>() //子列表
    var centerItemIndex = 0 // 默认第一个通知为当前

    private var isUpdatingUnreadAlert = false

    /**
     * The server call comes first. If it throws, the Error is returned and local alerts stay
     * unchanged. After success, only alerts whose viewedAt is empty get stamped, so alerts already
     * read keep their timestamps.
     */
    private suspend fun markAllRead() : Error? {
        try {
            AlertService.shared.setAllNotificationViewed()
        } catch (e: java.lang.Exception) {
            print("Exception: $e")
            return Error(e)
        }

        alerts.iterator().forEach { alert ->
            if (alert.viewedAt.value.isEmpty()) {
                markAlertViewedLocally(alert)
            }
        }
        return null
    }

    fun didInitialFetch() : Boolean {
        return this._didInitialFetch

    }

    /**
     * With refresh, the list is emptied and page 1 is requested. Without it, the next page is
     * appended. Example: after page 2, a plain call requests page 3 with perPage 10.
     */
    suspend fun fetchAlerts(refresh: Boolean = false) : Error? {
        fetchingInProgress = true
        errorMessage = null
        if (!_didInitialFetch) {
            _didInitialFetch = true
        }
        if (refresh) {
            page = 0
            listRefreshing = true
            alerts.removeAll { true }
        }

        page += 1
        var pageLoaded = false

        return try {
            // An empty page (null) still goes on to the friend requests below.
            val resAlerts =
                AlertService.shared.getAlerts(perPage = perPage, page = page) ?: ArrayList()
            // A page of 10 items leaves more to load; a page of 7 marks the end.
            canGetMoreData = resAlerts.size >= perPage

            alerts.addAll(resAlerts)
            pageLoaded = true

            // Friend requests are reloaded from page 1 on every fetch, including loads of later
            // alert pages, and are deduplicated by id.
            friendRequests.clear()
            val resFriendRequests =
                AlertService.shared.geFriendRequests(page = 1)
            resFriendRequests.forEach { item ->
                if (!friendRequests.any { it.id == item.id }) friendRequests.add(item)
            }
            null
        } catch (e: Exception) {
            // If the alert page was already added and only the friend request call failed, page
            // keeps its value. Otherwise it is rolled back so the next call retries the same page.
            if (!pageLoaded) page -= 1
            val error = Error(e.localizedMessage)
            error
        } finally {
            // The finally block clears the busy flags on both success and failure.
            fetchingInProgress = false
            if (refresh) {
                listRefreshing = false
            }
        }

    }

    /**
     * Button 0 accepts the team invite and any other value rejects it. A missing token returns an
     * Error before any call. After the server call, the unread count is synced and the list
     * refreshed, and the first Error returned stops the remaining steps. Only an accepted invite
     * is tracked.
     */
    suspend fun handleAlertAction(item: Alert, button: Int) : Error? {
        return try {
            val token = item.teamConfirmToken ?: return Error("Team token not found")
            when (button) {
                0 -> {
                    // yes button
                    val teamService = TeamService.shared
                    val team = teamService.acceptTeamInvite(token)
                    return if (team == null)
                        Error("Team not found")
                    else {
                        val error = syncUnreadAlertCount()
                        if (error != null) return error

                        val error2 = refreshData()
                        if (error2 != null) return error2

                        // Track team join event
                        val parameters = mapOf("method" to "teamInvite")
                        SYTrack.shared.trackEvent("teamJoin", parameters)
                        null
                    }

                }
                else -> {
                    //no button
                    val error = TeamService.shared.rejectTeamInvite(token)
                    if (error != null) return error

                    val error3 = syncUnreadAlertCount()
                    if (error3 != null) return error3

                    val error4 = refreshData()
                    if (error4 != null) return error4
                    return null

                }
            }

        } catch (e: Exception) {
            //catch and return
            Error(e.localizedMessage)
        }
    }

    /**
     * Returns the value of acceptFriend for button 0. It returns null after a rejection, for a
     * missing token, when no SYFriendModule is registered, or on an exception, which is logged.
     */
    suspend fun handleFriendRequestAction(request: FriendRequest, button: Int) : String? {
        val friendToken = request.token ?: return null
        val module = SYModuleManager.shared.findModule("SYFriendModule") as? SYFriendModule ?: return null
        return try {
            if (button == 0) FriendService.shared.acceptFriend(friendToken)
            else {
                FriendService.shared.rejectFriend(token = friendToken)
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, e.localizedMessage ?: "Unknown error")
            null
        }
    }

    fun isTheLastItem(viewItemIndex: Int) : Boolean {
        // With an empty list, size-1 is -1, so no valid index matches.
        return alerts.size-1 == viewItemIndex
    }

    fun loadHideReadOption() {
        // The unchecked cast requires SYAlertListModule to be registered under this name.
        val module = SYModuleManager.shared.findModule("SYAlertListModule") as SYAlertListModule
        val moduleData = module.loadModuleData()
        val isHideRead = moduleData?.valueFor(hideReadOption)
        if (isHideRead!=null) {
            // toBoolean yields true only for "true", ignoring case; any other stored text gives
            // NotSelected. A missing value leaves the checkbox as it is.
            hideRead.value = if (isHideRead.toBoolean()) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected
        }
    }

    suspend fun onMarkAllReadTouchUp() {
        val error = this.markAllRead()
        // On failure the list is neither refreshed nor the count synced.
        if (error != null) return

        this.refreshData()
        this.syncUnreadAlertCount()
    }

    suspend fun onViewAppear() {
        isViewVisible = true
        loadHideReadOption()
        if (needRefresh) {
            // Cleared before the fetch, so later appearances skip loading until reset or
            // setNeedRefreshData sets it again.
            needRefresh = false
            // The Error from refreshData, or null, is what the view shows.
            this.errorMessage = this.refreshData()
        }
        SYTrack.shared.trackScreen("alertsView", null)
    }

    fun onViewDisappear() {
        isViewVisible = false
    }

    suspend fun refreshData() : Error? {
        // While a fetch runs, this returns null without fetching, so callers cannot tell a skipped
        // refresh from a successful one.
        if (!fetchingInProgress) {
            page = 0
            canGetMoreData = true
            return fetchAlerts(true)
        }
        return null
    }

    /**
     * Returns the list state to its starting values, so the next onViewAppear reloads.
     */
    fun reset() {
        page = 0
        friendRequests.clear()
        alerts.clear()
        canGetMoreData = false
        listRefreshing = false
        errorMessage = null
        canGetMoreData = true
        needRefresh = true
        isViewVisible = false
    }

    fun saveHideReadOption() : Boolean {
        val module = SYModuleManager.shared.findModule("SYAlertListModule") as SYAlertListModule
        val isOn = (hideRead.value == SYCheckboxStatus.Selected)
        val moduleData = SYModuleData(listOf(
            SYModulePreference(
                key = hideReadOption,
                value = isOn.toString()
            )
        ))
        return module.saveModuleData(moduleData)
    }

    fun setAlertViewed(alert: Alert) {
        // Launched in viewModelScope, so the caller does not wait. Alerts without an id are
        // ignored, and the local mark follows only a successful server call.
        viewModelScope.launch {
            val alertId = alert.id
            if (alertId != null) {
                try {
                    AlertService.shared.setNotificationViewed(alertId)
                    markAlertViewedLocally(alert)
                } catch (e: Exception) {
                    Log.e(TAG, e.localizedMessage ?: "Unknown error")
                }
            }
        }
    }

    private fun markAlertViewedLocally(alert: Alert) {
        // A null time string stores an empty viewedAt, which markAllRead still treats as unread.
        alert.viewedAt.value = SYMoment.getUTCChatDateStringNow() ?: ""
        alert.update(alert)
    }

    suspend fun setNeedRefreshData() {
        // Refreshes at once while the view is shown; otherwise the refresh waits for the next
        // onViewAppear.
        if (isViewVisible) {
            this.refreshData()
        } else {
            needRefresh = true
        }
    }

    suspend fun syncUnreadAlertCount() : Error? {
        // Calls that overlap a running update return null and do nothing.
        if (isUpdatingUnreadAlert) {
            return null
        }

        val alertListModule = SYModuleManager.shared.findModule("SYAlertListModule") as? SYAlertListModule
            ?: return Error("SYAlertListModule not found")

        isUpdatingUnreadAlert = true
        alertListModule.updateUnreadAlerts()
        isUpdatingUnreadAlert = false

        return null
    }
}
