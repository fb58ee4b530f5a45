/*
 * Shaped as a DisposableEffect body whose cleanup only writes a debug log line.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import android.util.Log

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal object DecomposeEffect : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The scope is ignored, and each call returns a new result object.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return object : DisposableEffectResult {
            override fun dispose() {
                Log.d("CalendarAndroidOS", "decomposing")
            }
        }
    }
}
