/*
 * Asks the profile view model's owner to remove the cover image, passing an id only when ownerInfo
 * is a Team.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal class CoverViewRemoveCoverImageAction(
    private val vm: ProfileViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // For any ownerInfo that is not a Team, the as? cast yields null, so removeCoverImage
        // receives null.
        vm.owner.removeCoverImage((vm.owner.ownerInfo as? Team)?.id)
    }
}
