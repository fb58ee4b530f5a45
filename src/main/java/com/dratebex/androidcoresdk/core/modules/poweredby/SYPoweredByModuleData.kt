/*
 * Keeps the powered-by module's two timestamps, last update and last loading screen, as key/value
 * preferences holding date strings. parseFrom fills them from stored module data, the update
 * methods stamp the current time, moduleData packs them back, and the getters parse them through
 * SYMoment.
 */
package com.dratebex.androidcoresdk.core.modules.poweredby

import com.dratebex.androidcoresdk.core.architecture.SYModuleData
import com.dratebex.androidcoresdk.core.architecture.SYModulePreference
import com.dratebex.androidcoresdk.utils.SYMoment
import java.time.ZonedDateTime

class SYPoweredByModuleData {

    /**
     * Equals 86400, the number of seconds in 24 hours.
     */
    val interval: Int = 24 * 60 * 60 //24 hours

    /**
     * Must match between parseFrom and updateLastFetchTime so a saved value is found again on
     * load.
     */
    private val lastUpdateDateKey: String = "lastUpdatedDate"

    private val lastLoadingScreenDateKey: String = "lastLoadingScreenDate"

    var lastLoadingScreenDate: SYModulePreference? = null
    var lastUpdateDate: SYModulePreference? = null

    /**
     * Returns null when nothing was parsed or stamped, otherwise parses the stored UTC string.
     */
    fun lastLoadingScreenDate(): ZonedDateTime? {
        lastLoadingScreenDate?.let {
            return SYMoment.dateFromUTCString(it.value)
        }
        return null
    }

    fun lastUpdateDate(): ZonedDateTime? {
        lastUpdateDate?.let {
            return SYMoment.dateFromUTCString(it.value)
        }
        return null
    }

    /**
     * Null entries are skipped, so before any parse or stamp this yields an empty preference list.
     */
    fun moduleData(): SYModuleData {
        val arrayList = ArrayList<SYModulePreference>()
        lastUpdateDate?.let { arrayList.add(it) }
        lastLoadingScreenDate?.let { arrayList.add(it) }
        return SYModuleData(arrayList)
    }

    /**
     * Preferences with other keys are ignored, and a repeated key leaves the later one set.
     */
    fun parseFrom(moduleData: SYModuleData) {
        for(sp in moduleData.preferences) {
            if (sp.key == lastUpdateDateKey) {
                this.lastUpdateDate = sp
                continue
            }
            if (sp.key == lastLoadingScreenDateKey) {
                this.lastLoadingScreenDate = sp
            }
        }
    }

    /**
     * If formatting the current time gives null, the previous value is kept unchanged.
     */
    fun updateLastFetchTime() {
        val date = ZonedDateTime.now()
        val dateStr = SYMoment.stringFromDate(date)
            ?: return
        lastUpdateDate = SYModulePreference(lastUpdateDateKey, dateStr)
    }

    fun updateLastLoadingScreenTime() {
        val date = ZonedDateTime.now()
        val dateStr = SYMoment.stringFromDate(date)
            ?: return
        lastLoadingScreenDate = SYModulePreference(lastLoadingScreenDateKey, dateStr)
    }
}
