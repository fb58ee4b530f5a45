package com.dratebex.androidcoresdk.core.modules.bigteam

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.sypost.PostingTargetValidator
import com.dratebex.androidcoresdk.core.modules.sypost.view.posting.PostingType
import com.dratebex.androidcoresdk.core.service.team.SYTeamFeatureDeterminer
import com.dratebex.androidcoresdk.core.service.team.SYTeamFeatureDeterminerProvider

class SYBigTeamModule : SYModule(), SYTeamFeatureDeterminerProvider, PostingTargetValidator  {

    private fun isBigTeam(team: Team): Boolean = team.isLargeTeam ?: false

    override fun isTask(postingType: PostingType, team: Team): Boolean {
        // Returns false only for a poll aimed at a large team. Any other posting type passes,
        // matching canTeamPoll being denied for large teams.
        return !(isBigTeam(team) && postingType == PostingType.Poll)
    }

    override fun teamFeatureDeterminer(): SYTeamFeatureDeterminer {
        // A new determiner is built on every call. It holds no state, so instances are
        // interchangeable.
        return SYBigTeamDeterminer()
    }
}
