/*
 * Builds a chat's team info from a ChatTeamInfoFragment by copying the id, name and admin flag and
 * wrapping each non-null profile image in ProfileImage.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.ChatTeamInfoFragment

class ChatTeamInfo {
    var teamId: String?

    var teamName: String?

    var teamType: Team.TeamType = Team.TeamType.team

    var profileImages = mutableListOf<ProfileImage>()

    var isAdmin: Boolean?

    constructor(fragment: ChatTeamInfoFragment) {
        this.teamId = fragment.teamId
        this.teamName = fragment.teamName
        this.isAdmin = fragment.isAdmin

        fragment.teamType?.let {
            // valueOf needs the exact constant name and throws IllegalArgumentException otherwise,
            // while a null teamType keeps the default team.
            this.teamType = Team.TeamType.valueOf(it)
        }

        fragment.profileImage?.let {
            it.mapNotNull { img ->
                img
            }.forEach { img ->
                profileImages.add(ProfileImage(
                    img.imageFragment
                ))
            }
        }
    }
}
