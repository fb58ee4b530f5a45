/*
 * Holds the settings for a bottom sheet: title, content, action buttons, dismissal and gesture
 * rules, colors and padding. Sheets can be nested. pushChild links a child and its parent in both
 * directions. Because child is Compose state, composables that read it recompose on push and pop,
 * while parent is a plain field.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class SYBottomSheetConfiguration(
    val titleText: String? = null,
    val customTitleView: (@Composable () -> Unit)? = null,
    // Content
    val customView: (@Composable () -> Unit)? = null,
    val buttons: List<SYActionButton>,
    val isFullScreen: Boolean = false,
    val context: Any? = null,
    val onDismiss: (config: SYBottomSheetConfiguration) -> Unit,
    val enableBottomButton: Boolean = true,
    val bottomButtonText: String = "Cancel",
    val hidesByGesture: Boolean = true,
    val requireConfirmationOnSwipe: SYConfirmationConfig? = null,
    val shouldRequireConfirmation: (() -> Boolean)? = null,
    val containerColor: Color? = null,
    val cornerRadius: Dp = 16.dp,
    // keyboard相关设置
    val enableImePadding: Boolean = false,
    val dragHandleBottomPadding: Dp? = null, // 拖拽按钮底部间距
    val dragHandleTopPadding: Dp = 0.dp, // 拖拽按钮顶部间距
    val hideDragHandle: Boolean = false,
    val hideTopDivider: Boolean = false,
    val preventDismissOnAction: Boolean = false,
) {
    fun popChild(): SYBottomSheetConfiguration? {
        // A local copy is taken before the state is cleared, so the caller still gets the previous
        // child, or null if there was none.
        val child = child
        this.child = null
        return child
    }

    /**
     * Replaces any child already set.
     */
    fun pushChild(child: SYBottomSheetConfiguration) {
        this.child = child
        child.parent = this
    }

    var parent: SYBottomSheetConfiguration? = null
    var child: SYBottomSheetConfiguration? by mutableStateOf(null)
}
