/*
 * Builds a Material 3 modal bottom sheet from one SYBottomSheetConfiguration: a title or custom
 * header in the drag-handle slot, optional custom content, a column of action rows, an optional
 * bottom button and an optional nested child sheet. A swipe toward Hidden goes through the sheet
 * state's confirmValueChange, which can veto it and set local state that opens a confirmation
 * alert through AlertViewService. The action rows, the bottom button and the alert's confirm
 * button run sheetState.hide() in a coroutine and act in invokeOnCompletion, so their callbacks
 * fire only after the hide animation ends. customDragBar draws the handle bar shown above the
 * header.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.sheetBottomButtonColor
import com.dratebex.androidcoresdk.theme.sheetContainerColor
import com.dratebex.androidcoresdk.theme.sheetDividerColor
import com.dratebex.androidcoresdk.theme.sheetTitleColor
import com.dratebex.androidcoresdk.core.foundation.KeyboardAwareContent
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.theme.ApplyBottomSheetSystemBars
import com.dratebex.androidcoresdk.theme.LocalTheme
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.SYThemeType
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SYModalBottomSheet(
    conf: SYBottomSheetConfiguration
) {
    // Set when a swipe-to-hide is vetoed pending confirmation; read below to open the alert and
    // reset to false by both alert handlers.
    var showConfirmationDialog by remember { mutableStateOf(false) }

    // skipPartiallyExpanded follows isFullScreen, so a full-screen sheet has no half-open state to
    // settle into.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = conf.isFullScreen,
        confirmValueChange = { newValue ->
            if (newValue == SheetValue.Hidden) {
                // All three must hold: a confirmation is configured, gestures may hide the sheet,
                // and the optional predicate does not return false. A null predicate yields null,
                // and null != false is true, so it counts as requiring confirmation. Example:
                // confirmation set, hidesByGesture true, predicate null → dialog shown, hide
                // blocked.
                val shouldWaitForConfirmation = conf.requireConfirmationOnSwipe != null && conf.hidesByGesture && conf.shouldRequireConfirmation?.invoke() != false
                if (shouldWaitForConfirmation) {
                    showConfirmationDialog = true // Show the confirmation dialog
                    false // Block hiding the sheet
                } else {
                    // With no confirmation needed, hidesByGesture alone decides; false keeps the
                    // sheet open on a swipe.
                    conf.hidesByGesture
                }
            } else {
                // Moves to expanded or partially expanded states are never vetoed.
                true
            }
        }
    )
    val scope = rememberCoroutineScope()
    // A full-screen sheet has square corners; otherwise only the two top corners use
    // conf.cornerRadius.
    val cornerRadius = if (conf.isFullScreen) 0.dp else conf.cornerRadius
    val contentShape = RoundedCornerShape(cornerRadius, cornerRadius, 0.dp, 0.dp)
    // A null container colour falls back to the theme's sheet colour.
    val containerColor = conf.containerColor ?: MaterialTheme.sheetContainerColor

    // The drag handle slot hosts the custom title view or the title text
    val dragHandle: @Composable () -> Unit = {
        val customTitleView = conf.customTitleView
        if (customTitleView != null) {
            // Top padding is 16.dp when the bar is hidden, otherwise dragHandleTopPadding; a null
            // bottom padding becomes 16.dp. The title-text branch uses the same rules.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = if (conf.hideDragHandle) 16.dp else conf.dragHandleTopPadding,
                        bottom = conf.dragHandleBottomPadding ?: 16.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (!conf.hideDragHandle) {
                    customDragBar()
                }
                customTitleView()
            }
        } else {
            val titleText = conf.titleText
            // With no custom title view and a null or empty titleText, the slot renders nothing,
            // so no drag bar appears even when hideDragHandle is false.
            if (!titleText.isNullOrEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = if (conf.hideDragHandle) 16.dp else conf.dragHandleTopPadding,
                            bottom = conf.dragHandleBottomPadding ?: 16.dp
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (!conf.hideDragHandle) {
                        customDragBar()
                    }
                    Text(
                        text = titleText,
                        color = MaterialTheme.sheetTitleColor,
                        style = SYTextStyle.syTextStyleSmallLabel()
                    )
                }
            }
        }
    }

    // Keyboard offset for text fields
    val modifier = Modifier
        .fillMaxSize()
        .windowInsetsPadding(WindowInsets.statusBars)
        .let {
            // imePadding lifts the content above the soft keyboard; the status-bar padding before
            // it keeps a full-size sheet below the status bar.
            if (conf.enableImePadding) {
                it.imePadding()
            } else {
                it
            }
        }

    // onDismissRequest receives the configuration itself, the same value passed by the button and
    // alert paths below.
    ModalBottomSheet(
        onDismissRequest = { conf.onDismiss.invoke(conf) },
        modifier = modifier,
        sheetState = sheetState,
        shape = contentShape,
        containerColor = containerColor,
        dragHandle = dragHandle

    ) {
        // System bar styling follows whether the current theme type is DARK.
        ApplyBottomSheetSystemBars(LocalTheme.current.type == SYThemeType.DARK)

        // This divider sits between the header slot and the content, so the action rows below need
        // none above their first row.
        if (!conf.hideTopDivider) {
            HorizontalDivider(color = MaterialTheme.sheetDividerColor)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The custom view, when present, is placed inside KeyboardAwareContent ahead of the
            // action rows.
            conf.customView?.let { customView -> KeyboardAwareContent { customView() } }

            if (conf.buttons.isNotEmpty()) {
                Spacer(modifier = Modifier.height(0.dp))

                // A divider is drawn before every row except the first, giving n-1 dividers for n
                // buttons.
                conf.buttons.forEachIndexed { index, button ->
                    if (index > 0) {
                        HorizontalDivider(color = MaterialTheme.sheetDividerColor)
                    }
                    Row(
                        modifier = Modifier
                            .clickableWithoutRipple {
                                // invokeOnCompletion runs when the hide coroutine finishes,
                                // including on cancellation, so onDismiss and then button.action
                                // run in that order after the animation ends or stops.
                                scope
                                    .launch {
                                        sheetState.hide()
                                    }
                                    .invokeOnCompletion {
                                        // With preventDismissOnAction set, the sheet still
                                        // animates hidden, but onDismiss is skipped and only the
                                        // button's action runs.
                                        if (conf.preventDismissOnAction.not()) {
                                            conf.onDismiss.invoke(conf)
                                        }
                                        button.action()
                                    }
                            }
                            .fillMaxWidth()
                    ) {
                        // Destructive buttons use the scheme's error text colour; all others use
                        // the action colour.
                        val textColor = if (button.isDestructive) {
                            MaterialTheme.customColorScheme.text.error
                        } else {
                            MaterialTheme.customColorScheme.text.action
                        }
                        Text(
                            modifier = Modifier
                                .padding(top = 20.dp, bottom = 20.dp, start = 20.dp, end = 20.dp)
                                .fillMaxWidth(),
                            text = button.menuLabel,
                            style = SYTextStyle.syTextStyleActionSheet(color = textColor)
                        )
                    }
                }
            }

            // The bottom button has no action of its own: it hides the sheet and then always calls
            // onDismiss.
            if (conf.enableBottomButton) {
                HorizontalDivider(color = MaterialTheme.sheetDividerColor)
                Row(
                    modifier = Modifier
                        .clickableWithoutRipple {
                            scope
                                .launch {
                                    sheetState.hide()
                                }
                                .invokeOnCompletion {
                                    conf.onDismiss.invoke(conf)
                                }
                        }
                        .fillMaxWidth()
                ) {
                    Text(
                        modifier = Modifier
                            .padding(top = 20.dp, bottom = 20.dp, start = 20.dp, end = 20.dp)
                            .fillMaxWidth(),
                        text = conf.bottomButtonText,
                        color = MaterialTheme.sheetBottomButtonColor,
                        style = SYTextStyle.syTextStyleActionSheet(FontWeight.SemiBold)
                    )
                }
            }

            // The alert configuration is rebuilt on each composition. Cancel closes the alert and
            // clears the flag, so the vetoed sheet stays open. Confirm runs onConfirm, closes the
            // alert, hides the sheet and calls onDismiss once hiding completes.
            conf.requireConfirmationOnSwipe?.let { confirmation ->

                val alertConf = SYAlertViewConfiguration(
                    title = confirmation.title,
                    message = confirmation.message,
                    secondaryButtonLabel = confirmation.cancelButtonLabel,
                    primaryButtonLabel = confirmation.confirmButtonLabel,
                    secondaryButtonHandler = {
                        confirmation.onCancel?.invoke()
                        AlertViewService.shared.close()
                        showConfirmationDialog = false
                    },
                    primaryButtonHandler = {
                        confirmation.onConfirm?.invoke()
                        AlertViewService.shared.close()
                        scope
                            .launch {
                                sheetState.hide()
                            }
                            .invokeOnCompletion {
                                conf.onDismiss.invoke(conf)
                            }
                        showConfirmationDialog = false
                    }
                )

                // The alert is opened only while the flag is set, so a sheet without a
                // confirmation never reaches this call.
                if (showConfirmationDialog) {
                    AlertViewService.shared.open(alertConf)
                }
            }

            // The child is composed inside this sheet's content through the same function, so it
            // gets its own sheet state, flag and dismiss path.
            conf.child?.let { child ->
                SYModalBottomSheet(child)
            }
        }
    }
}

/**
 * With showDefault true, which is the only value passed here, draws a 52×4.dp rounded Surface
 * 15.dp below the slot top. Otherwise it uses Material's default handle with the same colour and
 * size.
 */
@Composable
@ExperimentalMaterial3Api
private fun customDragBar(
    showDefault: Boolean = true,
) {
    if (showDefault) {
        val modifier = Modifier
            .padding(top = 15.dp)
            .size(width = 52.dp, height = 4.dp)
            .semantics {
                // Gives the bare Surface an accessibility label, since it has no text content.
                contentDescription = "Drag handle"
            }
        Surface(
            modifier = modifier,
            shape = MaterialTheme.shapes.extraLarge,
            color = MaterialTheme.customColorScheme.divider.secondary
        ) {}
    } else {
        BottomSheetDefaults.DragHandle(
            color = MaterialTheme.customColorScheme.divider.secondary,
            width = 52.dp,
            height = 4.dp
        )
    }
}
