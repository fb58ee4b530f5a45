/*
 * Wraps a visibility callback as a Boolean function object, passing each value through unchanged.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

class CoverVisibilityForwarder(
    private val onChangeCoverVisibility: (
        v: Boolean,
    ) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) = onChangeCoverVisibility(it)
}
