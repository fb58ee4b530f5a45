/*
 * Closes the alert before asking the view model for a new signup code, then shows a success or
 * failure toast depending on whether a code came back.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import android.widget.Toast

import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService

suspend fun regenerateTeamCodeConfirmed(vm: TeamSettingsViewModel) {
    AlertViewService.shared.close()

    // A null result means no new code was created
    val code = vm.resetTeamSignupCode()
    val msg = if (code == null) "Failed to create a new code" else "A new code has been created"

    Toast.makeText(SYApplication.shared.appContext, msg, Toast.LENGTH_SHORT).show()
}
