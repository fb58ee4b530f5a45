package com.dratebex.androidcoresdk.core.service

/** Photographer rights are the admin flag with the "photographer" admin role. */
suspend fun TeamService.setPhotographer(teamId: String, userId: String, becomesPhotographer: Boolean): Error? =
    setMemberAdmin(teamId, userId, becomesPhotographer, "photographer")

suspend fun TeamService.updateTeamMemberRole(teamMemberId: String, role: String): Error? =
    changeTeamMemberRole(teamMemberId, role)

/** Invites by the member groups the add-member screens collect; a group left out is sent empty. */
suspend fun TeamService.setTeamAddMembers(
    teamId: String,
    coachesEmails: ArrayList<String>?,
    teamMembersEmails: ArrayList<String>?,
    familyEmails: ArrayList<String>?,
    myConnectionsEmails: ArrayList<String>?,
    coachesId: ArrayList<String>?,
    teamMembersId: ArrayList<String>?,
    familyId: ArrayList<String>?,
    myConnectionsId: ArrayList<String>?,
    inviteMessage: String
): String? = setTeamAddMembers(
    teamId,
    coachesEmails ?: arrayListOf(), teamMembersEmails ?: arrayListOf(), familyEmails ?: arrayListOf(), myConnectionsEmails ?: arrayListOf(),
    coachesId ?: arrayListOf(), teamMembersId ?: arrayListOf(), familyId ?: arrayListOf(), myConnectionsId ?: arrayListOf(),
    inviteMessage
)
