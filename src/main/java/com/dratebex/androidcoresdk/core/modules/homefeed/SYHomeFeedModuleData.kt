/*
 * Counts sessions per user ID. The same count map is stored under "sessionCount" in a raw data
 * map. The counts can be merged in from a comma-separated "key=value" string.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed

import com.dratebex.androidcoresdk.core.architecture.SYModuleData

class SYHomeFeedModuleData {
    // raw data
    var data: MutableMap<String, Any> = mutableMapOf()
    // Session count dictionary
    var sessionCount: MutableMap<String, Int> = mutableMapOf()

    init {
        // The same map instance is stored here, so later count changes are visible through data.
        data["sessionCount"] = sessionCount
    }

    fun getSessionCount(userId: String): Int = sessionCount[userId] ?: 0

    fun addSessionCount(userId: String) {
        // Unknown users count as 0, so the first call stores 1.
        val currentCount = sessionCount[userId] ?: 0
        sessionCount[userId] = currentCount + 1
        data["sessionCount"] = sessionCount
    }

    fun parseFrom(data: SYModuleData) {
        // Parse session count
        data.valueFor("sessionCount")?.apply {
            val raw = replace(" ", "")
                .trim()
                .split(",")
            raw.forEach {
                val key = it.split("=").firstOrNull() ?: return@forEach
                val value = it.split("=").lastOrNull()?.toIntOrNull()
                // For "a=2, b=x" spaces are stripped, giving a→2 and b→0. Parsed keys overwrite or
                // add to existing counts, and other counts are kept.
                sessionCount[key] = value ?: 0
            }
        }
    }

    fun reset() {
        sessionCount.clear()
        // This also drops the "sessionCount" entry from data. Only addSessionCount puts it back.
        data.clear()
    }
}
