/*
 * Renders the calendar module's top app bar as a row of up to three tappable icons: a today
 * button, a calendar icon that routes to "subscribe", and a print button. Each composition reads
 * the calendar returned for a null argument and the loading flag of the current month's event
 * list, and these decide which buttons appear and whether print reacts. At tap time, the print
 * button checks the enhanced calendar permission and then either prints through the module or
 * opens a paywall sheet built by showProPaywall.
 */
package com.dratebex.dratebex.modules.procalendar

import androidx.compose.ui.layout.ContentScale
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.theme.LocalTheme
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.R
import com.dratebex.dratebex.modules.procalendar.model.CalendarViewMode
import androidx.compose.ui.text.font.FontWeight
import java.time.LocalDate
import java.time.YearMonth

/**
 * Holds the module that supplies calendar state and handles month changes and printing.
 */
class TopBarActions(
    val module: ProCalendarModule
) : TopAppBarActions {

    @Composable
    override fun Actions() {
        val context = LocalContext.current
        val theme = LocalTheme.current
        // The calendar returned for a null argument supplies the view mode and the showTodayButton
        // flag read below.
        val personalCalendar = module.getCalendar(null)
        // Print is offered only in the DETAIL and SIMPLE view modes, so any other mode hides that
        // button entirely.
        val showPrint = personalCalendar.calendarViewMode == CalendarViewMode.DETAIL || personalCalendar.calendarViewMode == CalendarViewMode.SIMPLE
        // Read during composition, so the print click lambda captures the value as of the latest
        // recomposition rather than at tap time.
        val isLoading = module.getCalendarVM().currentMonthEventListVM.fetchInProgress.value

        Row(
            modifier = Modifier.padding(end = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (personalCalendar.showTodayButton) {
                Box(
                    // Jumps the calendar back to the current month and selects today
                    modifier = Modifier.clickableWithoutRipple {
                        // The event list VM is swapped for one built for the current month before
                        // the calendar hears of the month change, and only after both does today
                        // become the selected day and base date.
                        module.getCalendarVM().currentMonthEventListVM = module.customCalendar.eventListVM(YearMonth.now(), true)
                        module.customCalendar.onMonthChange(YearMonth.now())
                        personalCalendar.selectSingleDay(LocalDate.now())
                        personalCalendar.baseDate = LocalDate.now()
                    },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(R.drawable.small_calendar),
                        contentDescription = "Today",
                        modifier = Modifier.size(25.dp),
                        tint = theme.colors.icon.action
                    )
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = LocalDate.now().dayOfMonth.toString(),
                        style = SYTextStyle.syTextStyleXS(FontWeight.Bold, theme.colors.text.action),
                    )
                }
            }
            Box(
                modifier = Modifier.clickableWithoutRipple {
                    // Navigation goes by route string, so this only works if "subscribe" is a
                    // route NavigationService knows.
                    NavigationService.shared.navigateTo("subscribe")
                }
            ) {
                Image(
                    painter = painterResource(R.drawable.open_calendar),
                    contentDescription = "Calendar",
                    modifier = Modifier.size(23.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(color = theme.colors.icon.action)
                )
            }
            if (showPrint) {
                Box(
                    modifier = Modifier.clickableWithoutRipple {
                        // While the fetch flag captured above is true, taps do nothing and give no
                        // feedback.
                        if (!isLoading) {
                            // Checked on each tap, so a permission change takes effect without
                            // waiting for recomposition.
                            if (SYRoleService.shared.hasPermission(ProCalendarPermission.ENHANCED_CALENDAR)) {
                                module.printCalendar(context)
                            } else {
                                showProPaywall()
                            }
                        }
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.printer_line),
                        contentDescription = "Print Calendar",
                        modifier = Modifier.size(23.dp),
                        tint = theme.colors.icon.action
                    )
                    // The crown badge sits at the top-end corner, shifted 4dp right and 4dp up,
                    // and is drawn whether or not the user has the permission.
                    Image(
                        modifier = Modifier
                            .size(12.dp)
                            .align(Alignment.TopEnd)
                            .offset(x = 4.dp, y = (-4).dp),
                        painter = painterResource(R.drawable.crown),
                        contentDescription = "Pro",
                    )
                }
            }
        }
    }

    /**
     * Both closing from inside the paywall and dismissing the sheet call closeLastSheet, which
     * closes whichever sheet was opened last.
     */
    private fun showProPaywall() {
        val configuration = SYBottomSheetConfiguration(
            null,
            null,
            customView = { ProPaywallFullScreen(onClosePaywall = { BottomSheetService.shared.closeLastSheet() }) },
            arrayListOf(),
            true,
            null,
            onDismiss = { BottomSheetService.shared.closeLastSheet() },
            false
        )
        // The sheet is opened through the shared service, so the close callbacks above act on the
        // same sheet stack.
        BottomSheetService.shared.show(configuration)
    }
}
