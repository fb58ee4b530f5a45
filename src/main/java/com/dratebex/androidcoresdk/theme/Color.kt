package com.dratebex.androidcoresdk.theme

import M5.j_2
import y1.E_2
import y1.G_2

/**
 * These constants are built once at file load. The j_2 extensions below build their value again on
 * every read.
 */
val Purple200 = G_2.d(0xFFBB86FC)
val Purple500 = G_2.d(0xFF6200EE)
val Purple700 = G_2.d(0xFF3700B3)
val Teal200 = G_2.d(0xFF03DAC5)

val Red400 = G_2.d(0xFFCF6679)

// The flag mask 3632 leaves the arguments passed as 0L at the constructor's defaults
val syWatchColors = j_2(
    Purple200,
    Purple700,
    Teal200,
    Teal200,
    0L,
    0L,
    Red400,
    E_2.c,
    E_2.c,
    0L,
    0L,
    0L,
    E_2.c,
    3632,
    null
)

/**
 * Derived from syDarkbluegray through E_2.c with 0.3f, so changing that base color changes this
 * one too.
 */
val j_2.stDarkbluegray30: Long
    get() = E_2.c(0.3f, syDarkbluegray)

val j_2.syBlack: Long
    get() = G_2.d(0xFF000000)

val j_2.syWhite: Long
    get() = G_2.d(0xFFFFFFFF)

val j_2.syLink: Long
    get() = G_2.d(0xFF037AFF)

val j_2.syLinkDark: Long
    get() = G_2.d(0xFFB0D0F8)

val j_2.syValidGreen: Long
    get() = G_2.d(0xFF1FD583)

val j_2.syLabel: Long
    get() = G_2.d(0xFF000000)

val j_2.syOrange: Long
    get() = G_2.d(0xFFFA5831)

val j_2.syInvalidRed: Long
    get() = G_2.d(0xFFDD0707)

val j_2.syLabelHeader: Long
    get() = G_2.d(0xFFD90000)

val j_2.syHavelockBlue: Long
    get() = G_2.d(0xFF4A90E2)

val j_2.syGroupHeaderBackground: Long
    get() = G_2.d(0xFFFFFFFF)

val j_2.syGroupBackground: Long
    get() = G_2.d(0xFFFFFFFF)

/**
 * syBlue, syBlueDark and syHavelockBlue each repeat the same literal, so editing one leaves the
 * others unchanged.
 */
val j_2.syBlue: Long
    get() = G_2.d(0xFF4A90E2)

val j_2.syBlueDark: Long
    get() = G_2.d(0xFF4A90E2)

val j_2.syDarkbluegray: Long
    get() = G_2.d(0xFF5C6875)

val j_2.syShuttleGray: Long
    get() = G_2.d(0xFF5C6875)

val j_2.syLightgray: Long
    get() = G_2.d(0xFFDDDDDD)

val j_2.syDustyGray: Long
    get() = G_2.d(0xFF9B9B9B)

val j_2.syLabelSecondary: Long
    get() = G_2.d(0xFF5C6875)

val j_2.syCatskillWhite: Long
    get() = G_2.d(0xFFF0F4F8)

val j_2.syCatskillWhiteDark: Long
    get() = G_2.d(0xFFF0F4F8)

val j_2.syLightbluegray: Long
    get() = G_2.d(0xFFE0E7EE)

val j_2.syMystic: Long
    get() = G_2.d(0xFFE0E7EE)

val j_2.sySystemBackground: Long
    get() = G_2.d(0xFFE0E7EE)

val j_2.syDarkgray: Long
    get() = G_2.d(0xFF2B2B2B)

val j_2.syMineShaft: Long
    get() = G_2.d(0xFF2B2B2B)

/**
 * Reads syMineShaft instead of holding its own literal, so the two always stay equal.
 */
val j_2.syNavigationBar: Long
    get() = syMineShaft

val j_2.syListItemBackground: Long
    get() = G_2.d(0xFFFFFFFF)

val j_2.syListItemUnreadBackground: Long
    get() = G_2.d(0xFFF0F4F8)

val j_2.syListItemUnreadBackgroundDark: Long
    get() = G_2.d(0xFF8D9CAA)

val j_2.syMediumGray: Long
    get() = G_2.d(0xFF9B9B9B)

val j_2.syPlaceholderText: Long
    get() = G_2.d(0xFFCDCDCD)

val j_2.syReceivedBlue: Long
    get() = G_2.d(0xFFF0F4F8)

val j_2.sySeparator: Long
    get() = G_2.d(0xFFE6E2E2)

val j_2.syPerano: Long
    get() = G_2.d(0xFFB6D3F3)

val j_2.syUnreadBlue: Long
    get() = G_2.d(0xFFB6D3F3)

val j_2.syMonza: Long
    get() = G_2.d(0xFFDD0707)

val j_2.syFormLabel: Long
    get() = G_2.d(0xFFD94B21)

val j_2.syPunch: Long
    get() = G_2.d(0xFFFA5831)

val j_2.syMultipostBorder: Long
    get() = G_2.d(0xFFB8C0C8)

/**
 * The avatar entries are independent literals. syAvatarP repeats syDarkbluegray's value but does
 * not follow it.
 */
val j_2.syAvatarAU1: Long
    get() = G_2.d(0xFF275FC3)

val j_2.syAvatarBV2: Long
    get() = G_2.d(0xFFDD254D)

val j_2.syAvatarCW3: Long
    get() = G_2.d(0xFF501F87)

val j_2.syAvatarDX4: Long
    get() = G_2.d(0xFF07874F)

val j_2.syAvatarEY5: Long
    get() = G_2.d(0xFFDA2DB0)

val j_2.syAvatarFZ6: Long
    get() = G_2.d(0xFF373737)

val j_2.syAvatarG7: Long
    get() = G_2.d(0xFF5C6BC0)

val j_2.syAvatarH8: Long
    get() = G_2.d(0xFF000063)

val j_2.syAvatarI9: Long
    get() = G_2.d(0xFF8E44AD)

val j_2.syAvatarJ0: Long
    get() = G_2.d(0xFF20A185)

val j_2.syAvatarK: Long
    get() = G_2.d(0xFF8F805E)

val j_2.syAvatarL: Long
    get() = G_2.d(0xFFD65323)

val j_2.syAvatarM: Long
    get() = G_2.d(0xFF1D507D)

val j_2.syAvatarN: Long
    get() = G_2.d(0xFF252525)

val j_2.syAvatarO: Long
    get() = G_2.d(0xFF00675B)

val j_2.syAvatarP: Long
    get() = G_2.d(0xFF5C6875)

val j_2.syAvatarQ: Long
    get() = G_2.d(0xFFC51162)

val j_2.syAvatarR: Long
    get() = G_2.d(0xFFFC6152)

val j_2.syAvatarS: Long
    get() = G_2.d(0xFF2C3E50)

val j_2.syAvatarT: Long
    get() = G_2.d(0xFF869899)

/**
 * Derived from syMystic through E_2.c with 0.2f, so it tracks any change to syMystic.
 */
val j_2.syAvatarInnerBorder: Long
    get() = E_2.c(0.2f, syMystic)
