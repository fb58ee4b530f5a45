/*
 * Copies the welcome-card and newsletter flags from a preference fragment when constructed; both
 * stay nullable.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.PreferenceFragment

class UserPreferences(preferences: PreferenceFragment) {
    var showWelcomeCard: Boolean?
    var newsletterOptIn: Boolean?

    init {
        showWelcomeCard = preferences.showWelcomeCard
        newsletterOptIn = preferences.newsletterOptIn
    }
}
