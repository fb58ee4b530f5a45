/*
 * Wraps a user fragment as a ViewModel and copies its friend status into Compose state, so the
 * status can change later without touching the fragment.
 */
package com.dratebex.androidcoresdk.architecture.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.dratebex.api.graphql.fragment.UserFragment

class SYUser(
    user: UserFragment
) : ViewModel() {
    var user: UserFragment = user
    var friendStatus: String? by mutableStateOf(null)

    init {
        friendStatus = user.friendStatus
    }
}
