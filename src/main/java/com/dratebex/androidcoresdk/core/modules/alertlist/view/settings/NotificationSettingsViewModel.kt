/*
 * Holds the notification opt-out state for a settings screen as Compose state, so the UI
 * recomposes when that state changes. loadOptoutSettings fetches the user-level and per-team
 * settings from the team module found through SYModuleManager, then fills userSetting, the two
 * switches and teamsSettings. The bulk opt-out methods change the local userSetting first and then
 * send one update per opt-out type. After each update, the matching switch is re-derived from
 * userSetting. An optOut of true turns things off, so each local setter receives !optOut.
 */
package com.dratebex.androidcoresdk.core.modules.alertlist.view.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel

import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.OptOut
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.track.SYTrack

class NotificationSettingsViewModel() : ViewModel() {
    /**
     * Reassigning userSetting writes to this state, so composables that read it are notified.
     */
    private val userSettingState : MutableState<UserOptOutSetting?> = mutableStateOf(null)
    var userSetting : UserOptOutSetting?
        get() = userSettingState.value
        set(value){
            userSettingState.value = value
        }
    /**
     * Its contents are replaced in place rather than the list being reassigned, so observers of
     * this same list see each reload.
     */
    var teamsSettings = SnapshotStateList<TeamOptOutSetting>()
    var emailSwitch = mutableStateOf(false)
    var alertSwitch = mutableStateOf(false)

    fun onAppear(){
        SYTrack.shared.trackScreen("settingsNotification",null)
    }

    suspend fun loadOptoutSettings(){
        // If the module is missing or is not an SYTeamModule, the method returns and the previous
        // state stays as it was.
        val teamModule = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule ?: return
        val fetchResult = teamModule.fetchOptOutInfo()
        if (fetchResult == null) {return}
        userSetting = fetchResult.userSettings
        // A null userSetting sets both switches to false.
        emailSwitch.value = userSetting?.hasEmailOptIn() ?: false
        alertSwitch.value = userSetting?.hasAlertOptIn() ?: false
        // A null team list keeps the previous list; a non-null one replaces its entire contents.
        fetchResult.teamsSettings?.let {
            teamsSettings.clear()
            teamsSettings.addAll(it)
        }
    }

    suspend fun optOutAllAlerts(optOut:Boolean){
        // The local model changes before any request is sent, and the errors returned by the
        // updates below are not checked.
        userSetting?.setAllAlerts(!optOut)
        updateAlertSetting(UserOptOutSetting.OPTOUT_TYPE_ALERT_CALENDAR_EVENT, optOut)
        updateAlertSetting(UserOptOutSetting.OPTOUT_TYPE_ALERT_POST, optOut)
        updateAlertSetting(UserOptOutSetting.OPTOUT_TYPE_ALERT_COMMENT, optOut)
        updateAlertSetting(UserOptOutSetting.OPTOUT_TYPE_ALERT_LIKE, optOut)
        updateAlertSetting(UserOptOutSetting.OPTOUT_TYPE_ALERT_ALBUM, optOut)
        updateAlertSetting(UserOptOutSetting.OPTOUT_TYPE_ALL_ALERT, optOut)
    }

    suspend fun optOutAllEmail(optOut:Boolean){
        userSetting?.setAllEmails(!optOut)
        updateEmailSetting(UserOptOutSetting.OPTOUT_TYPE_EMAIL_FRIEND_REQUEST, optOut)
        updateEmailSetting(UserOptOutSetting.OPTOUT_TYPE_EMAIL_CALENDAR_EVENT, optOut)
        updateEmailSetting(UserOptOutSetting.OPTOUT_TYPE_EMAIL_POST, optOut)
        updateEmailSetting(UserOptOutSetting.OPTOUT_TYPE_ALL_EMAIL, optOut)
    }

    suspend fun optOutAllTeamNotifications(optOut: Boolean, teamSetting: TeamOptOutSetting){
        val type = OptOut.OPTOUT_TYPE_TEAM_ALL
        // updateTeamAlertSetting also returns null when the team module is absent, so in that case
        // the local state below is still changed.
        val error = updateTeamAlertSetting(type, teamSetting.team.id, optOut)
        if (error == null) {
            // The local team state changes only when the update returned no error.
            teamSetting.setAll(!optOut)
        }
    }


    suspend fun updateAlertSetting(optOutType:String, optOut: Boolean):Error?{
        val teamModule = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule ?: return null
        val error = teamModule.updateOptoutSetting(optOutType, null, optOut)
        // The switch follows the local userSetting, not the returned error. For example, a null
        // userSetting compares as not equal to false, so the switch is set to true.
        if (userSetting?.hasAlertOptIn() == false){
            alertSwitch.value = false
        }else{
            alertSwitch.value = true
        }
        return error
    }

    suspend fun updateEmailSetting(optOutType:String, optOut: Boolean):Error?{
        val teamModule = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule ?: return null
        val error = teamModule.updateOptoutSetting(optOutType, null, optOut)
        // As in the alert case, a null userSetting leaves emailSwitch true.
        if (userSetting?.hasEmailOptIn() == false){
            emailSwitch.value = false
        }else{
            emailSwitch.value = true
        }
        return error
    }

    suspend fun updateTeamAlertSetting(optOutType:String, teamId:String?, optOut: Boolean):Error?{
        val teamModule = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
        return teamModule?.updateOptoutSetting(optOutType, teamId, optOut)
    }


}
