/*
 * Keeps the module's one stored setting, the dark mode preference, as a key/value
 * SYModulePreference under "darkMode". parseFrom loads it from stored module data, setDarkMode
 * replaces it and returns the data to persist, moduleData packs it back up, and reset drops it.
 * Readers go through darkModePreference, which applies the permission check first.
 */
package com.dratebex.dratebex.modules.proplan

import com.dratebex.androidcoresdk.core.architecture.SYModuleData
import com.dratebex.androidcoresdk.core.architecture.SYModulePreference
import com.dratebex.androidcoresdk.core.service.role.SYRoleService

class ProPlanModuleData {

    var darkMode: SYModulePreference? = null
    private val darkModeKey: String = "darkMode"

    /**
     * Without the ENHANCED_SCREEN_MODES permission the stored preference is ignored and the
     * light theme is used; with it, nothing stored means following the system.
     */
    val darkModePreference: DarkModePreference
        get() {
            if (!SYRoleService.shared.hasPermission(ProPlanPermission.ENHANCED_SCREEN_MODES)) {
                return DarkModePreference.Light
            }
            // Matched by exact enum name: a stored "Dark" gives Dark, while a missing or unknown
            // value gives System.
            return DarkModePreference.entries.firstOrNull { it.name == darkMode?.value } ?: DarkModePreference.System
        }

    /**
     * Returns the data to store.
     */
    fun setDarkMode(preference: DarkModePreference): SYModuleData {
        darkMode = SYModulePreference(key = darkModeKey, value = preference.name)
        return moduleData()
    }

    fun reset() {
        darkMode = null
    }

    fun parseFrom(moduleData: SYModuleData) {
        // Preferences with other keys are skipped; if the key appears twice, the last one wins.
        moduleData.preferences.forEach { preference ->
            if (preference.key == darkModeKey)
                darkMode = preference
        }
    }

    fun moduleData(): SYModuleData {
        val finalPreferences = mutableListOf<SYModulePreference>()
        darkMode?.let { finalPreferences.add(it) }
        return SYModuleData(finalPreferences)
    }
}
