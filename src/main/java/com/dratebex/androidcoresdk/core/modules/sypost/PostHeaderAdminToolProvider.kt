package com.dratebex.androidcoresdk.core.modules.sypost

import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.Team

/**
 * The return type is non-null, so every post and team must yield a tool.
 */
interface PostHeaderAdminToolProvider {
    /**
     * Provide the [PostHeaderAdminTool] for the given post and team.
     */
    fun adminTool(teamPost: Post, team: Team): PostHeaderAdminTool
}
