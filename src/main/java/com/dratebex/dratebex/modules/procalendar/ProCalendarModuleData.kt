/*
 * Stores three calendar settings (view mode, selected calendar ids and a games-only filter) as
 * key/value SYModulePreference entries whose values are strings, converting typed values to and
 * from those strings. The save methods replace an entry, and the getters decode it with fixed
 * fallbacks. parseFrom loads matching entries from an SYModuleData, and moduleData() writes back
 * only the entries that are non-null. Clearing an entry therefore drops it from the output.
 * Reading the view mode also depends on a role permission.
 */
package com.dratebex.dratebex.modules.procalendar

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dratebex.androidcoresdk.core.architecture.SYModuleData
import com.dratebex.androidcoresdk.core.architecture.SYModulePreference
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.dratebex.modules.procalendar.model.CalendarViewMode

class ProCalendarModuleData {

    var calendarViewMode: SYModulePreference? = null
    private val calendarViewModeKey: String = "calendarViewMode"

    var selectedCalendarIds: SYModulePreference? = null
    private val selectedCalendarIdsKey: String = "selectedCalendarIds"

    var calendarFilterGamesOnly: SYModulePreference? = null
    private val calendarFilterGamesOnlyKey: String = "calendarFilterGamesOnly"

    // Gson to serialize lists
    private val gson = Gson()

    /**
     * Stores the enum name, which getCalendarViewMode matches back as a plain string.
     */
    fun saveCalendarViewMode(viewMode: CalendarViewMode) {
        calendarViewMode = SYModulePreference(
            key = calendarViewModeKey,
            value = viewMode.name
        )
    }

    /**
     * The list is kept as JSON text, e.g. listOf("a","b") becomes ["a","b"], and
     * getSelectedCalendarIds decodes it.
     */
    fun saveSelectedCalendarIds(selectedTeamIds:List<String>) {
        selectedCalendarIds = SYModulePreference(
            key = selectedCalendarIdsKey,
            value = gson.toJson(selectedTeamIds)
        )
    }

    fun saveCalendarFilterGamesOnly(value: Boolean) {
        calendarFilterGamesOnly = SYModulePreference(
            key = calendarFilterGamesOnlyKey,
            value = value.toString()
        )
    }

    fun getCalendarViewMode(): CalendarViewMode {
        // Without this permission the stored mode is ignored and SIMPLE is always returned.
        if(!SYRoleService.shared.hasPermission(ProCalendarPermission.ENHANCED_CALENDAR)){
            return CalendarViewMode.SIMPLE
        }

        // A missing entry or an unrecognised string falls back to DETAIL, not SIMPLE.
        return when (calendarViewMode?.value) {
            "SIMPLE" -> CalendarViewMode.SIMPLE
            "DAY" -> CalendarViewMode.DAY
            "WEEK" -> CalendarViewMode.WEEK
            "DETAIL" -> CalendarViewMode.DETAIL
            else -> CalendarViewMode.DETAIL
        }
    }

    fun getCalendarFilterGamesOnly(): Boolean {
        // Only the exact text "true" or "false" parses. Any other value, or no entry, gives false.
        return calendarFilterGamesOnly?.value?.toBooleanStrictOrNull() ?: false
    }

    /**
     * Returns null when nothing is stored or the JSON fails to parse, because the exception is
     * swallowed.
     */
    fun getSelectedCalendarIds(): List<String>? {
        return selectedCalendarIds?.value?.let { value ->
            try {
                val type = object : TypeToken<List<String>>() {}.type
                gson.fromJson<List<String>>(value, type)
            } catch (_: Exception) {
                null
            }
        }
    }

    /**
     * With the field set to null, moduleData() leaves this entry out.
     */
    fun clearSelection() {
        this.selectedCalendarIds = null
    }

    fun clearCalendarFilterGamesOnly() {
        this.calendarFilterGamesOnly = null
    }


    /**
     * Unknown keys are ignored, and a repeated key keeps the last entry. Fields whose key is
     * absent keep their current values.
     */
    fun parseFrom(moduleData: SYModuleData) {
        moduleData.preferences.forEach { preference ->
            if(preference.key == calendarViewModeKey)
                calendarViewMode = preference
            if(preference.key == selectedCalendarIdsKey)
                selectedCalendarIds = preference
            if(preference.key == calendarFilterGamesOnlyKey)
                calendarFilterGamesOnly = preference
        }
    }

    /**
     * The output order is fixed: view mode, then ids, then the filter.
     */
    fun moduleData(): SYModuleData {
        val finalPreferences = mutableListOf<SYModulePreference>()

        calendarViewMode?.let { finalPreferences.add(it) }
        selectedCalendarIds?.let { finalPreferences.add(it) }
        calendarFilterGamesOnly?.let { finalPreferences.add(it)}

        return SYModuleData(finalPreferences)
    }

}
