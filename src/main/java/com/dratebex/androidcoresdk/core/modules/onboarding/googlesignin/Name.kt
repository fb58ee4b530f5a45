/*
 * Holds a person's name fields, each of which may be absent.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.googlesignin

data class Name(
    val displayName: String?,
    val familyName: String?,
    val givenName: String?
)
