/*
 * Caches whether ads are on for the current user in one flag, recomputed from plan features on
 * session start or an explicit refresh and cleared at session end.
 */
package com.dratebex.androidcoresdk.core.service.AdService

import com.dratebex.androidcoresdk.architecture.model.Session

class SYAdService {

    companion object {
        val shared = SYAdService()
    }

    private var enabled = false

    /**
     * Null and false both skip recomputing and return the cached flag.
     */
    fun isFeatureActive(refresh: Boolean? = false): Boolean {
        if (refresh == true) {
            updateFeatureActive()
        }
        return enabled
    }

    fun onSessionEnd() {
        enabled = false
    }

    fun onSessionStartOrResume() {
        updateFeatureActive()
    }

    private fun updateFeatureActive() {
        val user = Session.shared.currentUser ?: run {
            enabled = false
            return
        }
        // Active only for plans that have POWERED_BY and lack NO_ADS
        enabled = user.planFeatures?.let { features ->
            "POWERED_BY" in features && "NO_ADS" !in features
        } == true
    }
}
