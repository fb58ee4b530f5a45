/*
 * Starts a session, then hands any login error to confirmUserResult on the main dispatcher, where
 * its toast and completion callback run. The team Refs are passed through unchanged.
 */
package com.dratebex.androidcoresdk.core.modules.onboarding.view

import com.dratebex.androidcoresdk.core.service.session.SessionService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SignupViewModel.confirmUserSession(
    completion: (loggedIn: Boolean, error: Error?, errorMessage: String?) -> Unit,
    teamId: Ref.ObjectRef<String>,
    teamSignupCodeWithoutHyphen: Ref.ObjectRef<String>,
    teamRole: Ref.ObjectRef<String>
) {
    val loginError = SessionService.shared.startSession()

    withContext(Dispatchers.Main) {
        confirmUserResult(loginError, completion, teamId, teamSignupCodeWithoutHyphen, teamRole)
    }
}
