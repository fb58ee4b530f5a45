package com.dratebex.androidcoresdk.core.service.localization

/** A module that can translate some of the server's texts (alert messages) into the app's language. */
interface LocalizationServiceProvider {
    fun canLocalize(baseString: String): Boolean

    fun localizedString(baseString: String): String
}
