package com.dratebex.androidcoresdk.core.service.chat

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember

/**
 * What a new team chat is made of: the team, the chosen members, whether the whole team is in
 * it, and its title.
 */
class TeamChatOptions(
    val team: Team,
    val teamMembers: List<TeamMember>,
    val includeAllMembers: Boolean = false,
    val repliesDisabled: Boolean = false,
    val chatTitle: String? = null,
)
