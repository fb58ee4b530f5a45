/*
 * Declares the preference key and the contract for deciding whether an event is the first recorded
 * feature usage.
 */
package com.dratebex.dratebex.modules.proanalytic.domain.usecases

import com.dratebex.dratebex.modules.proanalytic.domain.entities.ProAnalyticEvent

val kFirstFeatureUsed = "first_feature_used"

interface DetectFirstFeatureUsageProtocol {
    fun isFirstUsage(event: ProAnalyticEvent): Boolean
}
