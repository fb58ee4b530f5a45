/*
 * Callbacks a module receives, with its SYModuleManager, on load and unload.
 */
package com.dratebex.androidcoresdk.core.architecture

interface SYBaseModuleProtocol {
    fun onModuleLoad(moduleMan: SYModuleManager)
    fun onModuleUnload(moduleMan: SYModuleManager)
}
