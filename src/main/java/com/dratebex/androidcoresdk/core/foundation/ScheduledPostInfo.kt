/*
 * Wraps one ScheduledPostInfoFragment, keeping its id and, when a team is present, taking the Team
 * object from SYCache instead of building one.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.api.graphql.fragment.ScheduledPostInfoFragment

open class ScheduledPostInfo {
    var id: String? = null
    var team: Team? = null

    constructor(info: ScheduledPostInfoFragment) {
        this.id = info.id
        info.team?.let { team ->
            this.team = SYCache.shared.getTeamFrom(team.teamFragment)
        }
    }
}
