/*
 * Forwards tracking calls to Firebase Analytics. User setup becomes user properties plus a user
 * ID, and events, experiments and screen views become logged events. Every payload is flattened
 * into a Bundle of strings, with a timestamp from SYMoment taken at call time. User setup also
 * gathers extra properties from each registered module that provides them, through
 * SYModuleManager.
 */
package com.dratebex.androidcoresdk.core.modules.GoogleFirebaseAnalytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.track.RemoteConfigInfo
import com.dratebex.androidcoresdk.core.service.track.SYTrackDelegate
import com.dratebex.androidcoresdk.core.service.track.SYTrackUserPropProvider
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.api.graphql.fragment.UserTrackingFragment

import java.time.ZonedDateTime

import com.google.firebase.Firebase

import com.google.firebase.analytics.analytics

class SYFirebaseAnalyticModule: SYModule(), SYTrackDelegate {

    override fun onSetupUser(userTracking: UserTrackingFragment?) {
        // A null tracking fragment sets nothing: no properties, no user ID and no
        // setUserProperties event.
        userTracking ?: return

        // Missing values fall back to "false", or to an empty string for sports and teamIds, so
        // every key is always set; for example a null isCoach is stored as userIsCoach = "false".
        val userPropsDatas = mapOf(
            "createdGroup" to (userTracking.createdGroup ?: false).toString(),
            "createdTeam" to (userTracking.createdTeam ?: false).toString(),
            "userIsAdmin" to (userTracking.isAdmin ?: false).toString(),
            "userIsPhotographer" to (userTracking.isPhotographer ?: false).toString(),
            "userIsCoach" to (userTracking.isCoach ?: false).toString(),
            "userIsPlayer" to (userTracking.isPlayer ?: false).toString(),
            "userIsParent" to (userTracking.isParent ?: false).toString(),
            "userIsOther" to (userTracking.isOther ?: false).toString(),
            "adminTeamsCount" to (userTracking.adminTeamsCount ?: false).toString(),
            "adminMembersCount" to (userTracking.adminMembersCount ?: false).toString(),

            "sports" to (userTracking.sports ?: ""),
            "teamIds" to (userTracking.teamIds ?: ""),

            "hasVideo" to (userTracking.hasVideo ?: false).toString(),
        )

        // with analytics
        userPropsDatas.forEach{(key, value) ->
            Firebase.analytics.setUserProperty(key, value)
        }

        // from module
        SYModuleManager.shared.modules.forEach { module ->
            (module as? SYTrackUserPropProvider)?.getTrackUserProp()?.forEach { (key, value) ->
                Firebase.analytics.setUserProperty(key, value.toString())
            }
        }

        // setUserId
        Firebase.analytics.setUserId(userTracking.id)

        // Logged last, after the properties and user ID are set, as a marker event with no
        // parameters.
        Firebase.analytics.logEvent("setUserProperties", null)
    }

    override fun onTrackEvent(eventName: String, parameters: Map<String, Any>?) {
        val eventData = mutableMapOf<String, Any>()

        parameters?.let { eventData.putAll(it) }

        // Written after the caller's parameters, so this replaces any timestamp the caller passed;
        // if formatting returns null, an empty string is stored.
        eventData["timestamp"] = SYMoment.stringFromDate(ZonedDateTime.now()) ?: ""

        val bundle = Bundle()
        // Every value becomes a string: Strings are copied as they are and anything else goes
        // through toString, so an Int 3 arrives as "3".
        eventData.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }

        Firebase.analytics.logEvent(eventName, bundle)
    }

    override fun onTrackExperiment(eventName: String, config: RemoteConfigInfo) {
        // A null isInExperiment counts as not in the experiment, so nothing is set or logged.
        if (config.isInExperiment != true) return

        // The tracking key and the variation ID must both be non-null; if either is missing, no
        // property is set and no event is logged.
        config.experimentTrackingKey?.let { experiment_id ->
            config.experimentVariationId?.let { variation_id ->

                Firebase.analytics.setUserProperty("experiment_id", experiment_id)
                Firebase.analytics.setUserProperty("variation_id", variation_id)

                val eventData = mutableMapOf<String, Any>()
                eventData["experiment_id"] = experiment_id
                eventData["variation_id"] = variation_id
                eventData["timestamp"] = SYMoment.stringFromDate(ZonedDateTime.now()) ?: ""

                val bundle = Bundle()
                eventData.forEach { (key, value) ->
                    when (value) {
                        is String -> bundle.putString(key, value)
                        else -> bundle.putString(key, value.toString())
                    }
                }

                Firebase.analytics.logEvent(eventName, bundle)
            }
        }
    }

    override fun onTrackScreen(screenName: String, customDimensionItems: Map<String, Any>?) {
        val eventData = mutableMapOf<String, Any>()
        customDimensionItems?.let { eventData.putAll(it) }
        // pageName and timestamp are written after the custom items, so they replace any custom
        // entry with the same key.
        eventData["pageName"] = screenName
        eventData["timestamp"] = SYMoment.stringFromDate(ZonedDateTime.now()) ?: ""

        val bundle = Bundle()
        // Set before the loop, so a custom item whose key matches the screen class or screen name
        // parameter replaces these values.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        eventData.forEach { (key, value) ->
            when (value) {
                is String -> bundle.putString(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Only the screenshot notification name is mapped; any other event name is ignored, and the
     * notification object is never read.
     */
    override fun onTrackSystemEvent(eventName: String, notification: Any?) {
        when (eventName) {
            "userDidTakeScreenshotNotification" -> Firebase.analytics.logEvent("userDidTakeScreenshot", null)
        }
    }
}
