/*
 * Copies a notification fragment into a friend-request model whose sender is described by the
 * fragment's source fields. sourceId becomes createdById, sourceBadges becomes badges and
 * friendRequestToken becomes token.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.NotificationFragment

class FriendRequest {

    // Basic Information
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var status: String? = null
    var token: String? = null
    var createdById: String? = null
    var createdAt: String? = null
    var message: String? = null
    var badges: List<String?>? = null
    var profileImage: ProfileImage? = null
    constructor(request: NotificationFragment) {
        id = request.id
        firstName = request.firstName
        lastName = request.lastName
        status = request.status
        token = request.friendRequestToken
        createdById = request.sourceId
        createdAt = request.createdAt
        message = request.message
        badges = request.sourceBadges
        // profileImage stays null unless both the image relation and its image fragment are
        // present.
        request.sourceProfileImage?.let{ imageRelation ->
            imageRelation.imageFragment?.let{ imageFragment ->
                profileImage = ProfileImage(imageFragment)
            }
        }
    }
}
