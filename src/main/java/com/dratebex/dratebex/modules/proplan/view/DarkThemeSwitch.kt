/*
 * A three-segment toggle for light, dark and system appearance, gated by a pro-plan permission.
 * DarkThemeSwitch reads the stored preference from the module's theme provider and maps it to a
 * segment index. It keeps that index in remembered state and passes it to the private Content,
 * which draws the segments and reports taps. With the permission, a tap saves the matching
 * preference, resolves a theme and hands it to the handler; without it, every tap opens the
 * paywall instead. The previews render Content with fixed indices under the default and dark
 * themes.
 */
package com.dratebex.dratebex.modules.proplan.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.theme.ApplySYTheme
import com.dratebex.androidcoresdk.theme.color.SYDarkModeToggleColors
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.syDarkTheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import com.dratebex.dratebex.R
import com.dratebex.dratebex.coreExtension.service.SYThemeChangeHandler
import com.dratebex.dratebex.modules.proplan.DarkModePreference
import com.dratebex.dratebex.modules.proplan.ProPlanModule
import com.dratebex.dratebex.modules.proplan.ProPlanPermission
import kotlin.collections.listOf

/**
 * Draws the pill-shaped track with three equal segments and highlights the one whose position
 * equals selectedMode, so a value outside 0..2 highlights nothing. Taps go to onSelect when isPro
 * is true and to onLockedTap otherwise; if onLockedTap is null, a locked tap does nothing.
 */
@Composable
private fun Content(
    selectedMode: Int,
    isPro: Boolean,
    onSelect: (Int) -> Unit,
    onLockedTap: (() -> Unit)? = null
) {
    // A 50 percent corner radius makes both the track and the highlight fully rounded at the ends.
    val shape = RoundedCornerShape(50)
    val colors: SYDarkModeToggleColors = MaterialTheme.customColorScheme.component.darkModeToggle

    Box(modifier = Modifier.fillMaxWidth()) {
        // Base background and item area
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .clip(shape)
                .background(colors.background),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The list position is the index passed to onSelect: 0 light, 1 dark, 2 system,
            // matching the when mapping in DarkThemeSwitch.
            val modes = listOf(
                R.drawable.image_lightmode,
                R.drawable.image_darkmode,
                R.drawable.image_systemmode
            )

            modes.forEachIndexed { index, iconRes ->
                val isSelected = selectedMode == index

                // weight(1f) splits the row width evenly, so each segment gets one third.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickableWithoutRipple {
                            if (isPro) {
                                onSelect(index)
                            } else {
                                onLockedTap?.invoke()
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Highlight for selected item
                    if (isSelected) {
                        // Drawn before the Icon so the icon sits on top of the highlight; the 6dp
                        // padding insets the highlight from the track edge.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(6.dp)
                                .shadow(2.dp, shape)
                                .clip(shape)
                                .background(colors.selectedBackground)
                        )
                    }
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = "Dark mode toggle",
                        modifier = Modifier.size(17.dp),
                        tint = if (isSelected) colors.selectedIcon else colors.icon
                    )
                }
            }
        }
        // Overlays the anchor image on the top-right corner, shifted 1dp right and 2dp up so it
        // overlaps the track edge.
        Image(
            painter = painterResource(R.drawable.dark_theme_switch_anchor),
            contentDescription = null,
            modifier = Modifier
                .size(15.dp)
                .align(Alignment.TopEnd)
                .offset(x = 1.dp, y = -2.dp)
        )
    }
}

/**
 * Connects the toggle to the module's theme provider, the role service and the theme change
 * handler.
 */
@Composable
fun DarkThemeSwitch(theModule: ProPlanModule, handler: SYThemeChangeHandler) {

    val isPro = SYRoleService.shared.hasPermission(ProPlanPermission.ENHANCED_SCREEN_MODES)
    val isSystemDark = isSystemInDarkTheme()

    // Map DarkModePreference to index
    val themePreference = theModule.themeProvider.themePreference
    // Without the permission the light segment is always shown, whatever is stored; any preference
    // other than Light or Dark shows the system segment.
    val initialIndex = if (isPro) {
        when(themePreference) {
            DarkModePreference.Light -> 0
            DarkModePreference.Dark -> 1
            else -> 2
        }
    } else {
        0
    }

    // State for selected mode
    var selectedIndex by remember(themePreference) { mutableIntStateOf(initialIndex) }

    // selectedIndex is remembered with themePreference as its key, so a changed stored preference
    // resets it to the freshly mapped index. If fromInt returns null, the highlight still moves
    // but nothing is saved and the handler is not called.
    Content(
        selectedMode = selectedIndex,
        isPro = isPro,
        onSelect = { value ->
            selectedIndex = value
            (DarkModePreference.fromInt(selectedIndex))?.let {
                // Saved first, so the provider already holds the new preference when resolveTheme
                // runs.
                theModule.themeProvider.saveThemePreference(it)
                // isSystemDark is the value read at the last composition, not at tap time.
                val newTheme = theModule.themeProvider.resolveTheme(isSystemDark)
                handler.onThemeChange(newTheme)
            }
        },
        onLockedTap = {
            theModule.showPaywall(IAPDefaultPlacement.themeSelection)
        }
    )
}

/**
 * Light segment selected, default theme.
 */
@Preview
@Composable
private fun PreviewLightLight() {
    Content(
        selectedMode = 0,
        isPro = true,
        onSelect = {}
    )
}

/**
 * System segment selected, default theme.
 */
@Preview
@Composable
private fun PreviewLightSystem() {
    Content(
        selectedMode = 2,
        isPro = true,
        onSelect = {}
    )
}

/**
 * Light segment selected under the dark theme.
 */
@Preview
@Composable
private fun PreviewDarkDark() {
    ApplySYTheme(syDarkTheme) {
        Content(
            selectedMode = 0,
            isPro = true,
            onSelect = {},
            onLockedTap = null
        )
    }
}

/**
 * System segment selected under the dark theme.
 */
@Preview
@Composable
private fun PreviewDarkSystem() {
    ApplySYTheme(syDarkTheme) {
        Content(
            selectedMode = 2,
            isPro = true,
            onSelect = {},
            onLockedTap = null
        )
    }
}
