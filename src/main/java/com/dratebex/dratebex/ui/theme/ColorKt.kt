@file:JvmName("ColorKt")

package com.dratebex.dratebex.ui.theme

import androidx.compose.material.Colors as I_2
import androidx.compose.ui.graphics.Color

/**
 * These local values are not the ones passed to syAndroidColorPalette, which reads the same-named
 * values from the core SDK package, so editing them leaves that palette unchanged.
 */
val Purple200: Color = Color(4290479868L)

val Purple500: Color = Color(4284612846L)

val Purple700: Color = Color(4281794739L)

val Teal200: Color = Color(4278442693L)

// Light palette built from the shared core SDK colors.
val syAndroidColorPalette: I_2 = I_2(
    primary = com.dratebex.androidcoresdk.theme.Purple200,
    primaryVariant = com.dratebex.androidcoresdk.theme.Purple700,
    secondary = com.dratebex.androidcoresdk.theme.Teal200,
    secondaryVariant = com.dratebex.androidcoresdk.theme.Teal200,
    background = Color.White,
    surface = Color.White,
    error = com.dratebex.androidcoresdk.theme.Red400,
    onPrimary = Color.Black,
    onSecondary = Color.Black,
    onBackground = Color.Black,
    onSurface = Color.Black,
    onError = Color.Black,
    isLight = true
)

/**
 * Every getter here ignores its receiver and returns a fixed value, so any I_2 instance gives the
 * same result. This one starts from the same base value as getSyDarkbluegray, getSyAvatarP,
 * getSyShuttleGray and getSyLabelSecondary, and only the 0.3F argument sets it apart.
 */
public fun I_2.getStDarkbluegray30(): Color {
    return Color(4284246133L).copy(alpha = 0.3F)
}

public fun I_2.getSyAavatarG7(): Color {
    return Color(4284246976L)
}

public fun I_2.getSyAavatarR(): Color {
    return Color(4294730066L)
}

public fun I_2.getSyAvatarAU1(): Color {
    return Color(4280770499L)
}

public fun I_2.getSyAvatarBV2(): Color {
    return Color(4292683085L)
}

public fun I_2.getSyAvatarCW3(): Color {
    return Color(4283441031L)
}

public fun I_2.getSyAvatarDX4(): Color {
    return Color(4278683471L)
}

public fun I_2.getSyAvatarEY5(): Color {
    return Color(4292488624L)
}

public fun I_2.getSyAvatarFZ6(): Color {
    return Color(4281808695L)
}

public fun I_2.getSyAvatarH8(): Color {
    return Color(4278190179L)
}

public fun I_2.getSyAvatarI9(): Color {
    return Color(4287513773L)
}

/**
 * Starts from the same base value as getSyLightbluegray, getSyMystic and getSySystemBackground,
 * with 0.2F as the only difference.
 */
public fun I_2.getSyAvatarInnerBorder(): Color {
    return Color(4292929518L).copy(alpha = 0.2F)
}

public fun I_2.getSyAvatarJ0(): Color {
    return Color(4280328581L)
}

public fun I_2.getSyAvatarK(): Color {
    return Color(4287594590L)
}

public fun I_2.getSyAvatarL(): Color {
    return Color(4292236067L)
}

public fun I_2.getSyAvatarM(): Color {
    return Color(4280111229L)
}

public fun I_2.getSyAvatarN(): Color {
    return Color(4280624421L)
}

public fun I_2.getSyAvatarO(): Color {
    return Color(4278216539L)
}

public fun I_2.getSyAvatarP(): Color {
    return Color(4284246133L)
}

public fun I_2.getSyAvatarQ(): Color {
    return Color(4291105122L)
}

public fun I_2.getSyAvatarS(): Color {
    return Color(4281089616L)
}

public fun I_2.getSyAvatarT(): Color {
    return Color(4287010969L)
}

public fun I_2.getSyBlack(): Color {
    return Color(4278190080L)
}

public fun I_2.getSyBlue(): Color {
    return Color(4283076834L)
}

/**
 * Returns exactly the value of getSyBlue and getSyHavelockBlue, so the Dark name does not yield a
 * distinct color.
 */
public fun I_2.getSyBlueDark(): Color {
    return Color(4283076834L)
}

public fun I_2.getSyCatskillWhite(): Color {
    return Color(4293981432L)
}

/**
 * Same value as getSyCatskillWhite, getSyReceivedBlue and getSyListItemUnreadBackground. Changing
 * one does not change the others.
 */
public fun I_2.getSyCatskillWhiteDark(): Color {
    return Color(4293981432L)
}

public fun I_2.getSyDarkbluegray(): Color {
    return Color(4284246133L)
}

public fun I_2.getSyDarkgray(): Color {
    return Color(4281019179L)
}

public fun I_2.getSyDustyGray(): Color {
    return Color(4288387995L)
}

public fun I_2.getSyFormLabel(): Color {
    return Color(4292430625L)
}

public fun I_2.getSyGroupBackground(): Color {
    return Color(4294967295L)
}

public fun I_2.getSyGroupHeaderBackground(): Color {
    return Color(4294967295L)
}

public fun I_2.getSyHavelockBlue(): Color {
    return Color(4283076834L)
}

public fun I_2.getSyInvalidRed(): Color {
    return Color(4292675335L)
}

public fun I_2.getSyLabel(): Color {
    return Color(4278190080L)
}

public fun I_2.getSyLabelHeader(): Color {
    return Color(4292411392L)
}

public fun I_2.getSyLabelSecondary(): Color {
    return Color(4284246133L)
}

public fun I_2.getSyLightbluegray(): Color {
    return Color(4292929518L)
}

public fun I_2.getSyLightgray(): Color {
    return Color(4292730333L)
}

public fun I_2.getSyLink(): Color {
    return Color(4278418175L)
}

/**
 * Unlike getSyBlueDark and getSyCatskillWhiteDark, this value differs from its non-Dark
 * counterpart.
 */
public fun I_2.getSyLinkDark(): Color {
    return Color(4289777912L)
}

public fun I_2.getSyListItemBackground(): Color {
    return Color(4294967295L)
}

public fun I_2.getSyListItemUnreadBackground(): Color {
    return Color(4293981432L)
}

/**
 * Unlike getSyCatskillWhiteDark, this differs from its light counterpart.
 */
public fun I_2.getSyListItemUnreadBackgroundDark(): Color {
    return Color(4287470762L)
}

public fun I_2.getSyMediumGray(): Color {
    return Color(4288387995L)
}

public fun I_2.getSyMineShaft(): Color {
    return Color(4281019179L)
}

public fun I_2.getSyMultipostBorer(): Color {
    return Color(4290298056L)
}

public fun I_2.getSyMystic(): Color {
    return Color(4292929518L)
}

public fun I_2.getSyNavigationBar(): Color {
    return Color(4281019179L)
}

public fun I_2.getSyOrange(): Color {
    return Color(4294596657L)
}

public fun I_2.getSyPerano(): Color {
    return Color(4290171891L)
}

public fun I_2.getSyPlaceholderText(): Color {
    return Color(4291677645L)
}

/**
 * Shares its value with getSyOrange.
 */
public fun I_2.getSyPunch(): Color {
    return Color(4294596657L)
}

public fun I_2.getSyReceivedBlue(): Color {
    return Color(4293981432L)
}

public fun I_2.getSySeparator(): Color {
    return Color(4293321442L)
}

public fun I_2.getSyShuttleGray(): Color {
    return Color(4284246133L)
}

public fun I_2.getSySystemBackground(): Color {
    return Color(4292929518L)
}

public fun I_2.getSyUnreadBlue(): Color {
    return Color(4290171891L)
}

public fun I_2.getSyValidGreen(): Color {
    return Color(4280276355L)
}

public fun I_2.getSyWhite(): Color {
    return Color(4294967295L)
}
