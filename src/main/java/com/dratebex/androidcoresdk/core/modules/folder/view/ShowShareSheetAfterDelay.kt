package com.dratebex.androidcoresdk.core.modules.folder.view

import com.dratebex.androidcoresdk.core.modules.folder.FolderSelectionManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// After 500ms, show the share action sheet
internal class ShowShareSheetAfterDelay(
    private val selectionManager: FolderSelectionManager,
    private val fetchingInProgress: Ref.BooleanRef,
    private val customScope: CoroutineScope
) {
    /**
     * Runs the delayed share sheet display.
     */
    suspend fun run() {
        delay(500) // 500ms delay
        // selectedItems is read only after the delay, so the sheet shows the selection as it
        // stands then, not when run() began.
        showInternalShareActionSheet(fetchingInProgress, customScope, selectionManager.selectedItems)
    }
}
