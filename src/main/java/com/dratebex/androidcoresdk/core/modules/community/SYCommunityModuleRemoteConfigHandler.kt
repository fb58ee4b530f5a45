/*
 * Remote config handler for the community module; it only holds the module given through
 * setTheModule.
 */
package com.dratebex.androidcoresdk.core.modules.community

import com.dratebex.androidcoresdk.core.modules.remoteconfig.SYRemoteConfigHandler

class SYCommunityModuleRemoteConfigHandler : SYRemoteConfigHandler {
    private var theModule: SYCommunityModule? = null

    fun setTheModule(module: SYCommunityModule) {
        theModule = module
    }
}
