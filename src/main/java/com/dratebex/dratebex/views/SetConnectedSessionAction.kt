/*
 * A no-argument action that, when invoked, sets the given view model's session state to connected.
 */
package com.dratebex.dratebex.views

import com.dratebex.androidcoresdk.architecture.MyAppSessionState
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel

internal class SetConnectedSessionAction(
    private val viewModel: MyAppStateViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.sessionState = MyAppSessionState.connected
    }
}
