package com.dratebex.androidcoresdk.theme

import androidx.compose.ui.graphics.Color
import androidx.wear.compose.material.Colors as j_2

/**
 * These constants are built once at file load. The j_2 extensions below build their value again on
 * every read.
 */
val Purple200 = Color(0xFFBB86FC)
val Purple500 = Color(0xFF6200EE)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

val Red400 = Color(0xFFCF6679)

val syWatchColors = j_2(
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
val j_2.stDarkbluegray30: Color
    get() = syDarkbluegray.copy(alpha = 0.3f)

val j_2.syBlack: Color
    get() = Color(0xFF000000)

val j_2.syWhite: Color
    get() = Color(0xFFFFFFFF)

val j_2.syLink: Color
    get() = Color(0xFF037AFF)

val j_2.syLinkDark: Color
    get() = Color(0xFFB0D0F8)

val j_2.syValidGreen: Color
    get() = Color(0xFF1FD583)

val j_2.syLabel: Color
    get() = Color(0xFF000000)

val j_2.syOrange: Color
    get() = Color(0xFFFA5831)

val j_2.syInvalidRed: Color
    get() = Color(0xFFDD0707)

val j_2.syLabelHeader: Color
    get() = Color(0xFFD90000)

val j_2.syHavelockBlue: Color
    get() = Color(0xFF4A90E2)

val j_2.syGroupHeaderBackground: Color
    get() = Color(0xFFFFFFFF)

val j_2.syGroupBackground: Color
    get() = Color(0xFFFFFFFF)

/**
 * syBlue, syBlueDark and syHavelockBlue each repeat the same literal, so editing one leaves the
 * others unchanged.
 */
val j_2.syBlue: Color
    get() = Color(0xFF4A90E2)

val j_2.syBlueDark: Color
    get() = Color(0xFF4A90E2)

val j_2.syDarkbluegray: Color
    get() = Color(0xFF5C6875)

val j_2.syShuttleGray: Color
    get() = Color(0xFF5C6875)

val j_2.syLightgray: Color
    get() = Color(0xFFDDDDDD)

val j_2.syDustyGray: Color
    get() = Color(0xFF9B9B9B)

val j_2.syLabelSecondary: Color
    get() = Color(0xFF5C6875)

val j_2.syCatskillWhite: Color
    get() = Color(0xFFF0F4F8)

val j_2.syCatskillWhiteDark: Color
    get() = Color(0xFFF0F4F8)

val j_2.syLightbluegray: Color
    get() = Color(0xFFE0E7EE)

val j_2.syMystic: Color
    get() = Color(0xFFE0E7EE)

val j_2.sySystemBackground: Color
    get() = Color(0xFFE0E7EE)

val j_2.syDarkgray: Color
    get() = Color(0xFF2B2B2B)

val j_2.syMineShaft: Color
    get() = Color(0xFF2B2B2B)

/**
 * Reads syMineShaft instead of holding its own literal, so the two always stay equal.
 */
val j_2.syNavigationBar: Color
    get() = syMineShaft

val j_2.syListItemBackground: Color
    get() = Color(0xFFFFFFFF)

val j_2.syListItemUnreadBackground: Color
    get() = Color(0xFFF0F4F8)

val j_2.syListItemUnreadBackgroundDark: Color
    get() = Color(0xFF8D9CAA)

val j_2.syMediumGray: Color
    get() = Color(0xFF9B9B9B)

val j_2.syPlaceholderText: Color
    get() = Color(0xFFCDCDCD)

val j_2.syReceivedBlue: Color
    get() = Color(0xFFF0F4F8)

val j_2.sySeparator: Color
    get() = Color(0xFFE6E2E2)

val j_2.syPerano: Color
    get() = Color(0xFFB6D3F3)

val j_2.syUnreadBlue: Color
    get() = Color(0xFFB6D3F3)

val j_2.syMonza: Color
    get() = Color(0xFFDD0707)

val j_2.syFormLabel: Color
    get() = Color(0xFFD94B21)

val j_2.syPunch: Color
    get() = Color(0xFFFA5831)

val j_2.syMultipostBorder: Color
    get() = Color(0xFFB8C0C8)

/**
 * The avatar entries are independent literals. syAvatarP repeats syDarkbluegray's value but does
 * not follow it.
 */
val j_2.syAvatarAU1: Color
    get() = Color(0xFF275FC3)

val j_2.syAvatarBV2: Color
    get() = Color(0xFFDD254D)

val j_2.syAvatarCW3: Color
    get() = Color(0xFF501F87)

val j_2.syAvatarDX4: Color
    get() = Color(0xFF07874F)

val j_2.syAvatarEY5: Color
    get() = Color(0xFFDA2DB0)

val j_2.syAvatarFZ6: Color
    get() = Color(0xFF373737)

val j_2.syAvatarG7: Color
    get() = Color(0xFF5C6BC0)

val j_2.syAvatarH8: Color
    get() = Color(0xFF000063)

val j_2.syAvatarI9: Color
    get() = Color(0xFF8E44AD)

val j_2.syAvatarJ0: Color
    get() = Color(0xFF20A185)

val j_2.syAvatarK: Color
    get() = Color(0xFF8F805E)

val j_2.syAvatarL: Color
    get() = Color(0xFFD65323)

val j_2.syAvatarM: Color
    get() = Color(0xFF1D507D)

val j_2.syAvatarN: Color
    get() = Color(0xFF252525)

val j_2.syAvatarO: Color
    get() = Color(0xFF00675B)

val j_2.syAvatarP: Color
    get() = Color(0xFF5C6875)

val j_2.syAvatarQ: Color
    get() = Color(0xFFC51162)

val j_2.syAvatarR: Color
    get() = Color(0xFFFC6152)

val j_2.syAvatarS: Color
    get() = Color(0xFF2C3E50)

val j_2.syAvatarT: Color
    get() = Color(0xFF869899)

/**
 * Derived from syMystic through copy with alpha 0.2f, so it tracks any change to syMystic.
 */
val j_2.syAvatarInnerBorder: Color
    get() = syMystic.copy(alpha = 0.2f)
