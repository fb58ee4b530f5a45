package com.dratebex.androidcoresdk.theme.color

/**
 * Raw color palette.
 *
 * All values are 32-bit ARGB colors passed to [y1.ColorValues.d].
 */
object SYPalette {
    /**
     * Each literal exceeds Int.MAX_VALUE, so Kotlin types it as Long; the top 8 bits hold the
     * alpha channel.
     */
    val syPunch = y1.ColorValues.d(4294596657)

    val syMineShaft = y1.ColorValues.d(4281019179)

    /**
     * Same literal as syBlue; the two are separate vals and must be edited together to stay equal.
     */
    val syHavelockBlue = y1.ColorValues.d(4283076834)

    /**
     * Same literal as syDarkbluegray, syAvatarP and the base of syShuttleGray30, which repeats the
     * number rather than referencing this val.
     */
    val syShuttleGray = y1.ColorValues.d(4284246133)

    val syVividTangerine = y1.ColorValues.d(4294934913)

    val syMountainMeadow = y1.ColorValues.d(4280276355)

    val syMonza = y1.ColorValues.d(4292675335)

    val syDustyGray = y1.ColorValues.d(4288387995)

    val syPerano = y1.ColorValues.d(4290171891)

    val syCatskillWhite = y1.ColorValues.d(4293981432)

    val syMystic = y1.ColorValues.d(4292929518)

    // Shuttle gray at 30% alpha
    val syShuttleGray30 = y1.ThemeColorHolder.c(0.3f, y1.ColorValues.d(4284246133))

    val syWhite = y1.ColorValues.d(4294967295)

    val syAlto = y1.ColorValues.d(4292730333)

    val syAlmostBlack = y1.ColorValues.d(4280098077)

    val syBlack = y1.ColorValues.d(4278190080)

    val syGold = y1.ColorValues.d(4294948608)

    val syCitrine = y1.ColorValues.d(4294961710)

    val syBlue = y1.ColorValues.d(4283076834)

    val syDarkbluegray = y1.ColorValues.d(4284246133)

    /**
     * Avatar colors run A through T, twenty entries.
     */
    val syAvatarAU1 = y1.ColorValues.d(4280770499)

    val syAvatarBV2 = y1.ColorValues.d(4292683085)

    val syAvatarCW3 = y1.ColorValues.d(4283441031)

    val syAvatarDX4 = y1.ColorValues.d(4278683471)

    val syAvatarEY5 = y1.ColorValues.d(4292488624)

    val syAvatarFZ6 = y1.ColorValues.d(4281808695)

    val syAvatarG7 = y1.ColorValues.d(4284246976)

    val syAvatarH8 = y1.ColorValues.d(4278190179)

    val syAvatarI9 = y1.ColorValues.d(4287513773)

    val syAvatarJ0 = y1.ColorValues.d(4280328581)

    val syAvatarK = y1.ColorValues.d(4287594590)

    val syAvatarL = y1.ColorValues.d(4292236067)

    val syAvatarM = y1.ColorValues.d(4280111229)

    val syAvatarN = y1.ColorValues.d(4280624421)

    val syAvatarO = y1.ColorValues.d(4278216539)

    val syAvatarP = y1.ColorValues.d(4284246133)

    val syAvatarQ = y1.ColorValues.d(4291105122)

    val syAvatarR = y1.ColorValues.d(4294730066)

    val syAvatarS = y1.ColorValues.d(4281089616)

    val syAvatarT = y1.ColorValues.d(4287010969)

}
