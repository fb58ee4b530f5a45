/*
 * Renders a full-width rounded card in the side menu that thanks Pro users or, for everyone else,
 * advertises Pro and calls onTap when tapped. Pro status comes from a PRO role lookup, seeded at
 * first composition and re-checked in an effect whenever the session's roles change. Both text
 * lines and the tap behaviour are derived from that one flag, and repeat taps are suppressed by a
 * remembered flag that a coroutine clears after one second.
 */
package com.dratebex.dratebex.modules.proplan.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.syBlack
import com.dratebex.androidcoresdk.theme.syCatskillWhite
import com.dratebex.androidcoresdk.theme.syColor
import com.dratebex.androidcoresdk.theme.syLightbluegray
import com.dratebex.androidcoresdk.theme.syMineShaft
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.androidcoresdk.utils.fixedScale
import com.dratebex.dratebex.R

import androidx.compose.ui.text.font.FontWeight

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SideMenuProWidget(onTap: () -> Unit) {
    // The remembered state holds the lookup result; without the effect below it would keep its
    // first-composition value for the widget's lifetime.
    val isPro = remember { mutableStateOf(SYRoleService.shared.findRole("PRO") != null) }
    val roles = Session.shared.roles.value
    // Keyed on the role contents: any change to the set of roles re-checks Pro.
    LaunchedEffect(roles) {
        isPro.value = SYRoleService.shared.findRole("PRO") != null
    }
    val scope = rememberCoroutineScope()
    // True only during the one-second window after an accepted tap; it is ignored for Pro users,
    // whose card has no click handler.
    val isDisabled = remember { mutableStateOf(false) }
    val headline = if (isPro.value) {
        "Thanks for choosing Pro!"
    } else {
        "Do everything faster with Pro."
    }
    val subheadline = if (isPro.value) {
        "Built to make your day easier."
    } else {
        "Calendar, messaging, and more."
    }

    // Pro users get a plain Modifier, so their card cannot be tapped; fillMaxWidth is appended in
    // both branches.
    val ctaModifier = (
        if (isPro.value) {
            Modifier
        } else {
            Modifier.clickableWithoutRipple {
                // Example: taps at 0 ms and 400 ms call onTap once; a tap at 1100 ms calls it
                // again.
                if (isDisabled.value) return@clickableWithoutRipple
                isDisabled.value = true
                onTap()
                // The launch uses the composition's scope, so the reset coroutine is cancelled if
                // the widget leaves composition.
                scope.launch {
                    // 1-second debounce to prevent double taps.
                    delay(1000)
                    isDisabled.value = false
                }
            }
        }
    ).fillMaxWidth()

    // Because the click modifier comes first in the chain, the tap target covers the whole card,
    // including the border and the padding applied after it.
    Row(
        modifier = ctaModifier
            .background(
                color = syColor.syCatskillWhite,
                shape = RoundedCornerShape(16.dp),
            )
            .border(
                width = 1.dp,
                color = syColor.syLightbluegray,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // contentDescription is null, so accessibility services skip this icon and read only the
        // text.
        Image(
            painter = painterResource(R.drawable.vector__3),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // The menu label style is copied with its colour, size and weight overridden before
            // fixedScale is applied.
            val headlineStyle = SYTextStyle.syTextStyleSlideMenuLabel().copy(
                color = syColor.syBlack,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            ).fixedScale()
            Text(
                text = headline,
                style = headlineStyle,
            )
            Text(
                text = subheadline,
                style = SYTextStyle.syTextStyleSmallLabel(color = syColor.syMineShaft).copy(
                    fontSize = 12.sp,
                ).fixedScale(),
            )
        }
    }
}
