/*
 * Builds an event member from the GraphQL fragment by copying its fields. When the member has a
 * user id and the fragment carries badges, the non-null badges are passed to the profile service's
 * attributes for that user. That call runs in a coroutine on the main dispatcher, so it completes
 * after the constructor has already returned.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.androidcoresdk.core.service.profile.ProfileService
import com.dratebex.api.graphql.fragment.EventMemberFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EventMember(fragment: EventMemberFragment) {
    var teamMember: TeamMember? = null
    var userId: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var attending: String? = null
    var unsubscribed: Boolean? = null
    var isActive: Boolean? = null


    init {
        userId = fragment.userId
        email = fragment.email
        firstName = fragment.firstName
        lastName = fragment.lastName
        attending = fragment.attending
        unsubscribed = fragment.unsubscribed
        isActive = fragment.isActive

        // Set up the badge array if we have one
        if (userId != null) {
            fragment.badges?.let {
                // Copies the mutable property into a local value so the non-null check still holds
                // inside the coroutine.
                val userId = userId ?: return@let
                val badges = it.filterNotNull()
                val scope = CoroutineScope(Dispatchers.Main)
                scope.launch {
                    ProfileService.shared.userAttributes(userId).setBadges(badges)
                }
            }
        }
    }
}
