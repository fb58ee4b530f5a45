/*
 * Fetches promotional campaign assets for the loading, feed, chat list, team list and calendar
 * screens, keeps them in memory and draws them. Views and taps are reported back through
 * SYPoweredByModuleAPI.shared. SDK lifecycle, feed, permission and custom-view callbacks are
 * forwarded to six helper objects, and each helper gets a back-reference to this module when it is
 * built. A persisted data object stores the last fetch time and the last loading-screen time, and
 * both are compared against one shared interval. The fetchAdAndBroadcast extension drives a full
 * refresh: it loads the loading-screen asset first, passes it to every CampaignAssetHandler
 * module, stores the fetch time and then loads the four in-app screen assets.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.architecture.feed.SYFeedDatasource
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarCustomViewProvider
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListCustomTopViewProvider
import com.dratebex.androidcoresdk.core.modules.homefeed.SYFeedEventDelegate
import com.dratebex.androidcoresdk.core.modules.poweredby.view.DefaultPoweredByView
import com.dratebex.androidcoresdk.core.modules.team.TeamListCustomViewProvider
import com.dratebex.androidcoresdk.core.service.AdService.SYAdService
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each interface is implemented by pure forwarding to the matching constructor helper, so changing
 * behaviour means changing the helper. The defaults build fresh helpers, and tests can inject
 * others.
 */
class SYPoweredByModule(
    private val appDelegate: SYPoweredByAppDelegate = SYPoweredByAppDelegate(),
    private val feedEventHandler: SYPoweredByFeedEventHandler = SYPoweredByFeedEventHandler(),
    private val permProvider: SYPoweredByPermissionProvider = SYPoweredByPermissionProvider(),
    private val chatListCustomViewProvider: PoweredByCustomChatListTopViewProvider = PoweredByCustomChatListTopViewProvider(),
    private val teamListCustomViewProvider: PoweredByCustomTeamListViewProvider = PoweredByCustomTeamListViewProvider(),
    private val calendarCustomViewProvider: PoweredByCustomCalendarViewProvider = PoweredByCustomCalendarViewProvider()
) : SYModule(),
    SYApplicationDelegate,
    SYFeedEventDelegate,
    SYPermissionProvider,
    ChatListCustomTopViewProvider,
    TeamListCustomViewProvider,
    CalendarCustomViewProvider
{
    // Holds the defaults until onModuleLoad merges saved values into it with parseFrom, so
    // needToRefreshAd called earlier sees no saved date.
    private var data: SYPoweredByModuleData = SYPoweredByModuleData()
    // These per-screen asset fields stay null until a fetch returns a non-null asset. A later null
    // result or a failed fetch keeps the previously stored asset.
    var chatScreenAssetDisplay: CampaignAssetDisplay? = null
    var teamScreenAssetDisplay: CampaignAssetDisplay? = null
    var calendarScreenAssetDisplay: CampaignAssetDisplay? = null
    var feedScreenAssetDisplay: CampaignAssetDisplay? = null
    var loadingScreenAssetDisplay: CampaignAssetDisplay? = null

    // Public
    val customScope = CoroutineScope(Job())

    // Wires each helper's back-reference before any SDK callback can reach it, so the helpers can
    // call into this module.
    init {
        appDelegate.theModule = this
        feedEventHandler.theModule = this
        permProvider.theModule = this
        chatListCustomViewProvider.theModule = this
        teamListCustomViewProvider.theModule = this
        calendarCustomViewProvider.theModule = this
    }

    // ---------------------------
    // CHAT CUSTOM VIEW
    // ---------------------------
    @Composable
    override fun CustomChatListTopView() {
        chatListCustomViewProvider.CustomChatListTopView()
    }

    override fun onBeforeLoadingChatListScreen() {
        chatListCustomViewProvider.onBeforeLoadingChatListScreen()
    }

    // ---------------------------
    // TEAM CUSTOM VIEW
    // ---------------------------
    @Composable
    override fun CustomTeamListTopView() {
        teamListCustomViewProvider.CustomTeamListTopView()
    }

    override fun onBeforeLoadingTeamListView() {
        teamListCustomViewProvider.onBeforeLoadingTeamListView()
    }

    // ---------------------------
    // CALENDAR CUSTOM VIEW
    // ---------------------------
    @Composable
    override fun CustomCalendarTopView() {
        calendarCustomViewProvider.CustomCalendarTopView()
    }

    override fun onBeforeLoadingCalendarView() {
        calendarCustomViewProvider.onBeforeLoadingCalendarView()
    }

    // ---------------------------
    // UTILS
    // ---------------------------

    /*
    Event:
    - campaign is clicked: Error?
    - campaign is seen: Error?
     */
    suspend fun setCampaignAssetClicked (
        assetDisplay: CampaignAssetDisplay
    ): Error? {
        // Exceptions come back as a returned Error rather than being thrown. PoweredByViewFor
        // treats any non-null result as a failed report.
        return try {
            SYPoweredByModuleAPI.shared.setCampaignAssetClicked(assetDisplay)
        } catch (e: Exception) {
            Error(e.localizedMessage)
        }
    }

    suspend fun setCampaignAssetViewed (
        assetDisplay: CampaignAssetDisplay
    ): Error? {
        return try {
            SYPoweredByModuleAPI.shared.setCampaignAssetViewed(assetDisplay)
        } catch (e: Exception) {
            Error(e.localizedMessage)
        }
    }

    /*
    Need to fetch a campaign asset when:
    - view opens && cache validity has elapsed since the last fetching
     */
    suspend fun loadAssetsForFeedScreen() {
        // Does no time check itself. fetchAdAndBroadcast decides with needToRefreshAd whether a
        // round of fetches happens at all.
        try {
            val data = SYPoweredByModuleAPI.shared.fetchCampaignAsset(CampaignAssetLocation.mainFeedScreen)
            if (data !== null) {
                feedScreenAssetDisplay = data
            }
        } catch (e: Exception) {
            // The localized message can be null, so a fixed text is logged instead. The stored
            // asset is left as it was.
            Log.e("SYPoweredByModule", e.localizedMessage ?: "Unknown error")
        }
    }

    suspend fun loadAssetsForChatListScreen() {
        try {
            val data = SYPoweredByModuleAPI.shared.fetchCampaignAsset(CampaignAssetLocation.chatListScreen)
            if (data !== null) {
                chatScreenAssetDisplay = data
            }
        } catch (e: Exception) {
            Log.e("SYPoweredByModule", e.localizedMessage ?: "Unknown error")
        }
    }

    suspend fun loadAssetsForTeamScreen() {
        try {
            val data = SYPoweredByModuleAPI.shared.fetchCampaignAsset(CampaignAssetLocation.teamListScreen)
            if (data !== null) {
                teamScreenAssetDisplay = data
            }
        } catch (e: Exception) {
            Log.e("SYPoweredByModule", e.localizedMessage ?: "Unknown error")
        }
    }

    suspend fun loadAssetsForCalendarScreen() {
        try {
            val data = SYPoweredByModuleAPI.shared.fetchCampaignAsset(CampaignAssetLocation.calendarScreen)
            if (data !== null) {
                calendarScreenAssetDisplay = data
            }
        } catch (e: Exception) {
            Log.e("SYPoweredByModule", e.localizedMessage ?: "Unknown error")
        }
    }

    suspend fun loadLoadingScreenAsset() {
        try {
            val data = SYPoweredByModuleAPI.shared.fetchCampaignAsset(CampaignAssetLocation.loadingScreen)
            if (data !== null) {
                loadingScreenAssetDisplay = data
            }
        } catch (e: Exception) {
            Log.e("SYPoweredByModule", e.localizedMessage ?: "Unknown error")
        }
    }

    // Updates the in-memory date and then persists it, so onModuleLoad can restore it after a
    // restart.
    fun updateLastFetchTime () {
        data.updateLastFetchTime()
        saveModuleData(data.moduleData())
    }

    // Persisted in the same way as the fetch time. needToShowLoadingScreen reads this value back.
    fun updateLastLoadingScreenTime () {
        data.updateLastLoadingScreenTime()
        saveModuleData(data.moduleData())
    }

    /**
     * Checks if the cache validity period has passed.
     */
    fun needToRefreshAd (): Boolean {
        // A missing date means nothing has been fetched yet, so a refresh is needed. The
        // comparison is strict and counts whole seconds: with an interval of 3600, an age of 3601
        // s returns true and an age of exactly 3600 s returns false.
        val lastUpdateDate = data.lastUpdateDate() ?: return true
        val duration = Duration.between(lastUpdateDate, ZonedDateTime.now())
        val durationInSeconds = duration.seconds

        return durationInSeconds > data.interval
    }

    /**
     * Checks if the loading screen validity period has passed.
     */
    fun needToShowLoadingScreen (): Boolean {
        // Uses the same data.interval as the ad refresh check, so both windows always have the
        // same length.
        val lastLoadingScreenDate = data.lastLoadingScreenDate() ?: return true
        val duration = Duration.between(lastLoadingScreenDate, ZonedDateTime.now())
        val durationInSeconds = duration.seconds

        return durationInSeconds > data.interval
    }

    @Composable
    fun PoweredByViewFor (screen: CampaignAssetLocation) {
        // Any location without a branch below leaves this null, and nothing is drawn for it.
        var assetDisplay: CampaignAssetDisplay? = null

        when (screen) {
            CampaignAssetLocation.loadingScreen -> {
                assetDisplay = loadingScreenAssetDisplay
            }
            CampaignAssetLocation.chatListScreen -> {
                assetDisplay = chatScreenAssetDisplay
            }
            CampaignAssetLocation.mainFeedScreen -> {
                assetDisplay = feedScreenAssetDisplay
            }
            CampaignAssetLocation.teamListScreen -> {
                assetDisplay = teamScreenAssetDisplay
            }
            CampaignAssetLocation.calendarScreen -> {
                assetDisplay = calendarScreenAssetDisplay
            }
            else -> {}
        }

        // The view is rendered only when an asset is stored. LaunchedEffect is keyed on the asset
        // object, so the viewed report runs once per distinct asset while this is composed and
        // runs again when a new asset replaces it.
        assetDisplay?.also { display ->
            LaunchedEffect(display) {
                setCampaignAssetViewed(display)
            }

            // The image argument is always the same bundled drawable, whatever the asset is.
            DefaultPoweredByView(
                image = R.drawable.cover_image_sample,
                assetDisplay = display,
                onTap = { tappedDisplay ->
                    if (!tappedDisplay.clicked) {
                        // The flag is set synchronously, before the coroutine starts, so a second
                        // tap while the report is in flight is ignored.
                        tappedDisplay.clicked = true
                        // Call campaign has been clicked
                        customScope.launch {
                            val error = setCampaignAssetClicked(tappedDisplay)

                            // The flag stays set only when the report returned no error. A failed
                            // report resets `clicked` to false, so the next tap tries again.
                            if (error != null) {
                                tappedDisplay.clicked = false
                            }
                        }
                    }
                }
            )
        }
    }

    // ---------------------------
    // MODULE API MAPPINGS
    // ---------------------------
    override fun onModuleLoad(moduleMan: SYModuleManager) {
        // The base class runs first, then any saved data is loaded. A null result means nothing
        // was saved, and the defaults stay in place.
        super.onModuleLoad(moduleMan)
        val data = loadModuleData()
        // The local name data shadows the field, so the field is reached through the qualified
        // this.
        data?.apply {
            this@SYPoweredByModule.data.parseFrom(this)
        }
    }

    // Feed callbacks go to feedEventHandler unchanged, with the same arguments.
    override fun onBeforeLoadingFeed(feedDataSource: SYFeedDatasource) {
        feedEventHandler.onBeforeLoadingFeed(feedDataSource)
    }

    // Application and session lifecycle callbacks from here down go to appDelegate.
    override fun onBeforeSessionEnd(logoutToken: String?) {
        appDelegate.onBeforeSessionEnd(logoutToken)
    }

    override fun applicationDidReceiveMemoryWarning() {
        appDelegate.applicationDidReceiveMemoryWarning()
    }

    override fun onAppBecomeActive() {
        appDelegate.onAppBecomeActive()
    }

    override fun onApplicationStart() {
        appDelegate.onApplicationStart()
    }

    override fun onSessionEnd(logoutToken: String?) {
        appDelegate.onSessionEnd(logoutToken)
    }

    override fun onSessionExpire() {
        appDelegate.onSessionExpire()
    }

    override fun onSessionResume() {
        appDelegate.onSessionResume()
    }

    override fun onSessionStart() {
        appDelegate.onSessionStart()
    }

    override fun onLoadPost(post: Post, feedIndex: Int?, feedDataSource: SYFeedDatasource) {
        feedEventHandler.onLoadPost(post, feedIndex, feedDataSource)
    }

    override fun onViewAppear(post: Post) {
        feedEventHandler.onViewAppear(post)
    }

    override fun onViewDisappear(post: Post) {
        feedEventHandler.onViewDisappear(post)
    }

    override fun viewWillRender(post: Post) {
        feedEventHandler.viewWillRender(post)
    }

    // Permission queries return whatever permProvider returns, including null.
    override fun syFeatureToPermission(feature: String): SYPermission? {
        return permProvider.syFeatureToPermission(feature)
    }

    override fun sySubscriptionPlanToPermission(planId: String): List<SYPermission>? {
        return permProvider.sySubscriptionPlanToPermission(planId)
    }

    override fun syTeamFeatureToPermission(feature: String, team: Team): SYPermission? {
        return permProvider.syTeamFeatureToPermission(feature, team)
    }

    override fun syUserToPermissions(user: User): List<SYPermission>? {
        return permProvider.syUserToPermissions(user)
    }

    override fun permissions(): List<SYPermission> {
        return permProvider.permissions()
    }
}

/**
 * The guards below run synchronously on the caller's thread. All the fetching happens later inside
 * customScope.
 */
fun SYPoweredByModule.fetchAdAndBroadcast() {
    // When the ad feature is inactive, nothing is fetched or broadcast, and no time is stored.
    if (!SYAdService.shared.isFeatureActive()) {
        return
    }

    // The fetch is skipped only when a loading-screen image is already held and the interval has
    // not passed. A missing image forces a fetch even inside the interval.
    if (loadingScreenAssetDisplay?.uiImage != null && !needToRefreshAd()) {
        return
    }

    // The steps run one after another in a single coroutine, each suspending call finishing before
    // the next starts.
    customScope.launch {
        loadLoadingScreenAsset()

        // This reads the field after the load. If the fetch failed or returned null, it holds the
        // previous asset, and that asset is broadcast again.
        val macDisplay = this@fetchAdAndBroadcast.loadingScreenAssetDisplay
        val url = macDisplay?.viewUrl

        if (macDisplay != null && url != null) {
            this@fetchAdAndBroadcast.let { selfWeak ->
                for (module in SYModuleManager.shared.modules) {
                    // Only registered modules that implement CampaignAssetHandler get the asset
                    // and its view URL. The broadcast is skipped when either one is null.
                    if (module is CampaignAssetHandler) {
                        module.onCampaignAssetDownload(macDisplay, url)
                    }
                }
            }
        }
        // The fetch time is stored once the loading-screen step finishes, whether or not it
        // produced an asset, and before the four screen fetches run.
        this@fetchAdAndBroadcast.updateLastFetchTime()
        // The four screen assets load in sequence. A failure in one is logged inside its method
        // and does not stop the others.
        loadAssetsForFeedScreen()

        loadAssetsForChatListScreen()

        loadAssetsForTeamScreen()

        loadAssetsForCalendarScreen()
    }
}
