/*
 * Collects every registered module that implements SYDevExtension into an observable list that
 * SYDevView reads.
 */
package com.dratebex.androidcoresdk.core.modules.developer.view

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.developer.SYDevExtension

class SYDevViewModel: ViewModel() {
    var extensions = SnapshotStateList<SYDevExtension>()
    fun loadDevViews() {
        // Clearing first stops repeated calls from duplicating entries, and the order follows the
        // module list.
        extensions.clear()
        SYModuleManager.shared.modules.forEach { module ->
            (module as? SYDevExtension)?.let { extensions.add(it) }
        }
    }
}
