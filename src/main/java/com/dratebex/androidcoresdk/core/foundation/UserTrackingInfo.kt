/*
 * Immutable holder of a user's identity, role flags, admin counts and tracking fields, with
 * data-class equality and copy.
 */
package com.dratebex.androidcoresdk.core.foundation

/**
 * Defaults differ: identity fields default to null, flags to false, counts to 0 and text fields to
 * empty, so a default instance is not all null.
 */
data class UserTrackingInfo(
    val userId: String? = null,
    val fullName: String? = null,
    val email: String? = null,
    val isAdmin: Boolean? = false,
    val isPhotographer: Boolean? = false,
    val isCoach: Boolean? = false,
    val isPlayer: Boolean? = false,
    val isParent: Boolean? = false,
    val isOther: Boolean? = false,
    val adminTeamsCount: Int? = 0,
    val adminMembersCount: Int? = 0,
    val createdTeam: Boolean? = false,
    val createdGroup: Boolean? = false,
    val sports: String? = "",
    val teamIds: String? = "",
    val hasVideo: Boolean? = false,
    val intercomHash: String? = ""
)
