/*
 * Wraps a birthday date that may be absent, so date is nullable.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.googlesignin

data class Birthday(
    val date: BirthdayDate?
)
