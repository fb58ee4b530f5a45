/*
 * Defines the app's Compose Material colors: four top-level Color values, a light Colors palette,
 * and a long set of extension getters on Colors, each of which builds its Color from a fixed Long
 * literal. The JvmName annotation fixes the generated class name, so Java code reaches these
 * members as static methods of ColorKt, with each getter taking the Colors receiver as its
 * parameter. Nothing here holds state or depends on call order. Several getters return identical
 * literals, so each one is edited on its own.
 */
@file:JvmName("ColorKt")

package com.dratebex.dratebex.ui.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads the Long as packed ARGB with alpha in the top byte. These four values live in
 * this package, while the palette below names the like-named core SDK values by their full package
 * path, so editing these does not change that palette.
 */
val Purple200: Color = Color(4290479868L)

val Purple500: Color = Color(4284612846L)

val Purple700: Color = Color(4281794739L)

val Teal200: Color = Color(4278442693L)

// Light palette built from the shared core SDK colors.
val syAndroidColorPalette: Colors = Colors(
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
 * Every getter here ignores its receiver and returns a fixed value, so any Colors instance gives the
 * same result. This one starts from the same base value as getSyDarkbluegray, getSyAvatarP,
 * getSyShuttleGray and getSyLabelSecondary, and only the 0.3F argument sets it apart.
 */
public fun Colors.getStDarkbluegray30(): Color {
    // copy(alpha = 0.3F) keeps the red, green and blue channels and replaces only alpha, on a 0F
    // to 1F scale, so the result is the base color at 30% opacity.
    return Color(4284246133L).copy(alpha = 0.3F)
}

public fun Colors.getSyAavatarG7(): Color {
    return Color(4284246976L)
}

public fun Colors.getSyAavatarR(): Color {
    return Color(4294730066L)
}

public fun Colors.getSyAvatarAU1(): Color {
    return Color(4280770499L)
}

public fun Colors.getSyAvatarBV2(): Color {
    return Color(4292683085L)
}

public fun Colors.getSyAvatarCW3(): Color {
    return Color(4283441031L)
}

public fun Colors.getSyAvatarDX4(): Color {
    return Color(4278683471L)
}

public fun Colors.getSyAvatarEY5(): Color {
    return Color(4292488624L)
}

public fun Colors.getSyAvatarFZ6(): Color {
    return Color(4281808695L)
}

public fun Colors.getSyAvatarH8(): Color {
    return Color(4278190179L)
}

public fun Colors.getSyAvatarI9(): Color {
    return Color(4287513773L)
}

public fun Colors.getSyAvatarInnerBorder(): Color {
    // Same base literal as getSyLightbluegray, getSyMystic and getSySystemBackground, but with
    // alpha replaced by 0.2F, so it draws at 20% opacity.
    return Color(4292929518L).copy(alpha = 0.2F)
}

public fun Colors.getSyAvatarJ0(): Color {
    return Color(4280328581L)
}

public fun Colors.getSyAvatarK(): Color {
    return Color(4287594590L)
}

public fun Colors.getSyAvatarL(): Color {
    return Color(4292236067L)
}

public fun Colors.getSyAvatarM(): Color {
    return Color(4280111229L)
}

public fun Colors.getSyAvatarN(): Color {
    return Color(4280624421L)
}

public fun Colors.getSyAvatarO(): Color {
    return Color(4278216539L)
}

public fun Colors.getSyAvatarP(): Color {
    return Color(4284246133L)
}

public fun Colors.getSyAvatarQ(): Color {
    return Color(4291105122L)
}

public fun Colors.getSyAvatarS(): Color {
    return Color(4281089616L)
}

public fun Colors.getSyAvatarT(): Color {
    return Color(4287010969L)
}

public fun Colors.getSyBlack(): Color {
    // getSyLabel returns this same literal, so the two stay equal only as long as both are edited
    // together.
    return Color(4278190080L)
}

public fun Colors.getSyBlue(): Color {
    // getSyBlueDark and getSyHavelockBlue return this same literal, so the Dark variant currently
    // gives no different color.
    return Color(4283076834L)
}

public fun Colors.getSyBlueDark(): Color {
    return Color(4283076834L)
}

public fun Colors.getSyCatskillWhite(): Color {
    // getSyCatskillWhiteDark, getSyListItemUnreadBackground and getSyReceivedBlue share this
    // literal.
    return Color(4293981432L)
}

public fun Colors.getSyCatskillWhiteDark(): Color {
    return Color(4293981432L)
}

public fun Colors.getSyDarkbluegray(): Color {
    return Color(4284246133L)
}

public fun Colors.getSyDarkgray(): Color {
    // getSyMineShaft and getSyNavigationBar return this same literal.
    return Color(4281019179L)
}

public fun Colors.getSyDustyGray(): Color {
    // getSyMediumGray shares this literal.
    return Color(4288387995L)
}

public fun Colors.getSyFormLabel(): Color {
    return Color(4292430625L)
}

public fun Colors.getSyGroupBackground(): Color {
    // getSyGroupHeaderBackground, getSyListItemBackground and getSySyWhite's counterpart
    // getSyWhite all return this same literal.
    return Color(4294967295L)
}

public fun Colors.getSyGroupHeaderBackground(): Color {
    return Color(4294967295L)
}

public fun Colors.getSyHavelockBlue(): Color {
    return Color(4283076834L)
}

public fun Colors.getSyInvalidRed(): Color {
    return Color(4292675335L)
}

public fun Colors.getSyLabel(): Color {
    return Color(4278190080L)
}

public fun Colors.getSyLabelHeader(): Color {
    return Color(4292411392L)
}

public fun Colors.getSyLabelSecondary(): Color {
    return Color(4284246133L)
}

public fun Colors.getSyLightbluegray(): Color {
    return Color(4292929518L)
}

public fun Colors.getSyLightgray(): Color {
    return Color(4292730333L)
}

public fun Colors.getSyLink(): Color {
    return Color(4278418175L)
}

public fun Colors.getSyLinkDark(): Color {
    // Unlike the Blue and CatskillWhite pairs, this Dark variant uses a literal that differs from
    // getSyLink.
    return Color(4289777912L)
}

public fun Colors.getSyListItemBackground(): Color {
    return Color(4294967295L)
}

public fun Colors.getSyListItemUnreadBackground(): Color {
    return Color(4293981432L)
}

public fun Colors.getSyListItemUnreadBackgroundDark(): Color {
    // Differs from getSyListItemUnreadBackground, which shares its literal with getSyCatskillWhite
    // instead.
    return Color(4287470762L)
}

public fun Colors.getSyMediumGray(): Color {
    return Color(4288387995L)
}

public fun Colors.getSyMineShaft(): Color {
    return Color(4281019179L)
}

public fun Colors.getSyMultipostBorer(): Color {
    return Color(4290298056L)
}

public fun Colors.getSyMystic(): Color {
    return Color(4292929518L)
}

public fun Colors.getSyNavigationBar(): Color {
    return Color(4281019179L)
}

public fun Colors.getSyOrange(): Color {
    // getSyPunch returns this same literal.
    return Color(4294596657L)
}

public fun Colors.getSyPerano(): Color {
    // getSyUnreadBlue returns this same literal.
    return Color(4290171891L)
}

public fun Colors.getSyPlaceholderText(): Color {
    return Color(4291677645L)
}

public fun Colors.getSyPunch(): Color {
    return Color(4294596657L)
}

public fun Colors.getSyReceivedBlue(): Color {
    return Color(4293981432L)
}

public fun Colors.getSySeparator(): Color {
    return Color(4293321442L)
}

public fun Colors.getSyShuttleGray(): Color {
    return Color(4284246133L)
}

public fun Colors.getSySystemBackground(): Color {
    return Color(4292929518L)
}

public fun Colors.getSyUnreadBlue(): Color {
    return Color(4290171891L)
}

public fun Colors.getSyValidGreen(): Color {
    return Color(4280276355L)
}

public fun Colors.getSyWhite(): Color {
    // Same literal as getSyGroupBackground, getSyGroupHeaderBackground and
    // getSyListItemBackground.
    return Color(4294967295L)
}
