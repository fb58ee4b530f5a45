/*
 * Holds a user's badge list as observable state: setBadges replaces it, and collectors of badges
 * see each new value, starting from null.
 */
package com.dratebex.androidcoresdk.core.service.profile

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UserAttributes(val userId: String?) {

    private val _badges = MutableStateFlow<List<String>?>(null)
    val badges: StateFlow<List<String>?> = _badges

    fun setBadges(newBadges: List<String>?) {
        this._badges.value = newBadges
    }
}
