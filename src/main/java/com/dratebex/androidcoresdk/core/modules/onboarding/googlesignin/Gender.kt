/*
 * Carries a gender as a single non-null string value.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.googlesignin

data class Gender(
    val value: String
)
