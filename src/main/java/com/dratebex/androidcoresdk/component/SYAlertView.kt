/*
 * Shows a modal dialog built from an SYAlertViewConfiguration: an optional title, then custom
 * content or a message, then custom buttons or a segmented control built from up to three labels,
 * then an optional footer. Each built-in segment carries a fixed index (0 primary, 1 secondary, 2
 * dismiss) that picks its handler from a three-entry list, so a missing label never changes which
 * handler a button runs.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.bodyTextColor
import com.dratebex.androidcoresdk.theme.color.customColorScheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SYAlertView(conf: SYAlertViewConfiguration) {
    // Runs when the dialog is closed without a button, such as a back press or a tap outside; the
    // helper at the end of the file picks the handler.
    BasicAlertDialog(onDismissRequest = {
        dismissButtonHandler(conf)
    }, modifier = conf.modifier.padding(all = 20.dp)) {
        val backgroundColor = MaterialTheme.customColorScheme.surface.secondary
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = backgroundColor
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp),
            ) {
                // The title is drawn only when set; the explicit 20sp fontSize takes precedence
                // over any size in titleStyle.
                conf.title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(bottom = 20.dp),
                        color = MaterialTheme.customColorScheme.text.tertiary,
                        fontSize = 20.sp,
                        style = conf.titleStyle,
                    )
                }
                // customContent replaces the message entirely; with neither set, a null message
                // still renders as an empty Text.
                if (conf.customContent != null) {
                    conf.customContent?.invoke()
                } else {
                    Text(
                        text = conf.message ?: "",
                        style = SYTextStyle.syTextStyleBodyText(),
                        color = MaterialTheme.bodyTextColor,
                        lineHeight = 24.sp
                    )
                }
                // customButtons replaces the whole built-in row, so the labels go unused, though
                // the handlers are still used when the dialog is closed without a button.
                if (conf.customButtons != null) {
                    conf.customButtons?.invoke()
                } else {
                    Row(
                        modifier = Modifier.padding(top = 20.dp),
                    ) {
                        // Labels and handlers are collected in separate lists. The handler list
                        // always holds one entry per item index, with a no-op where none is set.
                        val items = arrayListOf<SYSegmentedControlItem>()
                        val menuItemHandlers = arrayListOf<() -> Unit>()
                        // Items are added in the fixed order primary, secondary, dismiss, only for
                        // labels that are set; e.g. with only the secondary and dismiss labels,
                        // items holds indices 1 and 2 at positions 0 and 1.
                        if (conf.primaryButtonLabel != null) {
                            items.add(SYSegmentedControlItem(index = 0, title = conf.primaryButtonLabel ?: ""))
                        }
                        if (conf.secondaryButtonLabel != null) {
                            items.add(SYSegmentedControlItem(index = 1, title = conf.secondaryButtonLabel ?: ""))
                        }
                        if (conf.dismissButtonLabel != null) {
                            items.add(SYSegmentedControlItem(index = 2, title = conf.dismissButtonLabel ?: ""))
                        }
                        menuItemHandlers.add(conf.primaryButtonHandler ?: {})
                        menuItemHandlers.add(conf.secondaryButtonHandler ?: {})
                        menuItemHandlers.add(conf.dismissButtonHandler ?: {})
                        // Continuing the example, position 1 reads items[1].index = 2 and runs
                        // menuItemHandlers[2], the dismiss handler.
                        SYSegmentedControl(
                            modifier = Modifier.fillMaxWidth(),
                            selected = 1,
                            // The selected segment runs the handler for its item index
                            onSelectionChange = { index ->
                                menuItemHandlers[items[index].index]()
                            },
                            menuItems = items,
                            controlStyle = SYSegmentedControlBarType.RoundedRectangleStyle,
                            buttonColor = conf.buttonColor
                        )
                    }
                }
                // The footer is drawn after the buttons, whether they are built-in or custom.
                conf.footerContent?.invoke()
            }
        }
    }
}

/**
 * invoke() returns Unit, which is never null, so the primary handler runs only when
 * dismissButtonHandler is null; if both are null, nothing runs.
 */
private fun dismissButtonHandler(configuration: SYAlertViewConfiguration) {
    configuration.dismissButtonHandler?.invoke() ?: configuration.primaryButtonHandler?.invoke()
}
