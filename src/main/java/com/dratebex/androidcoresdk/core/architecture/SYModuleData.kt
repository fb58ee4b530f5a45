package com.dratebex.androidcoresdk.core.architecture

/**
 * Module Data is a module preference saved in the shared preferences file using JSON
 */
class SYModuleData(val preferences: List<SYModulePreference>) {

    /**
     * Returns the first match if a key repeats, and null if the key is absent.
     */
    fun valueFor(key: String): String? {
        return preferences.firstOrNull{ it.key == key }?.value
    }

}
