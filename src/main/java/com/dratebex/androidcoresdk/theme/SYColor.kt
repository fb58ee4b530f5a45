/*
 * Defines the SDK's named palette as read-only extension properties on an empty receiver type,
 * reached through the shared syColor value, as the BrandColors defaults do with syColor.syLabel
 * and syColor.syMystic. Each property is a getter, so every read builds a fresh Color from a
 * 32-bit ARGB literal instead of caching one. Several names resolve to the same literal, so
 * changing one of them does not change its twins.
 */
package com.dratebex.androidcoresdk.theme

import androidx.compose.ui.graphics.Color

/**
 * Holds no state or members of its own and serves only as the receiver that scopes the palette
 * properties, so adding a color means adding another extension property here rather than editing
 * this class.
 */
class SYColor

val SYColor.syLink: Color get() = Color(0xFF037AFF)

/**
 * copy keeps the red, green and blue channels and replaces only alpha, so this yields the
 * syShuttleGray value at 0.3 opacity; syHavelockBlue30 and syAvatarInnerBorder are built the same
 * way.
 */
val SYColor.stDarkbluegray30: Color get() = Color(0xFF5C6875).copy(alpha = 0.3f)

val SYColor.syMineShaft: Color get() = Color(0xFF2B2B2B)

val SYColor.syShuttleGray: Color get() = Color(0xFF5C6875)

val SYColor.syDustyGray: Color get() = Color(0xFF9B9B9B)

/**
 * Shares its literal with syDustyGray, but as a separate getter, so editing one leaves the other
 * unchanged.
 */
val SYColor.syMediumGray: Color get() = Color(0xFF9B9B9B)

val SYColor.syAlto: Color get() = Color(0xFFDDDDDD)

val SYColor.syLightgray: Color get() = Color(0xFFDDDDDD)

val SYColor.syFormLabel: Color get() = Color(0xFFD94B21)

val SYColor.syBlue: Color get() = Color(0xFF4A90E2)

val SYColor.syInvalidRed: Color get() = Color(0xFFDD0707)

val SYColor.syValidGreen: Color get() = Color(0xFF1FD583)

val SYColor.syOrange: Color get() = Color(0xFFFA5831)

val SYColor.syLightbluegray: Color get() = Color(0xFFE0E7EE)

val SYColor.syMystic: Color get() = Color(0xFFE0E7EE)

val SYColor.syWhite: Color get() = Color(0xFFFFFFFF)

val SYColor.syBlueDark: Color get() = Color(0xFF4A90E2)

val SYColor.syHavelockBlue30: Color get() = Color(0xFF4A90E2).copy(alpha = 0.3f)

val SYColor.syHavelockBlue: Color get() = Color(0xFF4A90E2)

val SYColor.syLinkDark: Color get() = Color(0xFFB0D0F8)

val SYColor.syBlack: Color get() = Color(0xFF000000)

val SYColor.syAvatarInnerBorder: Color get() = Color(0xFFE0E7EE).copy(alpha = 0.2f)

val SYColor.syDarkbluegray: Color get() = Color(0xFF5C6875)

val SYColor.syDarkgray: Color get() = Color(0xFF2B2B2B)

val SYColor.syMonza: Color get() = Color(0xFFDD0707)

val SYColor.syGold: Color get() = Color(0xFFFFB700)

val SYColor.syPunch: Color get() = Color(0xFFFA5831)

val SYColor.sySeparator: Color get() = Color(0xFFE2E2E2)

val SYColor.syCatskillWhiteDark: Color get() = Color(0xFFF0F4F8)

val SYColor.syAvatarAU1: Color get() = Color(0xFF275FC3)

val SYColor.syAvatarBV2: Color get() = Color(0xFFDD254D)

val SYColor.syAvatarCW3: Color get() = Color(0xFF501F87)

val SYColor.syAvatarDX4: Color get() = Color(0xFF07874F)

val SYColor.syAvatarEY5: Color get() = Color(0xFFDA2DB0)

val SYColor.syAvatarFZ6: Color get() = Color(0xFF373737)

val SYColor.syAvatarG7: Color get() = Color(0xFF5C6BC0)

val SYColor.syAvatarH8: Color get() = Color(0xFF000063)

val SYColor.syAvatarI9: Color get() = Color(0xFF8E44AD)

val SYColor.syAvatarJ0: Color get() = Color(0xFF20A185)

val SYColor.syAvatarK: Color get() = Color(0xFF8F805E)

val SYColor.syAvatarL: Color get() = Color(0xFFD65323)

val SYColor.syAvatarM: Color get() = Color(0xFF1D507D)

val SYColor.syAvatarN: Color get() = Color(0xFF252525)

val SYColor.syAvatarO: Color get() = Color(0xFF00675B)

val SYColor.syAvatarP: Color get() = Color(0xFF5C6875)

val SYColor.syAvatarQ: Color get() = Color(0xFFC51162)

val SYColor.syAvatarR: Color get() = Color(0xFFFC6152)

val SYColor.syAvatarS: Color get() = Color(0xFF2C3E50)

val SYColor.syAvatarT: Color get() = Color(0xFF869899)

val SYColor.syCatskillWhite: Color get() = Color(0xFFF0F4F8)

val SYColor.syNavigationBar: Color get() = Color(0xFF2B2B2B)

val SYColor.sySystemBackground: Color get() = Color(0xFFE0E7EE)

val SYColor.syListItemBackground: Color get() = Color(0xFFFFFFFF)

val SYColor.syListItemUnreadBackground: Color get() = Color(0xFFF0F4F8)

val SYColor.syListItemUnreadBackgroundDark: Color get() = Color(0xFF8D9CAA)

val SYColor.syLabel: Color get() = Color(0xFF000000)

val SYColor.syLabelSecondary: Color get() = Color(0xFF5C6875)

val SYColor.syLabelHeader: Color get() = Color(0xFFD90000)

val SYColor.syGroupHeaderBackground: Color get() = Color(0xFFFFFFFF)

val SYColor.syPerano: Color get() = Color(0xFFB6D3F3)

val SYColor.syGroupBackground: Color get() = Color(0xFFFFFFFF)

val SYColor.syPlaceholderText: Color get() = Color(0xFFCDCDCD)

val SYColor.syReceivedBlue: Color get() = Color(0xFFF0F4F8)

val SYColor.syUnreadBlue: Color get() = Color(0xFFB6D3F3)

val SYColor.syMultipostBorder: Color get() = Color(0xFFB8C0C8)

/**
 * The one receiver instance behind syColor, kept private so callers reach the palette through that
 * accessor.
 */
private val syColorInstance: SYColor = SYColor()
/**
 * The getter returns the same private instance on every access; since the class carries no state,
 * the colors read through it depend only on the extension getters.
 */
val syColor: SYColor
    get() = syColorInstance
