/*
 * Emits a list item made of a spacer, built from Modifier and 10, followed by
 * CalendarAndroidOSCalendarEmptyStateView for the captured customCalendar. The itemScope argument
 * is accepted but never read.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import b9.LabelComposables

import kotlin.Unit
import kotlin.jvm.functions.Function3

internal class CalendarEmptyItemContent(
    private val customCalendar: CustomCalendarInterface
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer?,
        changed: Int
    ) {
        // Nothing changed: let the composer skip this group
        if ((changed and 0x51) == 16) {
            // This is the same test as in the sibling item lambdas. With changed = 16 skipping is
            // attempted, while any set bit among 0x01 or 0x40 forces composition.
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.A()) {
                skippingComposer.S()
                return
            }
        }
        // The spacer is emitted first, so the empty-state view always follows it.
        LabelComposables.spacer(
            composer,
            x_2.e(Modifier, 10)
        )
        CalendarAndroidOSCalendarEmptyStateView(
            customCalendar,
            composer,
            0
        )
    }
}
