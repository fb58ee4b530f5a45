package com.dratebex.androidcoresdk.core.service

/**
 * Callbacks for application and session lifecycle events.
 */
interface SYApplicationDelegate {
    /**
     * Called when the application starts.
     */
    fun onApplicationStart()

    /**
     * Called when a session starts.
     */
    fun onSessionStart()

    /**
     * Called when a session resumes.
     */
    fun onSessionResume()

    /**
     * Called when the session has ended.
     */
    fun onSessionEnd(logoutToken: String?)

    /**
     * Called before the session ends.
     */
    fun onBeforeSessionEnd(logoutToken: String?) {

    }

    /**
     * Called when the session has expired.
     */
    fun onSessionExpire() {

    }

    /**
     * Called when the application becomes active.
     */
    fun onAppBecomeActive() {

    }

    /**
     * Called when the system is low on memory.
     */
    fun applicationDidReceiveMemoryWarning() {

    }
}
