/*
 * Holds year, month and day as separate nullable integers, each possibly missing.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.googlesignin

data class BirthdayDate(
    val year: Int?,
    val month: Int?,
    val day: Int?
)
