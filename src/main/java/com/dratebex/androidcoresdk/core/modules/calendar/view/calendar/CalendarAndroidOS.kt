/*
 * Renders a month calendar screen: a swipeable pager of month grids sits above a list of event
 * days, wrapped in pull-to-refresh and a scaffold with an optional create menu. The selected day
 * in CalendarState and the pager's current page are kept in step by two effects. A page change
 * picks a day in that month and reloads that month's events. A day change scrolls the pager to the
 * day's month and filters the list. Events come from the data source's eventListVM for a
 * YearMonth, and only the newest refresh request may swap in the loaded list and clear
 * isRefreshing.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYEmptyStateView
import com.dratebex.androidcoresdk.component.SYStickyHeaderView.rememberStickyHeaderLazyListState
import com.dratebex.androidcoresdk.component.floatingMenu.SYFloatingButtonMenu
import com.dratebex.androidcoresdk.component.floatingMenu.SYPopoverMenuItem
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.calendar.CalendarCustomViewProvider
import com.dratebex.androidcoresdk.core.modules.calendar.model.EventCollection
import com.dratebex.androidcoresdk.core.modules.calendar.view.agenda.calendar.DaysOfWeek
import com.dratebex.androidcoresdk.core.modules.calendar.view.agenda.calendar.Week
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarState
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarUiState
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.Month
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.EventCardSummary
import com.dratebex.androidcoresdk.core.modules.team.TeamCalendar
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.SYRuntime
import androidx.compose.ui.text.font.FontWeight
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Only hideCalendar == false shows the pager, so null hides it like true. Only canEdit == true
 * shows the create menu. showCover sets whether the sticky header starts visible, and
 * onChangeVisibility receives the header's visibility on first composition and on each change.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
public fun CalendarAndroidOS(
    calendarState: CalendarState,
    customCalendar: CustomCalendarInterface,
    navHostController: NavHostController,
    hideCalendar: Boolean?,
    showCover: Boolean = true,
    onChangeVisibility: (Boolean) -> Unit,
    canEdit: Boolean? = true
) {
    val coroutineScope = rememberCoroutineScope()
    // Null unless the data source is a TeamCalendar; it is passed to each month page as the
    // header's titleInfo.
    val teamId = (customCalendar.dataSource as? TeamCalendar)?.teamId
    var customViewProvider: CalendarCustomViewProvider? by remember { mutableStateOf<CalendarCustomViewProvider?>(value = null) }
    // Starts with the list for the selected day's month and is replaced only by a refresh that
    // finishes without error, so a failed load keeps the previous list on screen.
    var eventListVM by remember {
        mutableStateOf(value = customCalendar.dataSource.eventListVM(yearMonth = YearMonth.from(calendarState.selectedDay.value)))
    }
    val calendarUiState: CalendarUiState = calendarState.calendarUiState.value
    // indexOfFirst gives -1 when listMonths holds no month matching the selected day's year and
    // month.
    var selectedMonthIndex by remember { mutableIntStateOf(calendarState.listMonths.indexOfFirst { it.yearMonth.year == calendarState.selectedDay.value.year && it.yearMonth.month == calendarState.selectedDay.value.month }) }
    // The page count is read through a lambda, so it follows the current size of listMonths.
    val pagerState = rememberPagerState(initialPage = selectedMonthIndex, pageCount = {calendarState.listMonths.size})
    val indicatorScrollState = rememberLazyListState()
    // A fling moves at most one page, so even a fast swipe changes the month by one.
    val fling = PagerDefaults.flingBehavior(state = pagerState, pagerSnapDistance = PagerSnapDistance.atMost(1))
    // This one list state feeds the LazyColumn, the sticky header state and the visible-item
    // snapshotFlow below.
    val listState = rememberLazyListState(0, 0)
    // -1 means no saved month index is pending.
    var monthIndexBeforeHidden by remember { mutableIntStateOf(-1) }
    // The header starts shown when showCover is true, and reacts to scroll changes of at least 20.
    val stickyHeaderVisibleState = rememberStickyHeaderLazyListState(lazyListState = listState, scrollOffset = 20, showInitially = showCover)
    var isRefreshing by remember { mutableStateOf(false) }
    // A counter that tags each refresh; a callback whose tag no longer matches is ignored.
    var refreshRequest by remember { mutableIntStateOf(0) }

    // Moves the calendar to the given month page and selects a day in it
    fun selectDate(index: Int) {
        // index must lie inside listMonths, or the lookup throws.
        val month = calendarState.listMonths[index]
        // The delegate hears about every call, including ones for the month already selected,
        // because this runs before the early return.
        customCalendar.eventDelegate?.onMonthChange(yearMonth = month.yearMonth)
        // Staying in the selected day's month keeps the day the user picked.
        if (month.yearMonth.year == calendarState.selectedDay.value.year && month.yearMonth.month == calendarState.selectedDay.value.month) {
            return
        }
        val today = LocalDate.now()
        // If today is day 17 and the page is the current month, day 17 of that month is selected;
        // any other month gets day 1.
        val date = if (month.yearMonth.year == today.year && month.yearMonth.month == today.month) {
            LocalDate.of(month.yearMonth.year, month.yearMonth.month, today.dayOfMonth)
        } else {
            LocalDate.of(month.yearMonth.year, month.yearMonth.month, 1)
        }
        // Changing the selected day triggers the selectedDay effect, which scrolls the pager and
        // filters the list.
        calendarState.selectSingleDay(date)
    }

    // Reloads the events of the month shown on the given page
    fun listRefresh(currentPage: Int) {
        val month = calendarState.listMonths[currentPage]
        // A fresh list object is built for each refresh and becomes visible only in the success
        // path of the callback.
        val listVM = customCalendar.dataSource.eventListVM(yearMonth = month.yearMonth)
        // The callback of the latest load clears isRefreshing, and pager swiping stays
        // disabled until then.
        isRefreshing = true
        refreshRequest += 1
        val request = refreshRequest
        // The load call is launched on the IO dispatcher, and its callback hops back into the
        // composition's scope before touching Compose state.
        coroutineScope.launch(Dispatchers.IO) {
            listVM.refresh(
                { error ->
                    coroutineScope.launch {
                        // With two quick pulls, requests 1 and 2 are issued; the callback of
                        // request 1 sees refreshRequest == 2 and returns without touching
                        // isRefreshing or the list.
                        if (request != refreshRequest) return@launch
                        // On error the old list stays, but isRefreshing is still cleared below so
                        // swiping is enabled again.
                        if (error == null) {
                            eventListVM = listVM
                            // The new list is swapped in first, then a day in the page's month is
                            // selected and the new list is filtered to the selected day.
                            selectDate(currentPage)
                            eventListVM.filterCollection(selectedDate = calendarState.selectedDay.value)
                        }
                        isRefreshing = false
                    }
                }
            )
        }
    }

    // Runs once at start and again whenever the header's visibility flips, forwarding it to the
    // caller.
    LaunchedEffect(key1 = stickyHeaderVisibleState.showHeader) {
        onChangeVisibility(stickyHeaderVisibleState.showHeader)
    }

    // Detect current month visible
    LaunchedEffect(key1 = listState) {
        // Emits the list's top item index: no month (the pager's pages run MONTHS_AROUND back and on), so the collector
        // below only restores a month saved while the pager was hidden.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo

            if (visibleItems.size == 1 && layoutInfo.totalItemsCount == 1 && (layoutInfo.viewportEndOffset - visibleItems[0].offset) == 0) {
                // Handle case when EmptyState fill whole screen
                visibleItems[0].index
            } else if (listState.firstVisibleItemIndex == layoutInfo.totalItemsCount - 1) {
                // At the bottom of list
                layoutInfo.totalItemsCount - 1
            } else {
                // Picks the first laid-out item whose bottom edge lies below the viewport start,
                // which is the top partly visible item; 0 when nothing is laid out.
                visibleItems.firstOrNull { it.offset + it.size > layoutInfo.viewportStartOffset }?.index ?: 0
            }
        }.collectLatest {
            // A saved index is restored only when it lies in 0 until pageCount - 1, so the last
            // page is never taken from here.
            if (monthIndexBeforeHidden >= 0 && monthIndexBeforeHidden < pagerState.pageCount - 1) {
                if (pagerState.currentPage != monthIndexBeforeHidden) {
                    pagerState.scrollToPage(page = monthIndexBeforeHidden)
                    selectedMonthIndex = monthIndexBeforeHidden
            }
            }
            // Cleared after every emission, so a saved index is applied at most once.
            monthIndexBeforeHidden = -1
           }
    }
    // Runs once while this composable stays in the composition.
    LaunchedEffect(Unit) {
        // Every module that is a CalendarCustomViewProvider gets onBeforeLoadingCalendarView; if
        // several are registered, the last one in module order becomes the top view provider.
        SYModuleManager.shared.modules.forEach { module ->
            (module as? CalendarCustomViewProvider)?.let {
                it.onBeforeLoadingCalendarView()
                customViewProvider = it
            }
        }

        // Filters the initial list to the selected day before any refresh has finished.
        coroutineScope.launch {
            eventListVM.filterCollection(selectedDate = calendarState.selectedDay.value)
        }
        SYTrack.shared.trackScreen(customCalendar.dataSource.getCalendarType(), null)
    }

    // snapshotFlow emits the starting page and then each change; collectLatest cancels unfinished
    // handling of a page when the next one arrives.
    LaunchedEffect(pagerState){
        snapshotFlow { pagerState.currentPage }.collectLatest {
            // The size check guards the listMonths lookup inside selectDate. The index check skips
            // the day change when the page already matches, as on the first emission, so the
            // initial selected day is kept.
            if (it < calendarState.listMonths.size && selectedMonthIndex != it) {
                selectDate(it)
            }
            selectedMonthIndex = it
            // The month indicator is only scrolled when one is laid out (a scroll of a list never laid out waits for
            // its layout, and the month's events were never loaded) and no saved index is pending.
            if (monthIndexBeforeHidden < 0 && indicatorScrollState.layoutInfo.totalItemsCount > 0) {
                indicatorScrollState.scrollToItem(selectedMonthIndex)
            }
            // Every emission reloads that page's month, including the first one, which gives the
            // initial load.
            listRefresh(it)
        }
    }

    // Keyed on the selected day's value, so it reruns for each newly selected day.
    LaunchedEffect(calendarState.selectedDay.value) {
        Log.d("CalendarAndroidOS", "LaunchedEffect - selectedDay ${calendarState.selectedDay.value}")
        val selectedDay = calendarState.selectedDay.value
        if (selectedDay != null) {
            customCalendar.eventDelegate?.onSelectDay(selectedDay)
            // The page is found by matching year and month; indexOfFirst yields -1 when no month
            // in listMonths holds the day.
            val index = calendarState.listMonths.indexOfFirst { it.yearMonth.year == selectedDay.year && it.yearMonth.month == selectedDay.month }
            if (pagerState.currentPage != index) {
                // When the sticky header is hidden the list has scrolled down, so the list returns
                // to its first item, the pager, before the page changes.
                if (!stickyHeaderVisibleState.showHeader) {
                    listState.scrollToItem(index = 0)
                }
                pagerState.scrollToPage(page = index)
            }
            eventListVM.filterCollection(selectedDate = calendarState.selectedDay.value)
        }
    }

    // A constant key keeps this effect alive for the whole composition; its only work is a log
    // line on dispose.
    DisposableEffect("") {
       onDispose { Log.d("CalendarAndroidOS", "decomposing") }
    }

    @Composable
    fun DateSection(collection: EventCollection) {
        // The section's date is taken at the start of its day in the system zone; only the
        // weekday, month and day of month are read from it.
        val dateToShow = collection.sectionDate.atStartOfDay(java.time.ZoneId.systemDefault())
        // Full weekday and month names in the device locale, shown uppercased below.
        val dayName = dateToShow.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL, Locale.getDefault())
        val month = dateToShow.month.getDisplayName(java.time.format.TextStyle.FULL, Locale.getDefault())
        val day = dateToShow.dayOfMonth.toString()
        Row(modifier = Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = dayName.uppercase(),
                style = SYTextSize.syFontSizeXL(FontWeight.Bold).copy(
                color = MaterialTheme.customColorScheme.component.calendar.todayText
                )
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Month name and day number on one line, after the weekday.
            Text(text = "$month $day".uppercase(),
                style = SYTextSize.syFontSizeXL(FontWeight.Medium).copy(
                color = MaterialTheme.customColorScheme.component.calendar.todayText
                )
            )
        }
    }

    @Composable
    fun EventCard(collection: EventCollection) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            DateSection(collection)
            // Each event in the collection gets its own summary card; a tap navigates to the event
            // route built from the event's id.
            collection.eventVMs.forEach { eventVM ->
                EventCardSummary(vm = eventVM, onClick = {
                    navHostController.navigate("event/${eventVM.event?.id}")
                })
            }
        }
    }

    @Composable
    fun CalendarEmptyStateView() {
        // Only the exact type string "teamCalendar" gives "team"; any other calendar type says
        // "group".
        val unitString = if (customCalendar.dataSource.getCalendarType() == "teamCalendar") "team" else "group"
        SYEmptyStateView(modifier = Modifier.padding(10.dp), imageName = R.drawable.empty_state_calendar, title = "Manage Your Schedule", description = "Tap blue + button to create games or events to be added to your $unitString's calendar.")
    }

    @Composable
    fun FloatingButton() {
        val teamId = (customCalendar.dataSource as? TeamCalendar)?.teamId
        SYFloatingButtonMenu(
            image = Icons.Filled.Add,
            menuItems = arrayOf(
                SYPopoverMenuItem(
                    "Create Event",
                    icon = R.drawable.create_event_icon,
                    action = {
                        if (teamId != null) {
                            // Team calendars pass their teamId in the create route; otherwise the
                            // route carries only the type, event here and game in the second item.
                            navHostController.navigate("event/create?teamId=$teamId&type=event")
                        } else {
                            navHostController.navigate("event/create?&type=event")
                        }

                    }
                ),
                SYPopoverMenuItem(
                    "Create Game",
                    icon = R.drawable.create_game_icon,
                    action = {
                        if (teamId != null) {
                            navHostController.navigate("event/create?teamId=$teamId&type=game")
                        } else {
                            navHostController.navigate("event/create?&type=game")
                        }
                    }
                )
            ),
            imageSize = 45.dp,
        )
    }

    @Composable
    fun CalendarBody() {
        // The list uses the shared listState, so its scroll drives both the sticky header and the
        // visible-item flow.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = MaterialTheme.customColorScheme.component.calendar.daySelectedBackground,
                    shape = RectangleShape
                ),
            state = listState,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The pager is item 0 only when the calendar is shown, which is why the selectedDay
            // effect scrolls to item 0 to reveal it.
            if (hideCalendar == false) {
                item {
                    HorizontalPager(
                        state = pagerState,
                        flingBehavior = fling,
                        userScrollEnabled = !isRefreshing,
                    ) { page ->
                        MonthlyCalendar(
                            customCalendar = customCalendar,
                            calendarUiState = calendarUiState,
                            month = calendarState.listMonths[page],
                            teamId = teamId
                        ) { day ->
                            calendarState.selectSingleDay(day)
                        }
                    }
                }

            }

            // A fetch in progress shows a spinner; otherwise an empty filtered result shows the
            // empty state, and anything else shows one card per collection.
            if (eventListVM.fetchInProgress.value) {
                item {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            } else if (eventListVM.filteredCollections.isEmpty()) {
                item {
                    CalendarEmptyStateView()
                }
            } else {
                items(eventListVM.filteredCollections) { collection ->
                    EventCard(collection)
                }
            }

            // An 80 dp spacer is always appended after the events, spinner or empty state.
            item {
                Spacer(modifier = Modifier.height(80.dp))
            }
        }
    }

    @Composable
    fun Body() {
        // The pull indicator mirrors isRefreshing, and a pull reloads the month of the pager's
        // current page.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing),
            onRefresh = {
                listRefresh(pagerState.currentPage)
            }
        ) {
            // The scaffold's content padding is not applied (see the suppressed lint warning), so
            // the column starts at the top of the scaffold.
            Scaffold(floatingActionButton = {
                if (canEdit == true) {
                   FloatingButton()
                }
            }) {
                Column(modifier = Modifier
                    .fillMaxSize()) {
                    // The custom top view appears only when a module supplied a provider in the
                    // start effect.
                    customViewProvider?.let { customViewProvider ->
                        Row {
                            customViewProvider.CustomCalendarTopView()
                        }
                    }
                    CalendarBody()
                }
            }
        }
    }

    Body()
}

/**
 * Draws one pager page: a month header, the weekday row and one row per week. The modifier
 * parameter is passed only to the weekday row and the week rows, not to the outer column.
 */
@Composable
private fun MonthlyCalendar(modifier: Modifier = Modifier,
                             customCalendar: CustomCalendarInterface,
                             calendarUiState: CalendarUiState,
                             month: Month,
                             teamId: String? = null, onClick: (LocalDate) -> Unit) {
    // On Wear OS the spacers shrink and a thin divider sits under the weekday row; elsewhere a
    // plain 10 dp gap is used.
    val wearOS = SYRuntime.shared.isWearOS()
    Column(
        modifier = Modifier
            .background(
                color = MaterialTheme.customColorScheme.surface.primary,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(if (wearOS) 0.dp else 22.dp))
        // Calendar Header
        MonthHeader(customCalendar = customCalendar, modifier = Modifier, month = month.yearMonth.month.name, year = month.yearMonth.year.toString(), titleInfo = teamId, date = month.yearMonth)

        Spacer(modifier = Modifier.height(if (wearOS) 5.dp else 21.dp))

        DaysOfWeek(modifier = modifier, customCalendar = customCalendar)

        if (wearOS) {

            Spacer(modifier = Modifier.height(2.dp))
            // The divider is a 0.5 dp tall full-width row filled with the secondary text color.
            val borderWidth = 0.5f
            Row(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.customColorScheme.text.secondary,
                        shape = RectangleShape
                    )
                    .fillMaxWidth(1f)
                    .height((borderWidth).dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

            }
            Spacer(modifier = Modifier.height(2.dp))
        } else {
            Spacer(modifier = Modifier.height(10.dp))
        }
        // Each week in month.weeks becomes one row, and a day tap in any row goes to the same
        // onClick.
        for (week in month.weeks) {
            Week(
                customCalendar = customCalendar,
                calendarUiState = calendarUiState,
                modifier = modifier,
                week = week,
                onClick = onClick
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}
