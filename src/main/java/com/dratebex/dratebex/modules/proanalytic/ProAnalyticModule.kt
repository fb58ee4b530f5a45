/*
 * Forwards SYTrackDelegate callbacks to every module that implements ProAnalyticModuleDelegate.
 * The module list is read from SYModuleManager on each call.
 */
package com.dratebex.dratebex.modules.proanalytic

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.track.SYTrackDelegate
import com.dratebex.api.graphql.fragment.UserTrackingFragment
import com.dratebex.dratebex.modules.proanalytic.data.DetectFirstFeatureUsage
import com.dratebex.dratebex.modules.proanalytic.domain.entities.ProAnalyticEvent
import com.dratebex.dratebex.modules.proanalytic.domain.usecases.DetectFirstFeatureUsageProtocol
import com.dratebex.dratebex.modules.proanalytic.domain.usecases.kFirstFeatureUsed

/**
 * Passes feature usage and the user setup on to every ProAnalyticModuleDelegate module; the first
 * feature ever used is also passed on once as a kFirstFeatureUsed event.
 */
class ProAnalyticModule : SYModule(), SYTrackDelegate {
    /**
     * Built with this module as its argument. Its isFirstUsage answer decides whether the extra
     * first-use event is sent.
     */
    private val detectFirstFeatureUsage: DetectFirstFeatureUsageProtocol = DetectFirstFeatureUsage(this)

    override fun onSetupUser(userTracking: UserTrackingFragment?) {
        SYModuleManager.shared.modules.forEach { module ->
            (module as? ProAnalyticModuleDelegate)?.onProUserSetup(userTracking)
        }
    }

    override fun onTrackFeatureUsage(featureName: String, value: String, parameters: Map<String, Any>?) {
        // This is checked once, before the loop, so every delegate sees the same answer and the
        // detector is asked only once per call.
        val isFirstUsage = detectFirstFeatureUsage.isFirstUsage(ProAnalyticEvent(featureName, parameters))
        SYModuleManager.shared.modules.forEach { module ->
            val delegate = module as? ProAnalyticModuleDelegate ?: return@forEach
            delegate.onProAnalyticEvent(featureName, value, parameters)
            if (isFirstUsage) {
                // For a first use, each delegate gets the normal event and then a
                // kFirstFeatureUsed event. That event's value is the feature name, and it carries
                // the same parameters.
                delegate.onProAnalyticEvent(kFirstFeatureUsed, featureName, parameters)
            }
        }
    }
}
