/*
 * Starts the app process: it points shared singletons at the application context, registers a
 * fixed list of feature modules with SYModuleManager, and then starts application-level services.
 * It also acts as Coil's ImageLoaderFactory, so the app-wide image loader comes from SYCache.
 * Inside onCreate the steps run in a fixed sequence: context first, then version data, then the
 * SYApplication fields, then every addModule call, and after all of them the ApplicationService
 * and MediaService calls. The companion object keeps the context for code that has no Context of
 * its own.
 */
package com.dratebex.dratebex

import android.app.Application
import android.content.Context

import com.dratebex.androidcoresdk.CoreSDK
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.GoogleCrashlytic.GoogleCrashlyticModule
import com.dratebex.androidcoresdk.core.modules.GoogleFirebase.SYFirebaseModule
import com.dratebex.androidcoresdk.core.modules.GoogleFirebaseAnalytics.SYFirebaseAnalyticModule
import com.dratebex.androidcoresdk.core.modules.alertlist.SYAlertListModule
import com.dratebex.androidcoresdk.core.modules.bigteam.SYBigTeamModule
import com.dratebex.androidcoresdk.core.modules.cache.SYCacheModule
import com.dratebex.androidcoresdk.core.modules.calendar.SYCalendarModule
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.modules.chatmessagereaction.SYChatMessageReactionModule
import com.dratebex.androidcoresdk.core.modules.chatwebsocket.SYChatWebSocketModule
import com.dratebex.androidcoresdk.core.modules.comment.SYCommentModule
import com.dratebex.androidcoresdk.core.modules.community.SYCommunityModule
import com.dratebex.androidcoresdk.core.modules.folder.SYFolderModule
import com.dratebex.androidcoresdk.core.modules.friend.SYFriendModule
import com.dratebex.androidcoresdk.core.modules.gif.SYGIFModule
import com.dratebex.androidcoresdk.core.modules.homefeed.SYHomeFeedModule
import com.dratebex.androidcoresdk.core.modules.media.SYMediaModule
import com.dratebex.androidcoresdk.core.modules.networkmonitor.SYNetworkMonitorModule
import com.dratebex.androidcoresdk.core.modules.onboarding.SYOnboardingModule
import com.dratebex.androidcoresdk.core.modules.pinnedChat.SYPinnedChatModule
import com.dratebex.androidcoresdk.core.modules.plan.SYPlanModule
import com.dratebex.androidcoresdk.core.modules.poll.SYPollModule
import com.dratebex.androidcoresdk.core.modules.poweredby.SYPoweredByModule
import com.dratebex.androidcoresdk.core.modules.profile.SYProfileModule
import com.dratebex.androidcoresdk.core.modules.pushnotification.SYPushNotificationModule
import com.dratebex.androidcoresdk.core.modules.remoteconfig.SYRemoteConfigModule
import com.dratebex.androidcoresdk.core.modules.singlepost.SYSinglePostModule
import com.dratebex.androidcoresdk.core.modules.sponsoredpost.SYSponsoredPostModule
import com.dratebex.androidcoresdk.core.modules.sypost.SYPostModule
import com.dratebex.androidcoresdk.core.modules.system.SYSystemModule
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.modules.timelineSubscription.SYTLSubscriptionModule
import com.dratebex.androidcoresdk.core.modules.viewedChat.SYViewedChatModule
import com.dratebex.androidcoresdk.core.modules.viewedPost.SYViewedPostModule
import com.dratebex.androidcoresdk.core.service.ApplicationService
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.dratebex.modules.calendarUI.SYCalendarUIModule
import com.dratebex.dratebex.modules.intercom.SYIntercomModule
import com.dratebex.dratebex.modules.loadingScreen.LoadingScreenModule
import com.dratebex.dratebex.modules.loginmethod.AppleLoginMethodProvider
import com.dratebex.dratebex.modules.loginmethod.GoogleLoginMethodProvider
import com.dratebex.dratebex.modules.notifications.NotificationModule
import com.dratebex.dratebex.modules.passkey.SYPasskeyModule
import com.dratebex.dratebex.modules.posthog.PostHogModule
import com.dratebex.dratebex.modules.proanalytic.ProAnalyticModule
import com.dratebex.dratebex.modules.procalendar.ProCalendarModule
import com.dratebex.dratebex.modules.promedia.ProMediaModule
import com.dratebex.dratebex.modules.proplan.ProPlanModule
import com.dratebex.dratebex.modules.revenuecat.RevenueCatModule
import com.dratebex.dratebex.modules.scheduledmessages.ScheduledMessagesModule
import com.dratebex.dratebex.modules.search.SYSearchModule
import com.dratebex.dratebex.modules.statsig.StatsigModule
import com.dratebex.dratebex.modules.userAttributes.UserAttributesModule
import com.dratebex.dratebex.modules.videoautoplay.SYVideoAutoPlayModule

import coil.ImageLoader
import coil.ImageLoaderFactory

/**
 * Declared open so other Application classes can extend it and inherit this startup sequence;
 * Android runs onCreate only for the Application class named in the manifest.
 */
open class AndroidMainApplication : Application(),
    ImageLoaderFactory {

    /**
     * Because this Application implements ImageLoaderFactory, Coil calls this when it first needs
     * its singleton ImageLoader and reuses the result. It is built from applicationContext, so the
     * loader holds no shorter-lived context.
     */
    override fun newImageLoader(): ImageLoader {
        return SYCache.shared.createImageCache(applicationContext)
    }

    override fun onCreate() {
        super.onCreate()
        // This is stored in the companion first, so appContext returns a value for the rest of
        // startup. Before this line runs, appContext is null.
        context = applicationContext

        // The !! throws a NullPointerException if context is null; it was assigned from
        // applicationContext one step earlier.
        CoreSDK.setApplicationContext(context!!)
        // The version name, a numeric value, an environment label and a fourth string are passed
        // as literals. They are fixed at build time and change only by editing this call.
        CoreSDK.setApplicationVersion(
            "4.6.1",
            1781619193,
            "prod",
            "unknown"
        )

        // Both fields are set before any module is constructed or added, so module constructors
        // and addModule calls run after SYApplication holds them.
        SYApplication.shared.appContext = applicationContext
        SYApplication.shared.theApplication = this
        // Each module is a new instance, added once per process start, and this run of calls fixes
        // the order in which modules reach SYModuleManager. The list mixes core SDK modules with
        // modules from this app's own modules package. To add or drop a feature, edit its line
        // here.
        SYModuleManager.shared.addModule(SYAlertListModule())
        SYModuleManager.shared.addModule(SYBigTeamModule())
        SYModuleManager.shared.addModule(SYCalendarModule())
        SYModuleManager.shared.addModule(SYCalendarUIModule())
        SYModuleManager.shared.addModule(SYCacheModule())
        SYModuleManager.shared.addModule(SYChatModule())
        SYModuleManager.shared.addModule(SYCommentModule())
        SYModuleManager.shared.addModule(SYCommunityModule())
        SYModuleManager.shared.addModule(SYFolderModule())
        SYModuleManager.shared.addModule(SYFriendModule())
        SYModuleManager.shared.addModule(SYHomeFeedModule())
        SYModuleManager.shared.addModule(SYIntercomModule())
        SYModuleManager.shared.addModule(SYMediaModule())
        SYModuleManager.shared.addModule(NotificationModule())
        SYModuleManager.shared.addModule(GoogleLoginMethodProvider())
        SYModuleManager.shared.addModule(AppleLoginMethodProvider())
        SYModuleManager.shared.addModule(StatsigModule())
        SYModuleManager.shared.addModule(PostHogModule())
        SYModuleManager.shared.addModule(SYOnboardingModule())
        SYModuleManager.shared.addModule(SYPinnedChatModule())
        SYModuleManager.shared.addModule(SYPlanModule())
        SYModuleManager.shared.addModule(SYPollModule())
        SYModuleManager.shared.addModule(SYPostModule())
        SYModuleManager.shared.addModule(SYPoweredByModule())
        SYModuleManager.shared.addModule(SYProfileModule())
        SYModuleManager.shared.addModule(SYPushNotificationModule())
        SYModuleManager.shared.addModule(SYRemoteConfigModule())
        SYModuleManager.shared.addModule(SYSearchModule())
        SYModuleManager.shared.addModule(SYSinglePostModule())
        SYModuleManager.shared.addModule(SYSponsoredPostModule())
        SYModuleManager.shared.addModule(SYTLSubscriptionModule())
        SYModuleManager.shared.addModule(SYTeamModule())
        SYModuleManager.shared.addModule(SYViewedPostModule())
        SYModuleManager.shared.addModule(SYViewedChatModule())
        SYModuleManager.shared.addModule(SYChatWebSocketModule())
        SYModuleManager.shared.addModule(SYChatMessageReactionModule())
        SYModuleManager.shared.addModule(SYGIFModule())
        SYModuleManager.shared.addModule(SYSystemModule())
        SYModuleManager.shared.addModule(SYNetworkMonitorModule())
        SYModuleManager.shared.addModule(UserAttributesModule())
        SYModuleManager.shared.addModule(SYFirebaseModule())
        SYModuleManager.shared.addModule(SYFirebaseAnalyticModule())
        SYModuleManager.shared.addModule(GoogleCrashlyticModule())
        SYModuleManager.shared.addModule(SYVideoAutoPlayModule())
        SYModuleManager.shared.addModule(SYPasskeyModule())
        SYModuleManager.shared.addModule(ProCalendarModule())
        SYModuleManager.shared.addModule(ProMediaModule())
        SYModuleManager.shared.addModule(ProPlanModule())
        SYModuleManager.shared.addModule(ScheduledMessagesModule())
        SYModuleManager.shared.addModule(ProAnalyticModule())
        SYModuleManager.shared.addModule(LoadingScreenModule())
        SYModuleManager.shared.addModule(RevenueCatModule())
        // This is called only after the last addModule, so the start hook runs with every module
        // above already registered.
        ApplicationService.shared.onApplicationStart()
        // Passing this Application lets ApplicationService register activity lifecycle callbacks
        // on it; those callbacks see activities created after this point.
        ApplicationService.shared.setupActivityLifecycleCallbacks(this)
        // This runs last, after every module has been added.
        MediaService.shared.collectCustomMediaProviders()
    }

    companion object {
        /**
         * Holds only the application context, which lives as long as the process, so this static
         * field keeps no activity alive. It is private, so only onCreate assigns it.
         */
        private var context: Context? = null

        /**
         * Read-only access for other code; it is nullable because it stays null until onCreate has
         * run.
         */
        val appContext: Context?
            get() = context
    }
}
