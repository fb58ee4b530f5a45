/*
 * Contract for a developer tool: a title, a view path and a connect hook that does nothing by
 * default.
 */
package com.dratebex.androidcoresdk.core.modules.developer

import com.dratebex.androidcoresdk.core.architecture.SYModule

interface SYDevExtension {
    val devTitle: String
    val viewPath: String
    fun onDevExtensionConnect(module: SYModule) {}
}
