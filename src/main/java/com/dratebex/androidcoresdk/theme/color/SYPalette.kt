/*
 * Holds named Compose colors in a singleton whose vals are built once, in declaration order, on
 * first access to the object. Most are decimal ARGB literals. syShuttleGray30 is derived from
 * syShuttleGray by copy, so it relies on that val being declared above it.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.ui.graphics.Color

/**
 * Raw color palette.
 *
 * All values are 32-bit ARGB colors passed to [Color].
 */
object SYPalette {
    /**
     * These literals exceed the Int range, so they are Long and go to Color(Long), which reads the
     * low 32 bits as ARGB.
     */
    val syPunch = Color(4294596657)

    val syMineShaft = Color(4281019179)

    /**
     * Same literal as syBlue, so these two names yield equal colors.
     */
    val syHavelockBlue = Color(4283076834)

    /**
     * Same literal as syDarkbluegray and syAvatarP. syShuttleGray30 is this val at 30% alpha.
     */
    val syShuttleGray = Color(4284246133)

    val syVividTangerine = Color(4294934913)

    val syMountainMeadow = Color(4280276355)

    val syMonza = Color(4292675335)

    val syDustyGray = Color(4288387995)

    val syPerano = Color(4290171891)

    val syCatskillWhite = Color(4293981432)

    val syMystic = Color(4292929518)

    // Shuttle gray at 30% alpha
    val syShuttleGray30 = syShuttleGray.copy(alpha = 0.3f)

    val syWhite = Color(4294967295)

    val syAlto = Color(4292730333)

    val syAlmostBlack = Color(4280098077)

    val syBlack = Color(4278190080)

    val syGold = Color(4294948608)

    val syCitrine = Color(4294961710)

    val syBlue = Color(4283076834)

    val syDarkbluegray = Color(4284246133)

    val syAvatarAU1 = Color(4280770499)

    val syAvatarBV2 = Color(4292683085)

    val syAvatarCW3 = Color(4283441031)

    val syAvatarDX4 = Color(4278683471)

    val syAvatarEY5 = Color(4292488624)

    val syAvatarFZ6 = Color(4281808695)

    val syAvatarG7 = Color(4284246976)

    val syAvatarH8 = Color(4278190179)

    val syAvatarI9 = Color(4287513773)

    val syAvatarJ0 = Color(4280328581)

    val syAvatarK = Color(4287594590)

    val syAvatarL = Color(4292236067)

    val syAvatarM = Color(4280111229)

    val syAvatarN = Color(4280624421)

    val syAvatarO = Color(4278216539)

    /**
     * Changing only one of the three equal shuttle gray literals splits colors that currently
     * compare equal.
     */
    val syAvatarP = Color(4284246133)

    val syAvatarQ = Color(4291105122)

    val syAvatarR = Color(4294730066)

    val syAvatarS = Color(4281089616)

    val syAvatarT = Color(4287010969)

}
