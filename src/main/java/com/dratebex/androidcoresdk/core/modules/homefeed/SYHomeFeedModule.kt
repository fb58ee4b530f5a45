/*
 * Hooks the home feed into the app's module system. It implements many handler interfaces and
 * forwards most of those calls to helper objects: alerts, localization, timeline subscriptions,
 * feed events, team events and navigation. It owns the feed view model and creates the
 * scheduled-posts view model on demand. On session start or resume it adds a per-user session
 * count and saves it as module data. It then fetches the feed, and the fetch callback finishes the
 * setup. On session end it clears that in-memory state.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

import android.util.Size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYMenuLabel
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleData
import com.dratebex.androidcoresdk.core.architecture.SYModulePreference
import com.dratebex.androidcoresdk.core.architecture.SYTopAppBarConfiguration
import com.dratebex.androidcoresdk.core.foundation.Alert
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertHandler
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.homefeed.view.HomeFeedDatasource
import com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost.ScheduledPostsViewModel
import com.dratebex.androidcoresdk.core.modules.singlepost.SYSinglePostModuleEvent
import com.dratebex.androidcoresdk.core.modules.timelineSubscription.SYTLSubscriptionResponseHandler
import com.dratebex.androidcoresdk.core.modules.timelineSubscription.SYTimelineNotification
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.feed.FeedServiceEventHandler
import com.dratebex.androidcoresdk.core.service.localization.LocalizationServiceProvider
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType
import com.dratebex.androidcoresdk.core.service.team.TeamServiceEventHandler
import com.dratebex.androidcoresdk.utils.SYRuntime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * The default navigation helper is created per module instance and is linked back to this module
 * in init.
 */
class SYHomeFeedModule(
    private val navigationProvider: SYHomeFeedModuleCustomNavigation = SYHomeFeedModuleCustomNavigation()
) : SYModule(),
    SYAlertHandler,
    SYSinglePostModuleEvent,
    SYMenuItemProvider,
    LocalizationServiceProvider,
    SYTLSubscriptionResponseHandler,
    ToolbarItemContainer,
    FeedServiceEventHandler,
    SYApplicationDelegate,
    TeamServiceEventHandler,
    CustomNavigationProvider {

    //---- Local values
    val customScope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Declared as var, but reset() only calls reset on it, so the same instance and its data
     * source outlive a logout.
     */
    var feedViewModel: FeedViewModel = FeedViewModel(HomeFeedDatasource())

    init {
        // Sets the helper's back-reference during construction, before any nav graph can be built
        // through it in customNavGraph.
        navigationProvider.theModule = this
    }

    //---- Alert Handler
    private val alertHandler: SYHomeFeedModuleAlertHandler by lazy {
        // Lazy, so the alert helper is created on the first alert call rather than with the
        // module.
        SYHomeFeedModuleAlertHandler()
    }

    override fun destination(alert: Alert): String? = this.alertHandler.destination(alert)
    @Composable
    override fun formattedMessageView(alert: Alert) = this.alertHandler.formattedMessageView(alert)
    override fun canHandleAlert(alert: Alert): Boolean = this.alertHandler.canHandleAlert(alert)

    //-- Module
    private val theMenuItem =
        SYMenuItem(
            this.moduleID, SYMenuItemType.both,
            iconNameSelected = R.drawable.home_filled,
            iconNameNormal = R.drawable.home,
            imageSize = Size(58, 55),
            title = "HOME", provider = this, weight = 0,
        )
    /**
     * The item carries moduleID, weight 0 and both icon ids; MenuItemView force-unwraps those
     * icons, so they must stay set here.
     */
    override fun menuItem(): SYMenuItem = this.theMenuItem

    @Composable
    override fun MenuItemView(selected: Boolean) {
        // On Wear OS a fixed home icon with the localized feed label is shown and the selected
        // state is ignored.
        if(SYRuntime.shared.isWearOS){
            return SYMenuLabel(
                image = painterResource(id = R.drawable.home),
                text = stringResource(R.string.menu_feed)
            )
        } else {
            return Icon(
                painter = if (selected) {
                    // The selected and normal icons are picked from theMenuItem on each
                    // recomposition.
                    painterResource(id = this@SYHomeFeedModule.theMenuItem.iconNameSelected!!)
                } else {
                    painterResource(id = this@SYHomeFeedModule.theMenuItem.iconNameNormal!!)
                },
                contentDescription = "Navigation Icon"
            )
        }

    }

    //---- LocalizationServiceProvider
    private val localizationProvider: LocalizationServiceProvider by lazy {
        SYHomeFeedModuleLocalizeProvider()
    }

    /**
     * Localization is answered entirely by the lazily created provider.
     */
    override fun canLocalize(baseString: String): Boolean =
        this.localizationProvider.canLocalize(baseString)

    override fun localizedString(baseString: String): String =
        this.localizationProvider.localizedString(baseString)

    //---- Post Subscriber
    private val subscriber = SYHomeFeedModuleSubscriber(this)
    /**
     * The subscriber is built during construction with this, so fields declared below it are still
     * unset when it receives the reference.
     */
    override fun onTLSubscriptionResponse(noti: SYTimelineNotification) {
        this.subscriber.onTLSubscriptionResponse(noti)
    }

    //---- Custom Nav
    override fun menuItemPath(): String = "mainfeed"

    override fun customNavGraph(builder: NavGraphBuilder, controller: NavHostController, appStateVM: MyAppStateViewModel) {
        // The module adds no routes itself; the helper owns the whole graph contribution.
        this.navigationProvider.customNavGraph(builder, controller, appStateVM)
    }

    //---- Feed Service
    val feedEventHandler: SYHomeFeedModuleFeedEventHandler by lazy { SYHomeFeedModuleFeedEventHandler(this) }
    /**
     * The scheduled flag is passed through as-is, null included.
     */
    override fun didCreatePost(postIds: List<String>, isScheduled: Boolean?) = this.feedEventHandler.didCreatePost(postIds, isScheduled)
    override fun didPostDelete(postId: String) = this.feedEventHandler.didPostDelete(postId)

    //----- Local Values
    var moduleData = SYHomeFeedModuleData()

    var scheduledPostVM: ScheduledPostsViewModel? = null
    /**
     * Creates the view model on first read and caches it; after reset() nulls the cache, the next
     * read builds a fresh one.
     */
    val scheduledPostViewModel: ScheduledPostsViewModel
        get() {
            if (this.scheduledPostVM == null) {
                this.scheduledPostVM = ScheduledPostsViewModel()
            }
            return this.scheduledPostVM!!
        }

    //---- Toolbar Item
    override fun updateToolbarItem() {
        // Replaces the whole shared button list each time rather than merging with the previous
        // actions.
        SYTopAppBarConfiguration.shared.customBarButtons.value = this.collectTopAppBarActions()
    }

    //---- Team Event
    val teamServiceEventHandler = SYHomeFeedTeamServiceEventHandler(this)
    override fun didJoinTeam(teamId: String) = this.teamServiceEventHandler.didJoinTeam(teamId)
    override fun didLeaveTeam(teamId: String) = this.teamServiceEventHandler.didLeaveTeam(teamId)
    override fun didDeleteTeam(teamId: String) = this.teamServiceEventHandler.didDeleteTeam(teamId)
    override fun didRemoveUserFromTeam(teamId: String, teamMemberId: String?) = this.teamServiceEventHandler.didRemoveUserFromTeam(teamId, teamMemberId)

    /**
     * Does nothing without a signed-in user. It merges the stored data into memory and updates the
     * count for that user, then saves only the sessionCount preference. That value is stored as
     * text, or "0" when the key is missing.
     */
    fun addSessionCount() {
        Session.shared.currentUser?.userId?.let { userId ->
            val currentModuleData = this.loadModuleData()
            if (currentModuleData != null) {
                moduleData.parseFrom(currentModuleData)
            }
            moduleData.addSessionCount(userId)
            val countInt = moduleData.data["sessionCount"] ?: 0
            this.saveModuleData(
                SYModuleData(
                    listOf(SYModulePreference("sessionCount", countInt.toString()))
                )
            )
        }
    }

    /**
     * Reads only the in-memory data and returns 0 when no user is signed in.
     */
    fun currentSessionCount(): Int {
        val userId = Session.shared.currentUser?.userId
        return if (userId != null) {
            moduleData.getSessionCount(userId)
        } else {
            0
        }
    }

    //---- Custom Event Handler
    override fun onFetchNewPost(postId: String) {
        // Only Wear OS inserts a fetched post straight into the feed; other platforms ignore this
        // event.
        if (SYRuntime.shared.isWearOS) {
            feedViewModel.addPostsFrom(mutableListOf(postId))
        }
    }

    /**
     * Likes are applied on every platform.
     */
    override fun onFecthLike(postId: String) {
        this.feedViewModel.addLikeFrom(postId)
    }

    override fun onAppBecomeActive() {
        // Without a signed-in user, it returns before the scheduled sync and the silent feed
        // update.
        Session.shared.currentUser?.userId ?: run {
            return
        }
        // A sync is started only when none is running, so overlapping syncs are not started;
        // reading the property may create the view model.
        if (this.scheduledPostViewModel.fetchingInProgress == false) {
            this.scheduledPostViewModel.syncScheduledPosts()
        }
        feedViewModel.updateFeedSilentlyIfNeeded()
    }

    override fun onApplicationStart() {}

    override fun onSingleTap(isCurrentTabActive: Boolean) {
        // Both tap kinds set the scroll flag only on the active tab, and only when it is false, so
        // repeated taps change nothing until it is cleared.
        if (isCurrentTabActive && feedViewModel.scrollBackToTop == false) {
            feedViewModel.scrollBackToTop = true
        }
    }

    override fun onDoubleTap(isCurrentTabActive: Boolean) {
        if (isCurrentTabActive && feedViewModel.scrollBackToTop == false) {
            feedViewModel.scrollBackToTop = true
        }
    }

    override fun onViewBackEvent() {
        // Uses the SYMenuItemProvider default explicitly, since this class inherits from several
        // supertypes.
        super<SYMenuItemProvider>.onViewBackEvent()
    }

    //---- Reset
    override fun onSessionEnd(logoutToken: String?) {
        // The logout token is ignored here.
        this.reset()
    }

    override fun onSessionStart() {
        // Add a session
        this@SYHomeFeedModule.addSessionCount()
        // The count is added before fetching, so resetSessionCountIfNeeded in the callback sees
        // the new value. The welcome card check runs before any reset of that count.
        this@SYHomeFeedModule.feedViewModel.fetchFeed(
            true
        ) {
            this@SYHomeFeedModule.feedViewModel.showWelcomeCardIfNeeded()
            this@SYHomeFeedModule.resetSessionCountIfNeeded()
            // The initial fetch is marked done only once this callback runs, after the fetch has
            // finished.
            this@SYHomeFeedModule.feedViewModel.dataSource.didInitialFetch = true
            if (this@SYHomeFeedModule.scheduledPostViewModel.fetchingInProgress == false) {
                this@SYHomeFeedModule.scheduledPostViewModel.syncScheduledPosts()
            }
        }
    }

    override fun onSessionResume() {
        // Add a session
        this@SYHomeFeedModule.addSessionCount()
        // Same sequence as onSessionStart: count, fetch, then the welcome card, count reset,
        // initial-fetch flag and scheduled sync.
        this@SYHomeFeedModule.feedViewModel.fetchFeed(
            true
        ) {
            this@SYHomeFeedModule.feedViewModel.showWelcomeCardIfNeeded()
            this@SYHomeFeedModule.resetSessionCountIfNeeded()
            this@SYHomeFeedModule.feedViewModel.dataSource.didInitialFetch = true
            if (this@SYHomeFeedModule.scheduledPostViewModel.fetchingInProgress == false) {
                this@SYHomeFeedModule.scheduledPostViewModel.syncScheduledPosts()
            }
        }
    }

    /**
     * Clears memory only. The stored module data stays, so the next addSessionCount reloads it.
     */
    fun reset() {
        this.feedViewModel.reset()
        this.scheduledPostVM = null
        this.moduleData.reset()
    }

    fun resetSessionCountIfNeeded() {
        // Strictly greater than 5: a count of 6 clears both the memory copy and the stored data,
        // while 5 keeps them.
        if (this.currentSessionCount() > 5) {
            this.moduleData.reset()
            this.removeModuleData()
        }
    }
}
