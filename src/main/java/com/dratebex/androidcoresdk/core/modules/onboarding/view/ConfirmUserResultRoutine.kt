/*
 * Handles the result of starting a session while confirming a signup. A login error is sent
 * straight to completion. Otherwise it may first set an optional email, then picks between
 * accepting a team invite and joining a team after confirmation, and records a signup confirm
 * event. The team values arrive as Ref holders and are read through element only when the team
 * step is called.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import android.util.Log
import android.widget.Toast
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import kotlin.jvm.internal.Ref

internal suspend fun SignupViewModel.confirmUserResult(
    loginError: Error?,
    completion: (loggedIn: Boolean, error: Error?, errorMessage: String?) -> Unit,
    teamId: Ref.ObjectRef<String>,
    teamSignupCodeWithoutHyphen: Ref.ObjectRef<String>,
    teamRole: Ref.ObjectRef<String>
) {
    // A login error ends the routine here with loggedIn false and a new Error carrying its
    // message, so no team step or tracking runs.
    if (loginError != null) {
        completion(false, Error(loginError.localizedMessage ?: "error on start session"), null)
        return
    }

    // A non-empty a_5.e on optionalEmailField means the email is set using passwordField's a_5.e
    // value before any team step.
    if (optionalEmailField.inputText.value.a_5.e.isNotEmpty()) {
        val emailStr = optionalEmailField.inputText.value.a_5.e
        val pwdStr = passwordField.inputText.value.a_5.e
        val addEmailError = UserService.shared.setOptionalEmail(emailStr, pwdStr)

        // A failure to add the email is only logged and shown as a short toast; the flow still
        // goes on to the team join step.
        if (addEmailError != null) {
            Log.e("AddEmail", addEmailError.localizedMessage ?: "Unknown")
            val error = SYErrorHelper.shared.errorFrom(addEmailError)
            Toast.makeText(SYApplication.shared.appContext, error.message, Toast.LENGTH_SHORT).show()
        }

        SignupViewModel.confirmUserTeamJoinAfterConfirm(completion, this, teamId.element, teamSignupCodeWithoutHyphen.element, teamRole.element)
        trackSignupConfirm()
    } else {
        // With no optional email, isSignupConfirmWithTeamJoin chooses between accepting an invite
        // by signupToken and the same team join path.
        if (isSignupConfirmWithTeamJoin) {
            SignupViewModel.confirmUserAcceptTeamInvite(completion, this, signupToken)
            trackSignupConfirm()
        } else {
            SignupViewModel.confirmUserTeamJoinAfterConfirm(completion, this, teamId.element, teamSignupCodeWithoutHyphen.element, teamRole.element)
            trackSignupConfirm()
        }
    }
}
