@file:JvmName("ColorKt")

package com.dratebex.dratebex.ui.theme

import T0.I_2
import y1.E_2
import y1.G_2

/**
 * These local values are not the ones passed to syAndroidColorPalette, which reads the same-named
 * values from the core SDK package, so editing them leaves that palette unchanged.
 */
val Purple200: Long = G_2.d(4290479868L)

val Purple500: Long = G_2.d(4284612846L)

val Purple700: Long = G_2.d(4281794739L)

val Teal200: Long = G_2.d(4278442693L)

// Light palette built from the shared core SDK colors.
val syAndroidColorPalette: I_2 = I_2(com.dratebex.androidcoresdk.theme.Purple200, com.dratebex.androidcoresdk.theme.Purple700, com.dratebex.androidcoresdk.theme.Teal200, com.dratebex.androidcoresdk.theme.Teal200, E_2.g, E_2.j, com.dratebex.androidcoresdk.theme.Red400, E_2.c, E_2.c, E_2.g, E_2.j, E_2.c, true, null)

/**
 * Every getter here ignores its receiver and returns a fixed value, so any I_2 instance gives the
 * same result. This one starts from the same base value as getSyDarkbluegray, getSyAvatarP,
 * getSyShuttleGray and getSyLabelSecondary, and only the 0.3F argument sets it apart.
 */
public fun I_2.getStDarkbluegray30(): Long {
    return E_2.c(0.3F, G_2.d(4284246133L))
}

public fun I_2.getSyAavatarG7(): Long {
    return G_2.d(4284246976L)
}

public fun I_2.getSyAavatarR(): Long {
    return G_2.d(4294730066L)
}

public fun I_2.getSyAvatarAU1(): Long {
    return G_2.d(4280770499L)
}

public fun I_2.getSyAvatarBV2(): Long {
    return G_2.d(4292683085L)
}

public fun I_2.getSyAvatarCW3(): Long {
    return G_2.d(4283441031L)
}

public fun I_2.getSyAvatarDX4(): Long {
    return G_2.d(4278683471L)
}

public fun I_2.getSyAvatarEY5(): Long {
    return G_2.d(4292488624L)
}

public fun I_2.getSyAvatarFZ6(): Long {
    return G_2.d(4281808695L)
}

public fun I_2.getSyAvatarH8(): Long {
    return G_2.d(4278190179L)
}

public fun I_2.getSyAvatarI9(): Long {
    return G_2.d(4287513773L)
}

/**
 * Starts from the same base value as getSyLightbluegray, getSyMystic and getSySystemBackground,
 * with 0.2F as the only difference.
 */
public fun I_2.getSyAvatarInnerBorder(): Long {
    return E_2.c(0.2F, G_2.d(4292929518L))
}

public fun I_2.getSyAvatarJ0(): Long {
    return G_2.d(4280328581L)
}

public fun I_2.getSyAvatarK(): Long {
    return G_2.d(4287594590L)
}

public fun I_2.getSyAvatarL(): Long {
    return G_2.d(4292236067L)
}

public fun I_2.getSyAvatarM(): Long {
    return G_2.d(4280111229L)
}

public fun I_2.getSyAvatarN(): Long {
    return G_2.d(4280624421L)
}

public fun I_2.getSyAvatarO(): Long {
    return G_2.d(4278216539L)
}

public fun I_2.getSyAvatarP(): Long {
    return G_2.d(4284246133L)
}

public fun I_2.getSyAvatarQ(): Long {
    return G_2.d(4291105122L)
}

public fun I_2.getSyAvatarS(): Long {
    return G_2.d(4281089616L)
}

public fun I_2.getSyAvatarT(): Long {
    return G_2.d(4287010969L)
}

public fun I_2.getSyBlack(): Long {
    return G_2.d(4278190080L)
}

public fun I_2.getSyBlue(): Long {
    return G_2.d(4283076834L)
}

/**
 * Returns exactly the value of getSyBlue and getSyHavelockBlue, so the Dark name does not yield a
 * distinct color.
 */
public fun I_2.getSyBlueDark(): Long {
    return G_2.d(4283076834L)
}

public fun I_2.getSyCatskillWhite(): Long {
    return G_2.d(4293981432L)
}

/**
 * Same value as getSyCatskillWhite, getSyReceivedBlue and getSyListItemUnreadBackground. Changing
 * one does not change the others.
 */
public fun I_2.getSyCatskillWhiteDark(): Long {
    return G_2.d(4293981432L)
}

public fun I_2.getSyDarkbluegray(): Long {
    return G_2.d(4284246133L)
}

public fun I_2.getSyDarkgray(): Long {
    return G_2.d(4281019179L)
}

public fun I_2.getSyDustyGray(): Long {
    return G_2.d(4288387995L)
}

public fun I_2.getSyFormLabel(): Long {
    return G_2.d(4292430625L)
}

public fun I_2.getSyGroupBackground(): Long {
    return G_2.d(4294967295L)
}

public fun I_2.getSyGroupHeaderBackground(): Long {
    return G_2.d(4294967295L)
}

public fun I_2.getSyHavelockBlue(): Long {
    return G_2.d(4283076834L)
}

public fun I_2.getSyInvalidRed(): Long {
    return G_2.d(4292675335L)
}

public fun I_2.getSyLabel(): Long {
    return G_2.d(4278190080L)
}

public fun I_2.getSyLabelHeader(): Long {
    return G_2.d(4292411392L)
}

public fun I_2.getSyLabelSecondary(): Long {
    return G_2.d(4284246133L)
}

public fun I_2.getSyLightbluegray(): Long {
    return G_2.d(4292929518L)
}

public fun I_2.getSyLightgray(): Long {
    return G_2.d(4292730333L)
}

public fun I_2.getSyLink(): Long {
    return G_2.d(4278418175L)
}

/**
 * Unlike getSyBlueDark and getSyCatskillWhiteDark, this value differs from its non-Dark
 * counterpart.
 */
public fun I_2.getSyLinkDark(): Long {
    return G_2.d(4289777912L)
}

public fun I_2.getSyListItemBackground(): Long {
    return G_2.d(4294967295L)
}

public fun I_2.getSyListItemUnreadBackground(): Long {
    return G_2.d(4293981432L)
}

/**
 * Unlike getSyCatskillWhiteDark, this differs from its light counterpart.
 */
public fun I_2.getSyListItemUnreadBackgroundDark(): Long {
    return G_2.d(4287470762L)
}

public fun I_2.getSyMediumGray(): Long {
    return G_2.d(4288387995L)
}

public fun I_2.getSyMineShaft(): Long {
    return G_2.d(4281019179L)
}

public fun I_2.getSyMultipostBorer(): Long {
    return G_2.d(4290298056L)
}

public fun I_2.getSyMystic(): Long {
    return G_2.d(4292929518L)
}

public fun I_2.getSyNavigationBar(): Long {
    return G_2.d(4281019179L)
}

public fun I_2.getSyOrange(): Long {
    return G_2.d(4294596657L)
}

public fun I_2.getSyPerano(): Long {
    return G_2.d(4290171891L)
}

public fun I_2.getSyPlaceholderText(): Long {
    return G_2.d(4291677645L)
}

/**
 * Shares its value with getSyOrange.
 */
public fun I_2.getSyPunch(): Long {
    return G_2.d(4294596657L)
}

public fun I_2.getSyReceivedBlue(): Long {
    return G_2.d(4293981432L)
}

public fun I_2.getSySeparator(): Long {
    return G_2.d(4293321442L)
}

public fun I_2.getSyShuttleGray(): Long {
    return G_2.d(4284246133L)
}

public fun I_2.getSySystemBackground(): Long {
    return G_2.d(4292929518L)
}

public fun I_2.getSyUnreadBlue(): Long {
    return G_2.d(4290171891L)
}

public fun I_2.getSyValidGreen(): Long {
    return G_2.d(4280276355L)
}

public fun I_2.getSyWhite(): Long {
    return G_2.d(4294967295L)
}
