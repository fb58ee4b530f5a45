/*
 * Keeps the shared cache in step with session and feed events. Starting or ending a session clears
 * SYCache.shared and then notifies every registered module that implements SYCacheModuleEvent. A
 * deleted post is removed from the cache by its id. Application start and session resume do
 * nothing.
 */
package com.dratebex.androidcoresdk.core.modules.cache

import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.feed.FeedServiceEventHandler

class SYCacheModule : SYModule(), SYApplicationDelegate, FeedServiceEventHandler {
    override fun onApplicationStart() {

    }

    override fun didPostDelete(postId: String) {
        SYCache.shared.removePost(postId)
    }

    override fun onSessionStart() {
        // The cache is cleared before the modules are notified, so onClearCache handlers run
        // against an already empty shared cache.
        SYCache.shared.clear()

        //Send cache clear event to modules
        SYModuleManager.shared.modules.forEach {
            if(it is SYCacheModuleEvent){
                it.onClearCache()
            }
        }
    }

    override fun onSessionResume() {

    }

    override fun onSessionEnd(logoutToken: String?) {
        SYCache.shared.clear()

        SYModuleManager.shared.modules.forEach {
            if(it is SYCacheModuleEvent){
                it.onClearCache()
            }
        }
    }


}
