/*
 * Relays app and session lifecycle events to each module in SYModuleManager.shared that implements
 * SYApplicationDelegate, and tracks foreground state from activity callbacks. Each on* method
 * walks the module list in order and skips modules without that interface. Only onBecomeActive and
 * isInBackground are driven from here, and only after setupActivityLifecycleCallbacks has been
 * called with the Application. Every other hook must be called from outside.
 */
package com.dratebex.androidcoresdk.core.service

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager

class ApplicationService {
    /**
     * Starts true until the first activity resumes. It flips on each pause and resume, so it is
     * briefly true while one activity hands over to another.
     */
    var isInBackground: Boolean = true

    companion object{
        val shared = ApplicationService()
    }

    fun onApplicationStart(){
        for (module in SYModuleManager.shared.modules) {
            ((module as? SYApplicationDelegate))?.let { it.onApplicationStart() }
        }
    }

    fun onBecomeActive(){
        for (module in SYModuleManager.shared.modules) {
            ((module as? SYApplicationDelegate))?.let { it.onAppBecomeActive() }
        }
    }

    /**
     * The logout token is passed to each delegate unchanged, null included.
     */
    fun onBeforeSessionEnd(logoutToken:String?){
        for (module in SYModuleManager.shared.modules) {
            ((module as? SYApplicationDelegate))?.let { it.onBeforeSessionEnd(logoutToken) }
        }
    }

    fun onSessionEnd(logoutToken:String?){
        for (module in SYModuleManager.shared.modules) {
            ((module as? SYApplicationDelegate))?.let { it.onSessionEnd(logoutToken) }
        }
    }

    fun onSessionExpire(){
        for (module in SYModuleManager.shared.modules) {
            ((module as? SYApplicationDelegate))?.let { it.onSessionExpire() }
        }
    }

    fun onSessionResume(){
        for (module in SYModuleManager.shared.modules) {
            ((module as? SYApplicationDelegate))?.let { it.onSessionResume() }
        }
    }

    fun onSessionStart(){
        for (module in SYModuleManager.shared.modules) {
            ((module as? SYApplicationDelegate))?.let { it.onSessionStart() }
        }
    }

    fun setupActivityLifecycleCallbacks(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Counted for this Application's own activities.
            private var startedActivities = 0
            // Starts true, so the first resume after registration reports onBecomeActive even if
            // no start was counted.
            private var returningFromBackground = true

            override fun onActivityPaused(activity: Activity) {
                isInBackground = true
            }

            override fun onActivityResumed(activity: Activity) {
                isInBackground = false
                // Example: the first start moves the count from 0 to 1 and sets the flag, so the
                // resume fires onBecomeActive once. Opening a second activity moves the count from
                // 1 to 2 without setting the flag, so there is no second call. Once every activity
                // has stopped and the count is back to 0, the next start sets the flag again.
                if (returningFromBackground) {
                    returningFromBackground = false
                    onBecomeActive()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0) returningFromBackground = true
            }
            override fun onActivityStopped(activity: Activity) {
                // The guard stops the count going below zero when stops arrive for activities that
                // started before registration.
                if (startedActivities > 0) startedActivities--
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
