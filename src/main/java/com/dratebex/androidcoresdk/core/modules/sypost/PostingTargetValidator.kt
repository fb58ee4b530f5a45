/*
 * Declares one boolean check over a posting type and team, left for implementations to answer.
 */
package com.dratebex.androidcoresdk.core.modules.sypost

import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingType

interface PostingTargetValidator {
    fun isTask(postingType: PostingType, team: Team): Boolean
}
