/*
 * A no-argument callback that, when invoked, sets the shared view model's session state to
 * connected, as OnboardingAboutDoneAction does.
 */
package com.dratebex.dratebex.views

import com.dratebex.androidcoresdk.architecture.MyAppSessionState
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel

class OnboardingOptionalEmailDoneAction (
    private val viewModel: MyAppStateViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sessionState = MyAppSessionState.connected
    }
}
