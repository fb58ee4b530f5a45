/*
 * Mirrors the app's tracking calls into Intercom as a SYTrackDelegate. Events and screen views
 * become Intercom events carrying the caller's parameters plus a formatted timestamp. Screenshots
 * become a single fixed event. Experiment assignments are written to the Intercom user as the
 * lastExperiment custom attribute.
 */
package com.dratebex.dratebex.modules.intercom

import android.util.Log
import com.dratebex.androidcoresdk.core.service.track.RemoteConfigInfo
import com.dratebex.androidcoresdk.core.service.track.SYTrackDelegate
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.api.graphql.fragment.UserTrackingFragment
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import java.time.ZonedDateTime

class SYIntercomModuleTrack(val theModule: SYIntercomModule) : SYTrackDelegate {

    /**
     * Example Intercom.client().logEvent("myEvent", mapOf(
     *     "string" to "Value",
     *     "integer" to 1234,
     *     "boolean" to true,
     *     "date" to Date(),
     *     "time" to 1603195815
     * ))
     */
    override fun onTrackEvent(eventName: String, parameters: Map<String, Any>?) {
        // IAP events are never forwarded to Intercom.
        if (eventName == "IAP") return

        // Parameters are copied into a mutable map so the timestamp can be added. A caller key
        // named "timestamp" is overwritten, and if formatting yields null the value is an empty
        // string.
        var theInformation = mutableMapOf<String, Any>()
        parameters?.forEach { key, value ->
            theInformation[key] = value
        }
        val theDateFormatter = SYMoment.stringFromDate(ZonedDateTime.now())
        theInformation["timestamp"] = theDateFormatter ?: ""
        Intercom.client().logEvent(eventName, theInformation)
    }

    override fun onTrackScreen(screenName: String, customDimensionItems: Map<String, Any>?) {
        var theInformation = mutableMapOf<String, Any>()
        customDimensionItems?.forEach { key, value ->
            theInformation[key] = value
        }
        // Set after the copy, so screenName wins over any "pageName" key in customDimensionItems.
        theInformation["pageName"] = screenName
        val theDateFormatter = SYMoment.stringFromDate(ZonedDateTime.now())
        theInformation["timestamp"] = theDateFormatter ?: ""
        Intercom.client().logEvent("pageVisited", theInformation)
    }

    override fun onTrackSystemEvent(eventName: String, notification: Any?) {
        // All other system events are ignored.
        if (eventName == "userDidTakeScreenshotNotification") Intercom.client()
            .logEvent("userDidTakeScreenshot")
    }

    override fun onSetupUser(userTracking: UserTrackingFragment?) {
    }


    val isoDateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    override fun onTrackExperiment(eventName: String, config: RemoteConfigInfo) {
        // A null isInExperiment returns just as false does. The three fields below must also be
        // non-null.
        if (!(config.isInExperiment ?: return)) {
            return
        }

        val trackingKey = config.experimentTrackingKey ?: return
        val variationId = config.experimentVariationId ?: return
        val value = config.value ?: return

        // For example, key "onboarding", variation "B" and value "true" give "onboarding-B-true".
        val experimentString ="$trackingKey-$variationId-$value"

        // Only the most recent experiment is kept, because each call overwrites the same
        // attribute.
        val userAttributes = UserAttributes.Builder()
            .withCustomAttribute("lastExperiment", experimentString)
            .build()

        val intercom = Intercom.client()
        // The result is only logged. A failure does not retry or change any state.
        intercom.updateUser(userAttributes, object : IntercomStatusCallback {
            override fun onSuccess() {
                Log.d("Intercom", "Updating user experimental attributes has been successful!")
            }

            override fun onFailure(intercomError: IntercomError) {
                Log.e("Intercom", intercomError.errorMessage)
            }
        })
    }

}
