/*
 * Search-string callback that accepts any string and does nothing with it.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

object IgnoreSearchString : (String) -> Unit {
    override fun invoke(
        it: String,
    ) { }
}
