package com.dratebex.androidcoresdk.core.modules.poll

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.PostExtensionProvider
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider

/**
 * Module for the polls in posts: their views and the permission to see who voted.
 */
class SYPollModule(
    private val postExtensionProvider: SYPollModulePostExtensionProvider = SYPollModulePostExtensionProvider(),
    private val permissionProvider: SYPollModulePermissionProvider = SYPollModulePermissionProvider()
) : SYModule(),
    PostExtensionProvider by postExtensionProvider,
    SYPermissionProvider by permissionProvider {

    init {
        postExtensionProvider.theModule = this
        permissionProvider.theModule = this
    }
}
