/*
 * Holds one user's tracking record as twenty nullable values, so a record can be built from
 * whatever subset of fields a response carries. Because it is a data class, equality and copying
 * cover all twenty values.
 */
package com.dratebex.api.graphql.fragment

data class UserTrackingFragment(
    val adminMembersCount: Int?,
    val adminTeamsCount: Int?,
    val createdGroup: Boolean?,
    val createdTeam: Boolean?,
    val email: String?,
    val firstName: String?,
    val fullName: String?,
    val id: String?,
    val intercomHash: String?,
    val isAdmin: Boolean?,
    val isCoach: Boolean?,
    val isOther: Boolean?,
    val isParent: Boolean?,
    val isPhotographer: Boolean?,
    val isPlayer: Boolean?,
    val lastName: String?,
    val phoneNumber: String?,
    val sports: String?,
    val teamIds: String?,
    val hasVideo: Boolean?
)
