/*
 * A nonzero reject rejects, otherwise approves; the callback gets true or false only when the view
 * model returns no error.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

internal suspend fun approvePostCard(
    reject: Int,
    vm: PostCardViewModel,
    onTeamPostApproval: ((approved: Boolean) -> Unit)?,
) {
    val error = if (reject != 0) vm.onReject() else vm.onApprove()
    if (error == null) {
        onTeamPostApproval?.invoke(reject == 0)
    }
}
