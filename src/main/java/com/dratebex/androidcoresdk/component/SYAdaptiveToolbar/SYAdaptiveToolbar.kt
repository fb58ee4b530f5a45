/*
 * Renders a list of menu items either stacked vertically with dividers or side by side in a row,
 * and can hide the item titles. SYAdaptiveToolbar picks the layout and wraps the caller's tap
 * callback. MenuItemView then draws each item's icon and title, and passes a tap on only when the
 * item is enabled. Disabled items are drawn at 20% opacity and cannot be clicked. The preview
 * toggles orientation and title visibility together, so both layouts can be tried.
 */
package com.dratebex.androidcoresdk.component.SYAdaptiveToolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.R
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.theme.color.dividerColor
import com.dratebex.androidcoresdk.theme.color.textColor
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

/**
 * hideText is nullable, and titles show only when it is exactly false, so null hides them just
 * like true. A null onTapItem makes every tap a no-op.
 */
@Composable
fun SYAdaptiveToolbar(
    items: List<SYAdaptiveToolbarMenuItem>,
    isVertical: Boolean,
    hideText: Boolean? = false,
    onTapItem: ((SYAdaptiveToolbarMenuItem) -> Unit)? = null
) {
    if (isVertical) {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each item's wrapper is remembered with onTapItem as its key, so it is rebuilt only
            // when the caller passes a different callback.
            items.forEach { item ->
                val onTap: (SYAdaptiveToolbarMenuItem) -> Unit =
                    remember(onTapItem) { { i -> onTapItem?.invoke(i) } }
                MenuItemView(hideText = hideText, item = item, onTapItem = onTap)
                // A divider follows every item, including the last, and appears only in the
                // vertical layout.
                Divider(color = MaterialTheme.dividerColor)
            }
        }
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            items.forEach { item ->
                val onTap: (SYAdaptiveToolbarMenuItem) -> Unit =
                    remember(onTapItem) { { i -> onTapItem?.invoke(i) } }
                MenuItemView(hideText = hideText, item = item, onTapItem = onTap)
            }
        }
    }
}

@Composable
private fun MenuItemView(
    hideText: Boolean?,
    item: SYAdaptiveToolbarMenuItem,
    onTapItem: (SYAdaptiveToolbarMenuItem) -> Unit
) {
    // The enabled check here means a disabled item never reaches onTapItem, even if this lambda is
    // invoked directly.
    val onClick = remember(item, onTapItem) {
        {
            if (item.enabled) onTapItem(item)
        }
    }

    // The alpha is 1 for enabled items and 0.2 for disabled ones, so disabled items stay visible
    // but faded.
    val base = Modifier
        .height(40.dp)
        .padding(start = 10.dp, end = 10.dp)
        .alpha(if (item.enabled) 1f else 0.2f)

    val rowModifier = base.clickableWithoutRipple(enabled = item.enabled, onClick = onClick)

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tinted icon, or the untinted image for the color text post item
        item.imageResource?.let {
            // The fixed 32dp slot centers a 26dp image, so titles line up from item to item. Items
            // without an imageResource skip the slot entirely.
            Row(
                modifier = Modifier.width(32.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                    // Only a title exactly equal to "Color Text Post" (case-sensitive) gets an
                    // untinted Image that keeps its own colors and uses the title as its
                    // description. Every other item gets an Icon tinted with the theme's action
                    // color and no description.
                    if (item.title != "Color Text Post") {
                        Icon(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier.width(26.dp).height(26.dp),
                            tint = MaterialTheme.customColorScheme.icon.action
                        )
                    } else {
                        Image(
                            painter = painterResource(it),
                            contentDescription = item.title,
                            modifier = Modifier.height(26.dp).width(26.dp)
                        )
                    }

            }
        }

        // Title
        if (hideText == false) {
            // A null title is shown as "Unknown".
            Text(
                text = item.title ?: "Unknown",
                color = MaterialTheme.textColor
            )
        }
    }
}

@Composable
fun SYAdaptiveToolbar_Preview() {
    var isVertical by remember { mutableStateOf(false) }
    var hideText by remember { mutableStateOf(false) }

    Column {
        // hideText is set from the new isVertical value. Starting from horizontal with titles
        // shown, the first press gives vertical with titles, and the second gives horizontal with
        // titles hidden.
        Button(onClick = {
            isVertical = !isVertical
            hideText = !isVertical
        }) {
            Text(text = "change")
        }

        SYAdaptiveToolbar(
            listOf(
                SYAdaptiveToolbarMenuItem(R.drawable.camera_filled, "Add Photo/Video", true),
                SYAdaptiveToolbarMenuItem(R.drawable.paperclip, "Attach File/Document", true),
                SYAdaptiveToolbarMenuItem(R.drawable.polls_filled, "Create Poll", true),
                SYAdaptiveToolbarMenuItem(R.drawable.color_text_post, "Color Text Post", true)
            ),
            isVertical = isVertical,
            hideText = hideText,
            onTapItem = {
                print("on tap $it item ")
            }
        )
    }
}
