package com.dratebex.androidcoresdk.core.architecture

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Main class that represent an module.
 * Inherit from this to obtain [onModuleLoad] and [onModuleUnload] callbacks
 */
open class SYModule: SYBaseModuleProtocol {

    val moduleID: Int

    /**
     * The id is the manager's module count when this object is built, and it is taken before
     * addModule is called.
     */
    init {
        moduleID = SYModuleManager.shared.createModuleId()
    }

    /**
     * Name identifier to save preferences into shared preferences
     */
    private val moduleDataKeyName = "module_data_key"

    /**
     * Load the last module data state
     */
    fun loadModuleData(): SYModuleData? {
        // Saved data is keyed by class simple name, so two module classes with the same simple
        // name share one entry.
        val jsonModelKey = this::class.java.simpleName
        // Without an app context nothing is read and null is returned.
        val savedList = SYApplication.shared.appContext?.let { context ->
                context.getSharedPreferences(moduleDataKeyName, Context.MODE_PRIVATE).run {
                    getString(jsonModelKey, "")
                }
            } ?: return null
        return try {
            // The stored value is a JSON array of key/value preferences, written by
            // saveModuleData.
            val obj = Json.decodeFromString(ListSerializer(SYModulePreference.serializer()), savedList)
            obj.let {
                SYModuleData(it)
            }
        } catch (e: Exception) {
            // Decode failures are printed and reported as null instead of being thrown.
            print(e.message)
            null
        }
    }

    /**
     * Remove data for that module
     */
    fun removeModuleData(): Boolean {
        val jsonModelKey = this::class.java.simpleName
        // Without an app context nothing is removed and false is returned.
        val sharedPrefs = SYApplication.shared.appContext?.let { context ->
                context.getSharedPreferences(moduleDataKeyName, Context.MODE_PRIVATE)
            } ?: return false
        try {
            return sharedPrefs.edit().let {
                it.remove(jsonModelKey)
                // commit writes synchronously before returning.
                it.commit()
            }
        } catch (e: Exception) {
            print(e.message)
        }
        return false
    }

    /**
     * Save a newer version of preferences for this module
     */
    fun saveModuleData(data: SYModuleData): Boolean {
        val jsonModelKey = this::class.java.simpleName
        // Without an app context nothing is saved and false is returned.
        val sharedPrefs = SYApplication.shared.appContext?.let { context ->
            context.getSharedPreferences(moduleDataKeyName, Context.MODE_PRIVATE)
        } ?: return false
        try {
            // The whole preference list is replaced, not merged with what was saved before.
            val jsonModelValue = Json.encodeToString(ListSerializer(SYModulePreference.serializer()), data.preferences)
            return sharedPrefs.edit().let {
                it.putString(jsonModelKey, jsonModelValue)
                it.commit()
            }
        } catch (e: Exception) {
            print(e.message)
        }
        return false
    }

    /**
     * Module just loaded to SYModuleManager
     */
    override fun onModuleLoad(moduleMan: SYModuleManager) {

    }

    /**
     * Module will unload from SYModuleManager
     */
    override fun onModuleUnload(moduleMan: SYModuleManager) {

    }
}
