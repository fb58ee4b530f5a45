/*
 * Copies the nullable friend-eligibility fields of a GraphQL fragment into a plain mutable holder.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.CanFriendUserTypeFragment

class CanFriendInfo(fragment: CanFriendUserTypeFragment) {
    var canFriend: Boolean? = fragment.canFriend
    var lastStatus: String? = fragment.lastStatus
    var targetUserId: String? = fragment.targetUserId
}
