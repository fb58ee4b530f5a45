/*
 * Composable lambdas, held as internal values, that render agenda text taken from string
 * resources, either through SYLabel or with an SY text style. Each reads the current composer, so
 * it can only run inside a composition, and they share no state.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.agenda

import K0.Z_2
import M5.Q0_2
import M5.l1_2
import W1.e_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYLabel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import n2.h_2

// All ten parameters are left at their defaults (mask 1023).
internal val agendaDefaultContent: @Composable () -> Unit = {
    Z_2.j(null, null, null, null, null, null, null, null, null, null, currentComposer, 0, 1023)
}

/**
 * Runs with a Q0_2 receiver. Its trailing mask, 32252, is 2 less than the one in
 * noUpcomingEventsItem, clearing bit 1 because this item passes its own modifier as the second
 * argument.
 */
internal val agendaLabelItem: @Composable Q0_2.() -> Unit = {
    val text = e_2.x(currentComposer, R.string.calendar_agenda_label)
    val style = SYTextStyle.syTextStyleBodyHeadline()
    // 10dp below the label, stretched to the full width.
    val modifier = x_2.d(androidx.compose.foundation.layout.e_2.t(Modifier, 0.0f, 0.0f, 0.0f, 10.0f, 7), 1.0f)
    l1_2.b(
        text, modifier, 0L, 0L, null, null, null, 0L, null, h_2.a(h_2.e), 0L, 0, false, 0, null, style,
        currentComposer, 48, 0, 32252
    )
}

/**
 * Uses the timestamp style and a null second argument, which mask 32254 marks as left at its
 * default.
 */
internal val noUpcomingEventsItem: @Composable Q0_2.() -> Unit = {
    val text = e_2.x(currentComposer, R.string.calendar_events_noupcoming)
    val style = SYTextStyle.syTextStyleTimestamp()
    l1_2.b(
        text, null, 0L, 0L, null, null, null, 0L, null, h_2.a(h_2.e), 0L, 0, false, 0, null, style,
        currentComposer, 0, 0, 32254
    )
}

/**
 * Passes SYLabel only the agenda_all_events string.
 */
internal val allEventsLabel: @Composable () -> Unit = {
    SYLabel(e_2.x(currentComposer, R.string.agenda_all_events))
}

/**
 * Passes SYLabel only the agenda_create_event string.
 */
internal val createEventLabel: @Composable () -> Unit = {
    SYLabel(e_2.x(currentComposer, R.string.agenda_create_event))
}
