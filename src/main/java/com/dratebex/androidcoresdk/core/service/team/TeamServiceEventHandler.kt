/*
 * Callbacks for team membership changes, keyed by team id; the removed member id is nullable.
 */
package com.dratebex.androidcoresdk.core.service.team

interface TeamServiceEventHandler {

    fun didJoinTeam(teamId:String)

    fun didLeaveTeam(teamId:String)

    fun didRemoveUserFromTeam(teamId:String, teamMemberId:String?)

    fun didDeleteTeam(teamId:String)
}
