/*
 * Defines the app's palette: top-level Color constants, a Wear Compose Colors instance assembled
 * from some of them, and extension properties on Colors that add many named colors. None of the
 * extension getters reads a field of its receiver, so every Colors instance returns the same
 * values. A few getters are defined through other getters (syNavigationBar through syMineShaft,
 * and the alpha variants through syDarkbluegray and syMystic), so editing a base color also
 * changes the colors built on it. Every literal uses Compose's 0xAARRGGBB Long form, and all of
 * them start with FF, so each is fully opaque.
 */
package com.dratebex.androidcoresdk.theme

import androidx.compose.ui.graphics.Color
import androidx.wear.compose.material.Colors

/**
 * These constants are built once at file load. The Colors extensions below build their value again on
 * every read.
 */
val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
/**
 * Fills both secondary and secondaryVariant in syWatchColors, so those two slots always match.
 */
val Teal200 = Color(0xFF03DAC5)

val Red400 = Color(0xFFCF6679)

/**
 * Only these eight parameters are passed, so every other Colors slot keeps its library default,
 * and all three on-colors are Black.
 */
val syWatchColors = Colors(
    primary = Purple200,
    primaryVariant = Purple700,
    secondary = Teal200,
    secondaryVariant = Teal200,
    error = Red400,
    onPrimary = Color.Black,
    onSecondary = Color.Black,
    onError = Color.Black
)

/**
 * Derived from syDarkbluegray through copy with alpha 0.3f, so changing that base color changes this
 * one too.
 */
val Colors.stDarkbluegray30: Color
    get() = syDarkbluegray.copy(alpha = 0.3f)

val Colors.syBlack: Color
    get() = Color(0xFF000000)

val Colors.syWhite: Color
    get() = Color(0xFFFFFFFF)

val Colors.syLink: Color
    get() = Color(0xFF037AFF)

val Colors.syLinkDark: Color
    get() = Color(0xFFB0D0F8)

val Colors.syValidGreen: Color
    get() = Color(0xFF1FD583)

/**
 * Holds the same value as syBlack, but as its own literal, so changing one leaves the other
 * unchanged.
 */
val Colors.syLabel: Color
    get() = Color(0xFF000000)

val Colors.syOrange: Color
    get() = Color(0xFFFA5831)

val Colors.syInvalidRed: Color
    get() = Color(0xFFDD0707)

val Colors.syLabelHeader: Color
    get() = Color(0xFFD90000)

val Colors.syHavelockBlue: Color
    get() = Color(0xFF4A90E2)

val Colors.syGroupHeaderBackground: Color
    get() = Color(0xFFFFFFFF)

val Colors.syGroupBackground: Color
    get() = Color(0xFFFFFFFF)

val Colors.syBlue: Color
    get() = Color(0xFF4A90E2)

val Colors.syBlueDark: Color
    get() = Color(0xFF4A90E2)

/**
 * stDarkbluegray30 is built from this getter, while syShuttleGray, syLabelSecondary and syAvatarP
 * repeat its literal without being linked to it.
 */
val Colors.syDarkbluegray: Color
    get() = Color(0xFF5C6875)

val Colors.syShuttleGray: Color
    get() = Color(0xFF5C6875)

val Colors.syLightgray: Color
    get() = Color(0xFFDDDDDD)

val Colors.syDustyGray: Color
    get() = Color(0xFF9B9B9B)

val Colors.syLabelSecondary: Color
    get() = Color(0xFF5C6875)

val Colors.syCatskillWhite: Color
    get() = Color(0xFFF0F4F8)

val Colors.syCatskillWhiteDark: Color
    get() = Color(0xFFF0F4F8)

val Colors.syLightbluegray: Color
    get() = Color(0xFFE0E7EE)

/**
 * syAvatarInnerBorder is built from this getter, while syLightbluegray and sySystemBackground
 * share its literal but are not linked to it.
 */
val Colors.syMystic: Color
    get() = Color(0xFFE0E7EE)

val Colors.sySystemBackground: Color
    get() = Color(0xFFE0E7EE)

val Colors.syDarkgray: Color
    get() = Color(0xFF2B2B2B)

val Colors.syMineShaft: Color
    get() = Color(0xFF2B2B2B)

/**
 * Reads syMineShaft on each access instead of repeating its literal, so it follows any edit to
 * syMineShaft.
 */
val Colors.syNavigationBar: Color
    get() = syMineShaft

val Colors.syListItemBackground: Color
    get() = Color(0xFFFFFFFF)

val Colors.syListItemUnreadBackground: Color
    get() = Color(0xFFF0F4F8)

val Colors.syListItemUnreadBackgroundDark: Color
    get() = Color(0xFF8D9CAA)

val Colors.syMediumGray: Color
    get() = Color(0xFF9B9B9B)

val Colors.syPlaceholderText: Color
    get() = Color(0xFFCDCDCD)

val Colors.syReceivedBlue: Color
    get() = Color(0xFFF0F4F8)

val Colors.sySeparator: Color
    get() = Color(0xFFE6E2E2)

val Colors.syPerano: Color
    get() = Color(0xFFB6D3F3)

val Colors.syUnreadBlue: Color
    get() = Color(0xFFB6D3F3)

val Colors.syMonza: Color
    get() = Color(0xFFDD0707)

val Colors.syFormLabel: Color
    get() = Color(0xFFD94B21)

val Colors.syPunch: Color
    get() = Color(0xFFFA5831)

val Colors.syMultipostBorder: Color
    get() = Color(0xFFB8C0C8)

/**
 * The avatar colors run from syAvatarAU1 to syAvatarT, and each is a separate property with its
 * own literal.
 */
val Colors.syAvatarAU1: Color
    get() = Color(0xFF275FC3)

val Colors.syAvatarBV2: Color
    get() = Color(0xFFDD254D)

val Colors.syAvatarCW3: Color
    get() = Color(0xFF501F87)

val Colors.syAvatarDX4: Color
    get() = Color(0xFF07874F)

val Colors.syAvatarEY5: Color
    get() = Color(0xFFDA2DB0)

val Colors.syAvatarFZ6: Color
    get() = Color(0xFF373737)

val Colors.syAvatarG7: Color
    get() = Color(0xFF5C6BC0)

val Colors.syAvatarH8: Color
    get() = Color(0xFF000063)

val Colors.syAvatarI9: Color
    get() = Color(0xFF8E44AD)

val Colors.syAvatarJ0: Color
    get() = Color(0xFF20A185)

val Colors.syAvatarK: Color
    get() = Color(0xFF8F805E)

val Colors.syAvatarL: Color
    get() = Color(0xFFD65323)

val Colors.syAvatarM: Color
    get() = Color(0xFF1D507D)

val Colors.syAvatarN: Color
    get() = Color(0xFF252525)

val Colors.syAvatarO: Color
    get() = Color(0xFF00675B)

val Colors.syAvatarP: Color
    get() = Color(0xFF5C6875)

val Colors.syAvatarQ: Color
    get() = Color(0xFFC51162)

val Colors.syAvatarR: Color
    get() = Color(0xFFFC6152)

val Colors.syAvatarS: Color
    get() = Color(0xFF2C3E50)

val Colors.syAvatarT: Color
    get() = Color(0xFF869899)

/**
 * Derived from syMystic through copy with alpha 0.2f, so it tracks any change to syMystic.
 */
val Colors.syAvatarInnerBorder: Color
    get() = syMystic.copy(alpha = 0.2f)
