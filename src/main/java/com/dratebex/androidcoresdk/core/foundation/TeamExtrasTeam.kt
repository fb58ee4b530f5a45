package com.dratebex.androidcoresdk.core.foundation

/** Every member of the team, in the order coaches, players, parents, others. */
val Team.members: List<TeamMember>
    get() = coaches.toList() + players.toList() + parents.toList() + others.toList()
