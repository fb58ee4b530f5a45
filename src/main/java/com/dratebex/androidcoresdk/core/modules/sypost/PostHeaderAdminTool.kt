package com.dratebex.androidcoresdk.core.modules.sypost

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModule
import java.util.UUID

/**
 * Represents an optional administrative tool that can be injected into the post header.
 *
 * @property id Identifier of this tool instance, a random UUID string.
 * @property view Composable UI shown for the admin tool.
 * @property module [SYModule] associated with the admin tool.
 */
class PostHeaderAdminTool(
    var view: @Composable () -> Unit,
    var module: SYModule
) {
    /**
     * Generated once per instance, so tools with equal view and module still get distinct ids, and
     * reassigning either keeps the id.
     */
    val id: String = UUID.randomUUID().toString()
}
