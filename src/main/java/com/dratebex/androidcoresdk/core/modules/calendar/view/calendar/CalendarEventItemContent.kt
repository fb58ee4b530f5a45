/*
 * Renders one lazy-list row by index. It first merges its own change bits into changed and tries
 * to skip; otherwise it takes items[index], casts it to EventCollection and draws it with
 * CalendarAndroidOSEventCard, passing navHostController along.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import com.dratebex.androidcoresdk.core.modules.calendar.model.EventCollection

import h5.NavController

import kotlin.Unit
import kotlin.jvm.functions.Function4

class CalendarEventItemContent(
    private val items: List<Any?>,
    private val navHostController: NavController
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        // Mark which arguments changed since the last composition
        var dirty = changed
        // Bits 0x06 are filled only when the caller left them unset: 4 if g(itemScope) returns
        // true, else 2.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as ComposerImpl).g(itemScope)) 4 else 2) or changed
        }
        // Bits 0x30 are filled the same way from e(index): 32 if true, else 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).e(index)) 32 else 16
        }
        // For example, changed = 128 becomes 128 or 2 or 16 = 146 when both checks return false,
        // and 146 and 0x93 = 146, so skipping is tried.
        if ((dirty and 0x93) == 146) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.A()) {
                skippingComposer.S()
                return
            }
        }
        // A non-EventCollection item throws ClassCastException, and an index outside items throws
        // IndexOutOfBoundsException.
        val collection = items.get(index) as EventCollection
        val composerImpl = composer as ComposerImpl
        composerImpl.Y(790587530)
        CalendarAndroidOSEventCard(
            navHostController,
            collection,
            composerImpl,
            8
        )
        composerImpl.r(false)
    }
}
