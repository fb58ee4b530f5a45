package com.dratebex.dratebex.modules.proanalytic

import com.dratebex.api.graphql.fragment.UserTrackingFragment

/**
 * Modules that receive the feature-usage events and the user setup that ProAnalyticModule passes on.
 */
interface ProAnalyticModuleDelegate {
    fun onProAnalyticEvent(featureName: String, value: String, parameters: Map<String, Any>?)

    fun onProUserSetup(userTracking: UserTrackingFragment?)
}
