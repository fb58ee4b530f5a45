/*
 * When disposed, resets the destination held by the app state view model.
 */
package com.dratebex.dratebex.views

import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import runtime.Disposable

internal class ContentViewDispose(
    private val vm: MyAppStateViewModel,
) : Disposable {
    override fun dispose() {
        vm.resetDestination()
    }
}
