package com.dratebex.androidcoresdk.core.service.track

import com.dratebex.api.graphql.fragment.UserTrackingFragment

/* tracking delegate
   on tracking call you can modify/ delegate/ ignore the call
*/
interface SYTrackDelegate {
    // tracking user identification
    fun onSetupUser(userTracking: UserTrackingFragment?) {}

    // event tracking
    fun onTrackEvent(eventName: String, parameters: Map<String, Any>?) {}

    // experiment tracking
    fun onTrackExperiment(eventName: String, config: RemoteConfigInfo) {}

    // in-apps feature tracking
    fun onTrackFeatureUsage(
        featureName: String,
        value: String,
        parameters: Map<String, Any>?
    ) {
    }

    // screen display
    fun onTrackScreen(screenName: String, customDimensionItems: Map<String, Any>?) {}

    // system event tracking
    fun onTrackSystemEvent(eventName: String, notification: Any?) {}
}
