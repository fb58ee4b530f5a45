/*
 * Receives pro-analytic callbacks from the module system and hands each one, unchanged, to its
 * track handler, which does the Statsig work.
 */
package com.dratebex.dratebex.modules.statsig

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.api.graphql.fragment.UserTrackingFragment
import com.dratebex.dratebex.modules.proanalytic.ProAnalyticModuleDelegate

class StatsigModule(
    private val trackHandler: StatsigModuleTrackHandler = StatsigModuleTrackHandler()
): SYModule(), ProAnalyticModuleDelegate {

    init {
        // Gives the handler a back-reference to this module as soon as the module is built.
        trackHandler.theModule = this
    }

    override fun onProAnalyticEvent(
        featureName: String,
        value: String,
        parameters: Map<String, Any>?
    ) {
        trackHandler.onProAnalyticEvent(featureName, value, parameters)
    }

    override fun onProUserSetup(userTracking: UserTrackingFragment?) {
        trackHandler.onProUserSetup(userTracking)
    }
}
