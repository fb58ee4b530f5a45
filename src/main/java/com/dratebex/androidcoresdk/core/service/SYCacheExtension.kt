/*
 * Lets a module clear its own cached state when SYCache.clear runs.
 */
package com.dratebex.androidcoresdk.core.service

interface SYCacheExtension {

    fun syCacheClear()

}
