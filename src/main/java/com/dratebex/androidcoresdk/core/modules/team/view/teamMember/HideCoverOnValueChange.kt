/*
 * Hides the cover on each value-change event by calling the visibility callback with false.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import event.ValueChange

class HideCoverOnValueChange(
    private val onChangeCoverVisibility: (
        v: Boolean,
    ) -> Unit,
) : (ValueChange) -> Unit {
    override fun invoke(it: ValueChange) = onChangeCoverVisibility(false)
}
