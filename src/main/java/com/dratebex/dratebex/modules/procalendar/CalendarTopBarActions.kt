/*
 * Builds the calendar screen's top-app-bar action row from actions that other registered modules
 * contribute. Construction gathers these contributions once. Each composition of Actions then
 * draws them side by side, 2 dp apart, in the order they were stored.
 */
package com.dratebex.dratebex.modules.procalendar

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarScreenTopAppBarActionProvider

    @Suppress("KotlinConstantConditions")
    internal class CalendarTopBarActions(module: ProCalendarModule) : TopAppBarActions {

        /**
         * A snapshot state list, so entries added or removed after construction make a composing
         * Row redraw.
         */
        var toolbarItems: SnapshotStateList<TopAppBarActions> = mutableStateListOf()

        @Composable
        override fun Actions() = ActionsContent()

        @Composable
        fun ActionsContent() {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                for (item in toolbarItems) {
                    item.Actions()
                }
            }
        }

        /**
         * Runs once per instance. Modules that implement the provider but return null add nothing,
         * and the order follows SYModuleManager's module list.
         */
        init {
            // Pull all the top bar actions from the modules
            for (module in SYModuleManager.shared.modules) {
                if (module is CalendarScreenTopAppBarActionProvider) {
                    module.calendarTopBarActions()?.let {
                        toolbarItems.add(it)
                    }
                }
            }
        }
    }
