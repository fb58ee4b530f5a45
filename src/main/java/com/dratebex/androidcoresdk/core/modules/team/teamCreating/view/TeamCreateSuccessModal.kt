/*
 * Draws the success card shown after a team or group is created, as a full-screen row that centers
 * a rounded card vertically. The card takes the team from vm.teamVM and stacks a checkmark circle,
 * a confirmation line, the team name and a button. The word "team" or "group" picked from the team
 * type feeds both texts. The button's only action is to set vm.showCreateSuccessModal to false.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamCreating.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.team.view.teamProfile.TeamProfileViewModel
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.surfaceColor
import com.dratebex.androidcoresdk.theme.color.textColor

@Composable
fun TeamCreateSuccessModal(vm: TeamProfileViewModel) {
    val padding = 20.dp
    val spacing = 10.dp
    val team = vm.teamVM.team
    // A null team or any type other than Team.TeamType.team gives "group". For example, a team
    // whose type is team gives "Go to team" on the button.
    val typeString = if (team?.teamType == Team.TeamType.team) "team" else "group"
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The background is applied before the padding, so the 20dp sides and bottom and the 40dp
        // top fall inside the colored area. spacedBy puts 20dp between the children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.surfaceColor,
                    shape = RoundedCornerShape(spacing)
                )
                .padding(
                    start = padding,
                    top = 40.dp,
                    end = padding,
                    bottom = padding
                ),
            verticalArrangement = Arrangement.spacedBy(padding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Clipping comes before background and size, so the fill is an 80dp circle. The 10dp
            // inner padding leaves room for the centered 35dp checkmark.
            Column(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(MaterialTheme.customColorScheme.interactive.primary)
                    .size(80.dp)
                    .padding(spacing),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon is decorative, so it has no content description. It is tinted with
                // onPrimary so it contrasts with the primary-colored circle.
                Image(
                    modifier = Modifier.size(35.dp),
                    painter = painterResource(R.drawable.checkmark),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.interactive.onPrimary),
                )
            }
            // This padding adds to the 20dp column gap, giving 30dp between the circle and this
            // line.
            Text(
                modifier = Modifier.padding(
                    top = spacing,
                ),
                text = "You've successfully created the $typeString",
                style = SYTextStyle.syTextStyleLabel(),
                color = MaterialTheme.textColor,
            )
            // Reads the name again from vm.teamVM. A missing team or name shows an empty string,
            // and the 10dp bottom padding widens the gap above the button to 30dp.
            Text(
                modifier = Modifier.padding(
                    bottom = spacing,
                ),
                text = vm.teamVM.team?.name?.value ?: "",
                style = SYTextStyle.syTextStyleXLLabel(FontWeight.Bold),
                color = MaterialTheme.textColor,
            )
            SYButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp),
                text = "Go to $typeString",
                onClick = {
                    vm.showCreateSuccessModal = false
                },
            )
        }
    }
}
