/*
 * Draws the pro calendar header: an uppercase month-and-year title on the left and, on the right,
 * a rounded pill of view-mode buttons plus a filter button. Two effects keep things in sync. One
 * rebuilds the title whenever the month derived from calendarState's display date changes. The
 * other writes the display date and the today-button flag back into calendarState whenever the
 * view mode or selected day changes. Every button is gated on one role-permission check: pro users
 * get the mode callback or a filter bottom sheet, while others get an upsell sheet that hosts the
 * IAP paywall.
 */
package com.dratebex.dratebex.modules.procalendar.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.R
import com.dratebex.dratebex.modules.procalendar.ProCalendarPermission
import com.dratebex.dratebex.modules.procalendar.model.CalendarViewMode
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarState
import com.dratebex.dratebex.modules.procalendar.model.getWeekDates
import com.dratebex.dratebex.modules.procalendar.view.ProCalendarFilterView
import com.dratebex.dratebex.modules.procalendar.viewmodel.ProCalendarViewModel
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun CalendarHeader(
    calendarState: ProCalendarState,
    calendarVM: ProCalendarViewModel,
    onChangeViewMode: (CalendarViewMode) -> Unit = { },
) {
    // Starts empty and is filled only by the effect below, so the very first frame shows a blank
    // title.
    var title by remember { mutableStateOf("") }
    // The month follows the display date, not the selected day; a display date on the 15th of a
    // month yields that month and year.
    val yearMonth = YearMonth.from(calendarState.displayDate.value)
        ?: calendarVM.currentMonthEventListVM.yearMonth()
    // Read again on every recomposition; the effect below compares against this value rather than
    // calling now() itself.
    val today = LocalDate.now()
    // Evaluated on each recomposition; the result drives the gating of all five buttons and the
    // filter icon's tint.
    val isProUser = SYRoleService.shared.hasPermission(ProCalendarPermission.ENHANCED_CALENDAR)

    // Keyed on the YearMonth, so moving between days of the same month does not rerun it.
    LaunchedEffect(yearMonth) {
        // The "MMM" pattern with Locale.ENGLISH gives a three-letter English abbreviation whatever
        // the device locale; after uppercasing, a March display date in 2025 becomes "MAR 2025".
        val monthName = yearMonth.format(
            DateTimeFormatter.ofPattern("MMM", Locale.ENGLISH)
        ).uppercase()
        title = "$monthName ${yearMonth.year}"
    }
    // Keeps the displayed date and the "today" button in sync with the selected day and view mode
    LaunchedEffect(calendarState.calendarViewMode, calendarState.selectedDay.value) {
        val selectedDate = calendarState.selectedDay.value
        // Month and year are compared separately so the same month in another year does not count
        // as current.
        val isCurrentMonth = selectedDate.month == today.month && selectedDate.year == today.year
        val isCurrentDate = selectedDate == today

        // SIMPLE and DETAIL behave identically: the today button hides whenever the selected day
        // falls anywhere in the current month. Any other mode falls to the else branch and leaves
        // the state untouched.
        when (calendarState.calendarViewMode) {
            CalendarViewMode.SIMPLE -> {
                calendarState.setDisplayDate(calendarState.selectedDay.value)
                calendarState.showTodayButton = !isCurrentMonth
            }

            CalendarViewMode.DETAIL -> {
                calendarState.setDisplayDate(calendarState.selectedDay.value)
                calendarState.showTodayButton = !isCurrentMonth
            }

            // The display date becomes the first element of getWeekDates' list, so the title
            // follows that day's month. The today button hides only when today is one of the
            // listed dates.
            CalendarViewMode.WEEK -> {
                val weekDates = getWeekDates(calendarState.selectedDay.value)
                calendarState.setDisplayDate(weekDates.first())
                calendarState.showTodayButton = !weekDates.contains(today)
            }

            // In day mode the button hides only when the selected day is exactly today.
            CalendarViewMode.DAY -> {
                calendarState.setDisplayDate(calendarState.selectedDay.value)
                calendarState.showTodayButton = !isCurrentDate
            }

            else -> {}
        }
    }

    // The title takes its natural width; the inner row fills whatever is left and pushes the
    // button pill to the end.
    Row(
        modifier = Modifier.fillMaxWidth().height(70.dp).padding(
            start = 14.dp, end = 6.dp
        ).wrapContentHeight(), verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            style = SYTextStyle.syTextStyleCalendarMonth(FontWeight.SemiBold, MaterialTheme.customColorScheme.text.primary)
        )
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.End
        ) {
            Row(
                modifier = Modifier.background(
                    MaterialTheme.customColorScheme.component.calendar.viewChangerBackground,
                    RoundedCornerShape(16.dp)
                ).padding(horizontal = 6.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each mode button goes through handleOnChangeViewMode, so a non-pro tap opens the
                // upsell instead of switching mode.
                CalendarHeaderButton(
                    selected = calendarState.calendarViewMode == CalendarViewMode.SIMPLE,
                    icon = R.drawable.ic_list,
                    onClick = {
                        handleOnChangeViewMode(isProUser, onChangeViewMode, CalendarViewMode.SIMPLE)
                    }
                )
                CalendarHeaderButton(
                    selected = calendarState.calendarViewMode == CalendarViewMode.DETAIL,
                    icon = R.drawable.ic_horizontal_list,
                    onClick = {
                        handleOnChangeViewMode(isProUser, onChangeViewMode, CalendarViewMode.DETAIL)
                    }
                )
                CalendarHeaderButton(
                    selected = calendarState.calendarViewMode == CalendarViewMode.WEEK,
                    icon = R.drawable.ic_calendar,
                    onClick = {
                        handleOnChangeViewMode(isProUser, onChangeViewMode, CalendarViewMode.WEEK)
                    }
                )
                CalendarHeaderButton(
                    selected = calendarState.calendarViewMode == CalendarViewMode.DAY,
                    icon = R.drawable.ic_agenda,
                    onClick = {
                        handleOnChangeViewMode(isProUser, onChangeViewMode, CalendarViewMode.DAY)
                    }
                )
                // The filter button always carries the pro badge. Because it passes an explicit
                // color, its selected flag is never consulted; the tint alone tells pro from
                // non-pro.
                CalendarHeaderButton(
                    selected = false,
                    enabled = true,
                    icon = R.drawable.ic_filter,
                    color = if (isProUser) {
                        MaterialTheme.customColorScheme.component.calendar.viewChangerFilterIcon
                    } else {
                        MaterialTheme.customColorScheme.component.calendar.viewChangerUnselectedIcon
                    },
                    showProIcon = true,
                    onClick = {
                        if (isProUser) {
                            // The sheet has a custom title row (team count and games-only switch)
                            // above the filter view, with no buttons. Dismissing it closes the
                            // topmost sheet through the shared service.
                            val conf = SYBottomSheetConfiguration(
                                customTitleView = { FilteredViewHeader(calendarVM) },
                                customView = { ProCalendarFilterView(calendarVM) },
                                buttons = arrayListOf(),
                                onDismiss = { BottomSheetService.shared.closeLastSheet() },
                                enableBottomButton = false
                            )
                            BottomSheetService.shared.show(conf)
                        } else {
                            showProUpsell()
                        }
                    }
                )
            }
        }
    }
}

/**
 * Sheet header: the left side shows how many entries are in the view model's selectedTeamIds; the
 * right side holds the games-only switch.
 */
@Composable private fun FilteredViewHeader(model: ProCalendarViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth().height(54.dp).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Calendars".uppercase(),
                style = SYTextStyle.syTextStyleSizeCG(
                    FontWeight.ExtraBold,
                    MaterialTheme.customColorScheme.text.tertiary
                )
            )
            Text(
                "${model.selectedTeamIds.size}",
                style = SYTextStyle.syTextStyleSizeCG(
                    FontWeight.Normal,
                    MaterialTheme.customColorScheme.text.tertiary
                )
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "Games Only",
                style = SYTextStyle.syTextStyleBodyText(MaterialTheme.customColorScheme.text.primary)
            )
            // The checked state is read from the view model, not held locally. On toggle, the new
            // value is written back before a feature-usage event is logged with "games_only" set
            // to "true" or "false". The switch is drawn at 80% scale.
            Switch(
                checked = model.gamesOnlyToggle.value,
                onCheckedChange = {
                    model.setCalendarFilterGamesOnly(it)
                    SYTrack.shared.trackFeatureUsage(
                        "pro_calendar",
                        "pro_calendar_filter_used",
                        mapOf("games_only" to it.toString())
                    )
                },
                modifier = Modifier.align(Alignment.CenterVertically).scale(0.8f, 0.8f),
                colors = SwitchDefaults.colors(
                    checkedTrackColor = MaterialTheme.customColorScheme.component.switch.activeBackground
                )
            )
        }
    }
}

/**
 * Forwards the mode to the caller's callback only when the user has the permission; this function
 * never changes calendarState itself, so the actual mode switch is up to the callback.
 */
private fun handleOnChangeViewMode(
    isProUser: Boolean,
    onChange: (CalendarViewMode) -> Unit,
    mode: CalendarViewMode
) {
    when (isProUser) {
        true -> onChange(mode)
        else -> showProUpsell()
    }
}

/**
 * Builds and shows a buttonless sheet whose body is the paywall. It is not composable, so click
 * handlers can call it directly.
 */
private fun showProUpsell() {
    val conf = SYBottomSheetConfiguration(
        customView = { ProUpsellView() },
        buttons = arrayListOf(),
        onDismiss = { BottomSheetService.shared.closeLastSheet() },
        enableBottomButton = false
    )
    BottomSheetService.shared.show(conf)
}

/**
 * Tint precedence: a non-null color wins; otherwise selected picks the selected or unselected
 * theme color. The enabled flag goes straight to the ripple-free click modifier.
 */
@Composable fun CalendarHeaderButton(
    selected: Boolean = false,
    enabled: Boolean = true,
    icon: Int,
    color: Color? = null,
    showProIcon: Boolean = false,
    onClick: () -> Unit
) {
    Box(modifier = Modifier.clickableWithoutRipple(enabled) { onClick() }.padding(8.dp)) {

        Icon(
            painterResource(icon), "",
            tint = color ?: when (selected) {
                true -> MaterialTheme.customColorScheme.component.calendar.viewChangerSelectedIcon
                else -> MaterialTheme.customColorScheme.component.calendar.viewChangerUnselectedIcon
            }
        )
        // The 14dp badge is offset 20dp right and 5dp up from the Box's origin, so it sits over
        // the icon's upper-right corner.
        if (showProIcon) {
            Image(
                painterResource(R.drawable.ic_pro),
                "Pro",
                modifier = Modifier.size(14.dp).offset(20.dp, (-5).dp)
            )
        }
    }
}

/**
 * Resolves the default IAP manager at composition time; when one exists, it renders that manager's
 * paywall for the calendar-screen placement. Both a purchase and a restore are reported through
 * notifyPurchaseComplete.
 */
private val paywallContent: @Composable () -> Unit = {
    val iapManager = SYIAPService.shared.defaultManager()
    if (iapManager != null) {
        iapManager.Paywall(IAPDefaultPlacement.calendarScreen,
            {},
            onPurchase = { transaction ->
                SYIAPService.shared.notifyPurchaseComplete(transaction)
            },
            onRestore = { info ->
                SYIAPService.shared.notifyPurchaseComplete(info)
            },
            onError = { error ->

            })
    } else {
        // Shown inside the sheet when no default IAP manager is available, so the sheet still
        // opens with visible content.
        Text("Error: Couldn't find IAP Manager")
    }
}

/** The upsell sheet's content: the calendar paywall. */
@Composable
fun ProUpsellView() {
    paywallContent()
}
