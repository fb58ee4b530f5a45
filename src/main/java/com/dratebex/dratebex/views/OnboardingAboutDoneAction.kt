package com.dratebex.dratebex.views

import com.dratebex.androidcoresdk.architecture.MyAppSessionState
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel

class OnboardingAboutDoneAction(
    private val viewModel: MyAppStateViewModel
) : Function0<Unit> {

    /**
     * Same effect as OnboardingOptionalEmailDoneAction: the shared session state becomes connected.
     */
    override fun invoke() {
        viewModel.sessionState = MyAppSessionState.connected
    }
}
