/*
 * Logs analytics events to Statsig and starts the Statsig client once a user is known. Events are
 * sent with every parameter value turned into a string. User setup picks a Statsig tier from the
 * app environment. It then runs initialization on a coroutine scope owned by this handler, so the
 * caller does not wait for it.
 */
package com.dratebex.dratebex.modules.statsig

import android.app.Application
import com.dratebex.androidcoresdk.Configuration
import com.dratebex.androidcoresdk.SYEnvironment
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.api.graphql.fragment.UserTrackingFragment
import com.dratebex.dratebex.modules.proanalytic.ProAnalyticModuleDelegate
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigOptions
import com.statsig.androidsdk.StatsigUser
import com.statsig.androidsdk.Tier
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StatsigModuleTrackHandler: ProAnalyticModuleDelegate {
    var theModule: StatsigModule? = null
    /**
     * Backed by a plain Job, so the scope lives as long as this handler; nothing here cancels it.
     */
    val customScope = CoroutineScope(Job())

    override fun onProAnalyticEvent(
        featureName: String,
        value: String,
        parameters: Map<String, Any>?
    ) {
        Statsig.logEvent(
            featureName,
            value,
            parameters?.mapValues { it.value.toString() }
        )
    }

    override fun onProUserSetup(userTracking: UserTrackingFragment?) {
        // Setup does nothing unless the app context is an Application, tracking data is given and
        // that data carries an id.
        val application = SYApplication.shared.appContext as? Application ?: return
        val tracking = userTracking ?: return
        val userId = tracking.id ?: return
        
        // Determine Statsig tier based on environment
        val tier = when (Configuration.environment()) {
            SYEnvironment.Local, SYEnvironment.Dev, SYEnvironment.Sandbox -> Tier.DEVELOPMENT
            SYEnvironment.Stage -> Tier.STAGING
            SYEnvironment.Prod, SYEnvironment.Release -> Tier.PRODUCTION
        }

        val options = StatsigOptions().apply {
            setTier(tier)
        }

        customScope.launch {
            Statsig.initialize(
                application,
                Configuration.environment().statsigAPIKey(),
                StatsigUser(userId),
                options
            )
        }
    }
}
