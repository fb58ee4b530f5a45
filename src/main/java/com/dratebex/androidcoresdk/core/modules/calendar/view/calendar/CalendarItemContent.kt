/*
 * Builds a horizontal pager item for the lazy list. The pager's background comes from the theme's
 * surface.secondary color with RoundedShape.shape, and its pages are drawn by
 * CalendarPagerItemContent. PagerState and FlingBehavior are passed straight through to
 * Pagers.horizontalPager. The remaining captured state is forwarded only to the page lambda.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import A0.FlingBehavior

import K0.PagerState
import K0.Pagers

import app.ui.lambda.ThemeLocals

import androidx.compose.foundation.a_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarState
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarUiState
import com.dratebex.androidcoresdk.theme.color.SYColorThemeKt

import f1.MutableState

import kotlin.Unit
import kotlin.jvm.functions.Function3

import n1.ComposableLambdaFactory

import r1.AlignmentCompanion

import y1.RoundedShape

/**
 * The calendarState, customCalendar, calendarUiState and teamId fields are not used here directly.
 * They are only handed to CalendarPagerItemContent.
 */
internal class CalendarItemContent(
    private val pagerState: PagerState,
    private val fling: FlingBehavior,
    private val isRefreshing: MutableState<Boolean>,
    private val calendarState: CalendarState,
    private val customCalendar: CustomCalendarInterface,
    private val calendarUiState: CalendarUiState,
    private val teamId: String
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer?,
        changed: Int
    ) {
        // Nothing changed: let the composer skip this group
        if ((changed and 0x51) == 16) {
            val skippingComposer = composer as ComposerImpl
            if (skippingComposer.A()) {
                skippingComposer.S()
                return
            }
        }
        // The color is looked up through the composer on each composition, so a theme change is
        // reflected the next time this item is composed.
        val modifier = a_2.c(
            Modifier,
            SYColorThemeKt.getCustomColorScheme(ThemeLocals.INSTANCE, composer, 0).surface.secondary,
            RoundedShape.shape
        )
        val verticalAlignment = AlignmentCompanion.centerVertically
        // Paging is disabled while a refresh is running
        val enabled = !CalendarAndroidOSIsRefreshing(isRefreshing)
        // The page lambda is remembered under a fixed key, so its CalendarPagerItemContent
        // instance is tied to this call site.
        Pagers.horizontalPager(
            pagerState,
            modifier,
            null,
            null,
            0,
            0.0f,
            verticalAlignment,
            fling,
            enabled,
            false,
            null,
            null,
            null,
            ComposableLambdaFactory.rememberLambda(
                675555628,
                composer,
                CalendarPagerItemContent(
                    calendarState,
                    customCalendar,
                    calendarUiState,
                    teamId
                )
            ),
            composer,
            1572864,
            3072,
            7740
        )
    }
}
