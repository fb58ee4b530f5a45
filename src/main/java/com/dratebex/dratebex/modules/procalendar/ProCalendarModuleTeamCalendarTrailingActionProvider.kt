/*
 * Adds a print icon with a Pro badge to the team calendar's trailing actions. Tapping it prints
 * the team's month when the user holds the enhanced calendar permission; otherwise it opens the
 * Pro paywall in a bottom sheet. Nothing is drawn until theModule is assigned, so it must be set
 * before the composable runs.
 */
package com.dratebex.dratebex.modules.procalendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.modules.calendar.TeamCalendarTrailingActionProvider
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.R
import java.time.YearMonth

class ProCalendarModuleTeamCalendarTrailingActionProvider() : TeamCalendarTrailingActionProvider {

    /**
     * While null, TeamCalendarTrailingActions emits no UI at all.
     */
    var theModule: ProCalendarModule? = null

    fun showProPaywall() {
        // The paywall's own close callback and the sheet's later callback argument both close the
        // last sheet, so either way of leaving removes the paywall.
        BottomSheetService.shared.show(SYBottomSheetConfiguration(null, null, customView = {
            ProPaywallFullScreen(onClosePaywall = {
                BottomSheetService.shared.closeLastSheet()
            })
        }, mutableListOf(), true, null, {
            BottomSheetService.shared.closeLastSheet()
        }, false))
    }

    @Composable
    override fun TeamCalendarTrailingActions(teamId: String, yearMonth: YearMonth) {

        // Copies the property into a non-null local that the click lambda captures; returning
        // early renders nothing.
        val theModule = theModule ?: return

        // Read here because a composition local cannot be read inside the non-composable click
        // lambda.
        val context = LocalContext.current;

        Box(
            modifier = Modifier.clickableWithoutRipple {
                // The check runs on each tap rather than at composition, so a role change applies
                // on the next tap.
                if (SYRoleService.shared.hasPermission(ProCalendarPermission.ENHANCED_CALENDAR)) {
                    theModule.printTeamCalendar(context, teamId, yearMonth)
                }
                else {
                    showProPaywall()
                }
            }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.icon_print),
                contentDescription = "Print Calendar",
                modifier = Modifier.size(23.dp),
                tint = MaterialTheme.getCustomColorScheme().icon.action
            )
            // Pro badge pinned to the icon's top-end corner
            Image(
                painter = painterResource(id = R.drawable.pro_icon),
                contentDescription = "Pro",
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.TopEnd)
                    .offset(x = 4.dp, y = (-4).dp)
            )
        }
    }

}
