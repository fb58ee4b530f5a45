package com.dratebex.dratebex.modules.proanalytic.data

import com.dratebex.androidcoresdk.core.architecture.SYModuleData
import com.dratebex.androidcoresdk.core.architecture.SYModulePreference
import com.dratebex.dratebex.modules.proanalytic.ProAnalyticModule
import com.dratebex.dratebex.modules.proanalytic.domain.entities.ProAnalyticEvent
import com.dratebex.dratebex.modules.proanalytic.domain.usecases.DetectFirstFeatureUsageProtocol
import com.dratebex.dratebex.modules.proanalytic.domain.usecases.kFirstFeatureUsed

/**
 * Returns true once per stored module data: the first call records the event's feature name, later
 * calls see the record and return false.
 */
class DetectFirstFeatureUsage(val module: ProAnalyticModule) : DetectFirstFeatureUsageProtocol {
    override fun isFirstUsage(event: ProAnalyticEvent): Boolean {
        // Load current module data
        val moduleData = module.loadModuleData()
        
        // If module data exists, check if first feature used is already in preferences
        if (moduleData != null) {
            // Only the key is matched, so any recorded feature name makes later events return
            // false, whatever their own featureName.
            val firstFeatureUsedPreference = moduleData.preferences.find { it.key == kFirstFeatureUsed }
            if (firstFeatureUsedPreference != null) {
                // A first used feature has already been recorded
                return false
            }
        }
        
        // Create preference for first feature used with feature name
        val preference = SYModulePreference(kFirstFeatureUsed, event.featureName)
        
        // Save the preference to module data
        module.saveModuleData(SYModuleData(listOf(preference)))
        
        // This is the first feature used
        return true
    }
}
