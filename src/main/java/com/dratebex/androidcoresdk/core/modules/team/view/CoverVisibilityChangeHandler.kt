/*
 * Wraps a visibility callback as a function object and forwards each Boolean to it unchanged.
 */
package com.dratebex.androidcoresdk.core.modules.team.view

private class CoverVisibilityChangeHandler(
    private val onChangeCoverVisibility: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) = onChangeCoverVisibility(isVisible)
}
