/*
 * Shows a month calendar as a vertical pager of months, with a column of page-indicator dots on
 * the right and a translucent plus button at the bottom. CalendarWearOS finds the page for the
 * current month and pages through calendarState.listMonths. On each page change it scrolls the
 * indicator column, notifies the event delegate and loads that month's event list view model,
 * swapping it in only when its refresh callback receives null. Each page is drawn by
 * MonthlyCalendar, which passes a tapped day back up so the caller can navigate to that day's
 * event list, while the plus button opens a popup to create an event or refresh the held list.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.core.modules.calendar.view.agenda.calendar.DaysOfWeek
import com.dratebex.androidcoresdk.core.modules.calendar.view.agenda.calendar.Week
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarState
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.CalendarUiState
import com.dratebex.androidcoresdk.core.modules.calendar.view.calendar.model.Month
import com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent.PickerButton
import com.dratebex.androidcoresdk.theme.color.SYPalette
import com.dratebex.androidcoresdk.utils.SYMoment
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import kotlin.math.max

/**
 * ISO week rules, in which a week starts on Monday.
 */
val CALENDAR_STARTS_ON: WeekFields = WeekFields.ISO

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CalendarWearOS(calendarState: CalendarState,
                   customCalendar: CustomCalendarInterface,
                   navController: NavHostController) {


    // Holds the event list view model whose data backs the screen, starting with the current
    // month; the page-change effect replaces it with another month's model.
    var eventListVM = remember {
        mutableStateOf(customCalendar.dataSource.eventListVM(YearMonth.now()))
    }

    // The UI state is read here in composition, so a new value makes this composable run again
    // with the new state.
    val calendarUiState = calendarState.calendarUiState.value
    var numberSelectedDays = calendarUiState.numberSelectedDays
    // Keyed on the selected-day count, so a new Animatable starting at 0 is created whenever that
    // count changes.
    val isMonthExpanded = remember(numberSelectedDays.toInt()) {
        Animatable(0f)
    }
    // Index of the entry matching today's year and month; it stays -1 when the list holds no such
    // month.
    var initialIndex = -1
    for((index,month) in calendarState.listMonths.withIndex()){
        if(month.yearMonth.year == YearMonth.now().year && month.yearMonth.month == YearMonth.now().month){
            initialIndex = index
            break
        }
    }

    var showDialog = remember { mutableStateOf(false) }

    // Captured once per composition and used for the indicator loop, whereas the pager's lambda
    // reads the list size whenever it needs it.
    val pageCount = calendarState.listMonths.size
    // The initial page is only applied when the pager state is first created, not on later
    // recompositions.
    val pagerState = rememberPagerState(initialPage = initialIndex,
        initialPageOffsetFraction = 0f,
        pageCount = { calendarState.listMonths.size })
    // Shared by the indicator LazyColumn and the page-change effect, which scrolls it to follow
    // the pager.
    val indicatorScrollState = rememberLazyListState()

    // Runs once when the composable enters composition, refreshing the initial month's model with
    // no follow-up action.
    LaunchedEffect(Unit) {
        eventListVM.value.refresh {  }
    }

    // Keeps the current page's indicator in view and loads the events of the month now shown
    LaunchedEffect(pagerState.currentPage) {
        try {
            val currentPageIndex = pagerState.currentPage
            val visibleItems = indicatorScrollState.layoutInfo.visibleItemsInfo
            val visibleItemCount = visibleItems.size
            if (visibleItemCount > 0) {
                // Indices of the first and last dots currently laid out; both are read before any
                // scroll so the checks below compare against the old window.
                val lastItemIndex = indicatorScrollState.layoutInfo.visibleItemsInfo.last().index
                val firstItemIndex = indicatorScrollState.firstVisibleItemIndex
                // When the current page reaches the last visible dot, the column scrolls so that
                // dot sits second from the end. For example, with dots 0 to 4 visible (count 5)
                // and page 4, it scrolls to 4 - 5 + 2 = 1, showing dots 1 to 5.
                if (currentPageIndex > lastItemIndex - 1) {
                    indicatorScrollState.animateScrollToItem((currentPageIndex - visibleItemCount) + 2,0)
                } else if(currentPageIndex <= (firstItemIndex + 1)){

                    // When the current page is at or next to the first visible dot, the column
                    // scrolls so one dot stays above it, clamped to 0 for the first page.
                    indicatorScrollState.animateScrollToItem(max(currentPageIndex - 1, 0), 0)

                }
            }
            // Any exception here, including an out-of-range page index, jumps to the catch below
            // and ends this run of the effect.
            val yearMonth = calendarState.listMonths[currentPageIndex].yearMonth
            customCalendar.eventDelegate?.onMonthChange(yearMonth)
            val tempCalList = customCalendar.dataSource.eventListVM(yearMonth)
            // A fresh model is refreshed, and it replaces the held one only if the callback's
            // argument is null; otherwise the previous month's model stays in place.
            tempCalList.refresh {
                if(it == null){
                    eventListVM.value = tempCalList
                }
            }

        } catch (err: Exception) {
            // A missing message is logged as the text "null".
            Log.d("CalendarWearOS", err.message.toString())
        }
    }

    // A single fling can move at most 6 months away from the starting page before snapping.
    val flingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        pagerSnapDistance = PagerSnapDistance.atMost(6)
    )

    Box(modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
        Row(
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This spacer matches the 35dp indicator column on the other side, so the pager stays
            // horizontally centred.
            Spacer(modifier = Modifier.width(35.dp).fillMaxHeight())
            VerticalPager(
                state = pagerState,
                modifier = androidx.compose.ui.Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                flingBehavior = flingBehavior
            ) { pageNumber ->
                val month = calendarState.listMonths[pageNumber]
                // A tapped day is turned into a date string by SYMoment and used as the argument
                // of the "eventlist/" route.
                MonthlyCalendar(customCalendar, calendarUiState, month,{ day ->
                    val eventSectionDateString = SYMoment.getEventSectionDateString(day)
                    navController.navigate("eventlist/$eventSectionDateString")
                })
            }
            // At 44dp tall the column shows only a few dots at once, which is why the page-change
            // effect keeps scrolling it.
            LazyColumn(
                modifier = androidx.compose.ui.Modifier.width(35.dp).height(44.dp).fillMaxWidth(),
                state = indicatorScrollState,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // One dot per month, keyed by its index so each dot keeps its own animation state
                // across recompositions.
                for(iteration in 0..<pageCount){
                    val color = if (pagerState.currentPage == iteration) {
                        Color.White
                    } else {
                        Color.Gray
                    }
                    item(key = "item$iteration") {
                        val currentPage = pagerState.currentPage
                        // derivedStateOf makes this dot recompose only when the first visible
                        // index changes, not on every scroll offset.
                        val firstVisibleIndex by remember {
                            derivedStateOf { indicatorScrollState.firstVisibleItemIndex }
                        }
                        // Falls back to 0 when nothing is laid out, which makes every non-current
                        // dot 2dp.
                        val lastVisibleIndex = indicatorScrollState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                        // Dot sizes taper toward the edges of the window. For example, with dots 2
                        // to 6 visible and page 4 current, dot 4 is 4dp, dots 3 and 5 are 3dp, and
                        // dots 2 and 6 are 2dp.
                        val indicatorSize = if (iteration == currentPage) {
                            4.dp
                        } else if (firstVisibleIndex + 1 <= iteration && iteration < lastVisibleIndex) {
                            3.dp
                        } else {
                            2.dp
                        }
                        val animatedSize by animateDpAsState(targetValue = indicatorSize)
                        Box(
                            modifier = androidx.compose.ui.Modifier
                                .padding(3.dp)
                                .background(color, CircleShape)
                                .size(animatedSize)
                        )
                    }
                }
            }
        }
        // The plus button is drawn over the pager, centred 5dp above the bottom edge.
        Box(
            modifier = Modifier
                .padding(bottom = 5.dp)
                .size(30.dp)
                .align(Alignment.BottomCenter),

            ){
            Image(
                painter = painterResource(R.drawable.add_plus),
                contentDescription = null,
                modifier = Modifier.size(30.dp).clip(CircleShape).alpha(0.5f).clickableWithoutRipple {
                    showDialog.value = true
                }
            )
        }
    }
    // While the popup is shown, the back gesture closes it instead of leaving the screen.
    if(showDialog.value){
        BackHandler(enabled = showDialog.value) { showDialog.value = false }
        Popup {
            Box(
                modifier = androidx.compose.ui.Modifier.fillMaxSize().background(SYPalette.syBlack.copy(alpha = 0.95f)),
                contentAlignment = Alignment.Center
            ){
                Column(modifier = androidx.compose.ui.Modifier.padding(25.dp).fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally){
                    // Navigates to the event-creation route and then dismisses the popup.
                    PickerButton("Create an event",androidx.compose.ui.Modifier.height(50.dp)){
                        navController.navigate("event/create")
                        showDialog.value = false
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // The popup closes only when the refresh callback runs, so it stays open while
                    // the list reloads.
                    PickerButton("Refresh",androidx.compose.ui.Modifier.height(50.dp)){
                        eventListVM.value.refresh {
                            showDialog.value = false
                        }
                    }
                }
            }
        }
    }

}

/**
 * Draws one month page as a centred column: the header, the weekday row, a thin divider and then
 * the weeks, each followed by a small gap.
 */
@Composable
private fun MonthlyCalendar(
    cci: CustomCalendarInterface,
    state: CalendarUiState,
    month: Month,
    onClick: (d: LocalDate) -> Unit
) {
    // Shared by the weekday row and every week row so they are centred the same way within the
    // page width.
    val modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally)
    Column(
        modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header gets the month's enum name, which is upper case, such as "MARCH", and the
        // year as a string.
        MonthHeader(cci,
            Modifier,
            month.yearMonth.month.name,
            month.yearMonth.year.toString(),
        )
        Spacer(modifier = Modifier.height(5.dp))
        DaysOfWeek(modifier, cci)
        Spacer(modifier = Modifier.height(2.dp))
        // An empty 0.5dp row with a background colour acts as a divider under the weekday names.
        Row(
            modifier = androidx.compose.ui.Modifier
                .background(SYPalette.syDarkbluegray)
                .fillMaxWidth()
                .height(0.5.dp),

            ) {
        }
        Spacer(modifier = Modifier.height(2.dp))
        // Weeks are drawn in list order, and each one forwards a tapped date to onClick unchanged.
        month.weeks.forEach { week ->
            week.yearMonth.atDay(1).plusWeeks(week.number.toLong())
                .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            Week(cci, state, week, modifier, onClick = { day -> onClick(day) })
            Spacer(modifier = Modifier.height(5.dp))
        }

    }
}
