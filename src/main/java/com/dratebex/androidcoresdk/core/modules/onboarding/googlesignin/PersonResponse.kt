/*
 * Holds lists of a person's names, birthdays and genders, any of which may be null.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.googlesignin

data class PersonResponse(
    val names: List<Name>?,
    val birthdays: List<Birthday>?,
    val genders: List<Gender>?
)
