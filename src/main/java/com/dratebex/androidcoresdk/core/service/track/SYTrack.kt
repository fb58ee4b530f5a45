package com.dratebex.androidcoresdk.core.service.track

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.api.graphql.fragment.UserTrackingFragment

/* tracking support module - classes conforming to SYTrackDelegate will be called on each tracking call,
*  so we do not need to update it in each of those modules
* */
class SYTrack {
    /**
     * Every tracking call broadcasts to each module in SYModuleManager.modules that implements
     * SYTrackDelegate, in list order. An exception thrown by one delegate skips all later modules.
     */
    fun trackExperiment(eventName: String, config: RemoteConfigInfo) {
        for (module in SYModuleManager.shared.modules) {
            // Modules that are not delegates become null and are skipped below.
            val packet = if (module is SYTrackDelegate) module else null
            if (packet != null) {
                packet.onTrackExperiment(eventName, config)
            }
        }
    }

    /*
    eventName: event name
    parameters: dictionary of object
    */
    fun trackEvent(eventName: String, parameters: Map<String, Any>?) {
        // Null parameters are passed through unchanged, so delegates receive null rather than an
        // empty map.
        for (module in SYModuleManager.shared.modules) {
            val packet = if (module is SYTrackDelegate) module else null
            if (packet != null) {
                packet.onTrackEvent(eventName, parameters)
            }
        }
    }

    /*
    featureName: any naming to define a feature
    value: any string
    parameters: dictionary of object
    */
    fun trackFeatureUsage(featureName: String, value: String, parameters: Map<String, Any>?) {
        for (module in SYModuleManager.shared.modules) {
            val packet = if (module is SYTrackDelegate) module else null
            if (packet != null) {
                packet.onTrackFeatureUsage(featureName, value, parameters)
            }
        }
    }

    /*
    screenName: screen name
    customDimensionItems: dictionary of object
    */
    fun trackScreen(screenName: String, customDimensionItems: Map<String, Any>?) {
        for (module in SYModuleManager.shared.modules) {
            val packet = if (module is SYTrackDelegate) module else null
            if (packet != null) {
                packet.onTrackScreen(screenName, customDimensionItems)
            }
        }
    }

    /*
    eventName: event type
    notification: notification object
    */
    fun trackSystemEvent(eventName: String, notification: Any?) {
        for (module in SYModuleManager.shared.modules) {
            val packet = if (module is SYTrackDelegate) module else null
            if (packet != null) {
                packet.onTrackSystemEvent(eventName, notification)
            }
        }
    }

    /*
    userTracking: user tracking object
    */
    fun trackUser(userTracking: UserTrackingFragment?) {
        for (module in SYModuleManager.shared.modules) {
            val packet = if (module is SYTrackDelegate) module else null
            if (packet != null) {
                // This calls onSetupUser, not an onTrack method, and passes a null userTracking
                // through as is.
                packet.onSetupUser(userTracking)
            }
        }
    }

    companion object {
        /**
         * SYTrack holds no state of its own. The module list is read fresh on each call, so
         * modules added later receive subsequent calls.
         */
        val shared = SYTrack()
    }
}
