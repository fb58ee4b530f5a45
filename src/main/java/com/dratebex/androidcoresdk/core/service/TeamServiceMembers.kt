package com.dratebex.androidcoresdk.core.service

/** Photographer rights are the admin flag with the "photographer" admin role. */
suspend fun TeamService.setPhotographer(teamId: String, userId: String, becomesPhotographer: Boolean): Error? =
    setMemberAdmin(teamId, userId, becomesPhotographer, "photographer")

suspend fun TeamService.updateTeamMemberRole(teamMemberId: String, role: String): Error? =
    changeTeamMemberRole(teamMemberId, role)
