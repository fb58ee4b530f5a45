/*
 * Renders a white, scrolling Wear list in which the user picks one entry from menuItems or
 * cancels. An optional title label comes first. Then comes one 50 dp button per entry, which
 * reports its index through onSelect. Last is a red Cancel button that calls onCancel. A separate
 * stored lambda draws a label from the text_cancelbtn string resource.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.dratebex.androidcoresdk.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.wear.compose.material.ButtonDefaults
import androidx.wear.compose.material.ScalingLazyColumn
import androidx.wear.compose.material.Text
import com.dratebex.androidcoresdk.theme.SYTextStyle

object `ComposableSingletons$SingleMenuItemSelectorKt` {
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-953110638, false) @Composable {
            SYLabel(
                text = stringResource(R.string.text_cancelbtn),
            )
        } as Function2<Composer, Int, Unit>
}

@Composable
fun SingleMenuItemSelector(
    title: String? = null,
    menuItems: Array<SingleMenuItem>,
    onSelect: (Int) -> Unit,
    onCancel: () -> Unit
) {
    ScalingLazyColumn(
        modifier = Modifier
            .background(Color.White),
    ) {
        // The title item is added only when title is non-null, so an empty string still produces a
        // label.
        title?.let { title ->
            item {
                SYLabel(
                    text = title,
                    color = Color.Black
                )
            }
        }
        // Each button reports its own position in menuItems, even when entries are equal.
        menuItems.forEachIndexed { index, menuItem ->
            item {
                // For example, tapping the entry at position 2 of a five-item array calls
                // onSelect(2). The caller must map that index back to the entry.
                SYButton(
                    modifier = Modifier.height(50.dp),
                    title = {
                        SYLabel(
                            text = menuItem.title
                        )
                    },
                    colors = ButtonDefaults.primaryButtonColors(),
                    onClick = {
                        onSelect(index)
                    }
                )
            }
        }
        // This item is added after every entry, so Cancel is always last, even when menuItems is
        // empty.
        item {
            SYButton(
                modifier = Modifier.height(50.dp),
                title = { Text(text = "Cancel", style = SYTextStyle.alertActionTitle1()) },
                colors = ButtonDefaults.primaryButtonColors(backgroundColor = Color.Red),
                onClick = { onCancel() }
            )
        }
    }
}
