package com.dratebex.androidcoresdk.core.modules.cache

/**
 * Event which will be triggered after core clear cache
 */
interface SYCacheModuleEvent {
    /**
     * The empty default lets a module implement this without overriding when it keeps no cache of
     * its own.
     */
    fun onClearCache() {}
}
