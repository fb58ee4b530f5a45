/*
 * Draws a floating button in the bottom-end corner that opens a dropdown of actions over a dimmed
 * full-screen overlay. One remembered expanded flag drives everything. The button toggles it,
 * while a tap on the overlay, the menu's dismiss request and each item click set it back to false.
 * When the flag turns true, the overlay fades in and the dropdown shows. Each item then runs its
 * own action before closing the menu.
 */
package com.dratebex.androidcoresdk.component.floatingMenu

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYFloatingButton
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * Takes the button image, the items to list in order, whether the button should rotate when
 * opened, and an image size passed on unchanged to the button. An empty item array still lets the
 * button open the overlay and an empty dropdown.
 */
@Composable
fun SYFloatingButtonMenu(image: ImageVector, menuItems: Array<SYPopoverMenuItem>, shouldAnimate: Boolean = true, imageSize: Dp = 30.dp) {
    // Held with remember, so the open state survives recomposition but returns to closed when this
    // composable leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 16.dp)
    ) {
        // Declared before the button column, so it is drawn beneath it and the button stays
        // tappable while the overlay is shown.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // Dimmed overlay behind the open menu; tapping it closes the menu.
            Box(
                modifier = Modifier
                    .fillMaxSize(fraction = 1F)
                    .background(
                        MaterialTheme.customColorScheme.overlay.primary,
                        RectangleShape,
                    )
                    .clickable {
                        expanded = false
                    },
            )
        }

        // Bottom-end alignment plus this 16 dp padding inside the outer 16 dp puts the button 32
        // dp (16 + 16) from the bottom and end edges of the area this composable fills.
        Column(
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // onDismissRequest fires on taps outside the menu and on back presses, closing the
                // menu the same way the overlay tap does.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = {
                        expanded = false
                    },
                    modifier = Modifier.background(
                        MaterialTheme.colorScheme.surface,
                        RectangleShape,
                    ).padding(0.dp)
                ) {
                    // Builds one row per array entry, in array order, with each title end-aligned
                    // across the full row width.
                    menuItems.forEach { menuSelected ->
                        DropdownMenuItem(
                            text = {
                                Text(
                                    modifier = Modifier.fillMaxWidth(fraction = 1F),
                                    text = menuSelected.title,
                                    textAlign = TextAlign.End,
                                    style = SYTextStyle.syTextStyleFloatingButtonMenu()
                                )
                            },
                            onClick = {
                                menuSelected.action.invoke()
                                if (expanded) {
                                    // Closing comes after the action, so the action runs while the
                                    // menu is still open. The check writes the state only when the
                                    // menu is actually open.
                                    expanded = false
                                }
                            },
                            modifier = Modifier.padding(horizontal = 8.dp),
                            trailingIcon = {
                                menuSelected.icon?.let {
                                    // Only entries with a non-null icon get a trailing slot. The
                                    // id is loaded as a vector resource, tinted with the action
                                    // icon color and centered in a fixed 33 by 23 dp box.
                                    Box(
                                        modifier = Modifier.size(
                                            width = 33.dp,
                                            height = 23.dp
                                        ),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Image(
                                            imageVector = ImageVector.vectorResource(id = it),
                                            contentDescription = "DropdownMenuItem",
                                            modifier = Modifier,
                                            contentScale = ContentScale.Fit,
                                            colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.action)
                                        )
                                    }
                                }
                            },
                            colors = MenuItemColors(
                                textColor = MaterialTheme.colorScheme.onSurface,
                                leadingIconColor = MaterialTheme.customColorScheme.icon.action,
                                trailingIconColor = MaterialTheme.customColorScheme.icon.action,
                                disabledTextColor = MaterialTheme.customColorScheme.text.disabled,
                                disabledLeadingIconColor = MaterialTheme.customColorScheme.icon.disabled,
                                disabledTrailingIconColor = MaterialTheme.customColorScheme.icon.disabled,
                            )
                        )
                    }
                }
                // Because this toggles, a second tap on the button closes the menu. The current
                // state goes in as isOpen, and shouldAnimate is passed on as shouldRotate.
                SYFloatingButton(image = image, action = {
                    expanded = !expanded
                }, isOpen = expanded, shouldRotate = shouldAnimate, imageSize = imageSize)
            }
        }
    }

}
