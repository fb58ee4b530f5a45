/*
 * Lays out the calendar body by emitting an outer vertical column node, an optional inner column
 * for a custom top view, and then CalendarAndroidOSCalendarBody with every captured state object.
 * The constructor fields are only read, never reassigned, so each invocation renders whatever the
 * MutableState holders contain at that moment. Each column node goes through the same fixed
 * sequence: compute the key hash, local map and modifier, start the node, then set the measure
 * policy, composition locals, key hash and modifier in that order.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import A0.FlingBehavior

import E0.PaddingValues

import G0.LazyListState

import K0.PagerState

import Q1.ComposeUiNodeSetter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import com.google.android.gms.internal.play_billing.N3_2
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarCustomViewProvider
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarState
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarUiState
import com.dratebex.androidcoresdk.core.modules.team.TeamCalendar

import f1.ComposerSetter
import f1.MutableState

import h5.NavController

import kotlin.jvm.functions.Function3

import r1.AlignmentCompanion

import u.ColorHashHelper

/**
 * Carries everything CalendarAndroidOSCalendarBody needs, plus customViewProvider. That provider
 * is read on each invocation, so changing its value between compositions adds or removes the inner
 * top-view column.
 */
internal class CalendarBodyContent(
    private val customViewProvider: MutableState<CalendarCustomViewProvider?>,
    private val customCalendar: CustomCalendarInterface,
    private val listState: LazyListState,
    private val hideCalendar: Boolean?,
    private val pagerState: PagerState,
    private val fling: FlingBehavior,
    private val isRefreshing: MutableState<Boolean>,
    private val calendarState: CalendarState,
    private val calendarUiState: CalendarUiState,
    private val teamId: String,
    private val eventListVM: MutableState<Any>,
    private val navHostController: NavController
) : Function3<PaddingValues, Composer?, Int, Unit> {
    override fun invoke(
        it: PaddingValues,
        composer: Composer?,
        changed: Int
    ) {
        // Nothing changed: let the composer skip this group
        if ((changed and 0x51) == 16) {
            // This branch is reached only when changed has bit 0x10 set and bits 0x01 and 0x40
            // clear. For example, changed = 16 gives 16 and 0x51 = 16, while changed = 17 gives 17
            // and falls through to a full composition.
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.A()) {
                skippingComposer.S()
                return
            }
        }
        val modifierCompanion = Modifier
        val verticalArrangement = Arrangement.d
        // Outer column node
        val measurePolicy = androidx.compose.foundation.layout.g_2.a(
            verticalArrangement,
            AlignmentCompanion.start,
            composer,
            0
        )
        // The key hash, the local map and the materialized modifier are all computed before the
        // node is started, and the setter calls below then apply them to that node.
        val keyHash = N3_2.v(composer)
        val composerImpl = composer as ComposerImpl
        val localMap = composerImpl.m()
        val modifier = androidx.compose.ui.b_2.c(composer, modifierCompanion)
        val nodeConstructor = ComposeUiNodeSetter.nodeConstructor
        // A null b ends the call with NullPointerException before any node is started, so nothing
        // after this check runs.
        if (composerImpl.b == null) {
            N3_2.D()
            throw NullPointerException()
        }
        composerImpl.c0()
        if (composerImpl.P) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.m0()
        }
        val setMeasurePolicy = ComposeUiNodeSetter.setMeasurePolicy
        // The setters run in a fixed order: measure policy, composition locals, key hash,
        // modifier. The inner column below repeats the same order with its own values.
        ComposerSetter.set(composer, measurePolicy, setMeasurePolicy)
        val setCompositionLocals = ComposeUiNodeSetter.setCompositionLocals
        ComposerSetter.set(composer, localMap, setCompositionLocals)
        val setKeyHash = ComposeUiNodeSetter.setKeyHash
        // The key hash is pushed only when P is set or K() differs from keyHash, so an unchanged
        // hash is not set again.
        if (composerImpl.P || composerImpl.K() != keyHash) {
            ColorHashHelper.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNodeSetter.setModifier
        ComposerSetter.set(composer, modifier, setModifier)
        // The provider is read once into a local value, so the null check and the top-view call
        // both use the same reference.
        val value = customViewProvider.value
        composerImpl.Y(-1860124524)
        if (value != null) {
            // Inner column node holding the custom top view
            val topViewModifier = x_2.d(modifierCompanion, 1.0f)
            val topViewMeasurePolicy = androidx.compose.foundation.layout.g_2.a(
                verticalArrangement,
                AlignmentCompanion.centerHorizontally,
                composer,
                48
            )
            val topViewKeyHash = N3_2.v(composer)
            val topViewLocalMap = composerImpl.m()
            val topViewMaterialized = androidx.compose.ui.b_2.c(composer, topViewModifier)
            composerImpl.c0()
            if (composerImpl.P) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.m0()
            }
            ComposerSetter.set(composer, topViewMeasurePolicy, setMeasurePolicy)
            ComposerSetter.set(composer, topViewLocalMap, setCompositionLocals)
            if (composerImpl.P || composerImpl.K() != topViewKeyHash) {
                ColorHashHelper.applyKeyHash(topViewKeyHash, composerImpl, topViewKeyHash, setKeyHash)
            }
            ComposerSetter.set(composer, topViewMaterialized, setModifier)
            composerImpl.Y(-816848888)
            // For a TeamCalendar data source the inner column is still emitted but stays empty,
            // because only the top-view call is skipped.
            if (customCalendar.dataSource !is TeamCalendar) {
                value.CustomCalendarTopView(composer, 0)
            }
            composerImpl.r(false)
            composerImpl.r(true)
        }
        composerImpl.r(false)
        // This call runs whether or not a provider is set, so the calendar body is always emitted
        // after the optional top-view block.
        CalendarAndroidOSCalendarBody(
            listState,
            hideCalendar,
            pagerState,
            fling,
            isRefreshing,
            calendarState,
            customCalendar,
            calendarUiState,
            teamId,
            eventListVM,
            navHostController,
            composer,
            0
        )
        composerImpl.r(true)
    }
}
