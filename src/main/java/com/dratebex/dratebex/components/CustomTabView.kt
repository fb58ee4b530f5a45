/*
 * Shows a row of four icon-only tabs. Each tab swaps between a selected and an unselected
 * drawable, and every icon has the same fixed orange tint. The default indicator and divider are
 * blanked, so the icon swap is the only sign of selection. The selected index lives in local state
 * that is seeded once from the caller's MutableState. A click writes only that local state and
 * then reports the index through onSelect; the caller's state object is never written here.
 */
package com.dratebex.dratebex.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.ApplySYTheme
import com.dratebex.androidcoresdk.theme.syLightTheme
import com.dratebex.dratebex.R

@Preview
@Composable
fun CustomTabPreview() {
    // The preview holds its own state starting at tab 0, and it passes a no-op onSelect.
    val index = remember {
        mutableStateOf(0)
    }
    ApplySYTheme(syTheme = syLightTheme) {
        CustomTabView(index = index, onSelect = {

        })
    }
}

@Composable
fun CustomTabView(index: MutableState<Int>, onSelect: (Int) -> Unit) {
    // remember runs its initializer only on first composition, so a later change to index.value
    // does not move the selection.
    var selectedIndex = remember { mutableStateOf(index.value) }
    // Only the size of this list matters: it sets the tab count to four, and the strings are never
    // displayed.
    val list = listOf("Home", "Chat", "Team", "Calenar")

    TabRow(
        selectedTabIndex = selectedIndex.value,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        indicator = { _ ->
            Box {}
        },
        divider = {}
    ) {
        list.forEachIndexed { tabIndex, _ ->
            val isSelected: Boolean = selectedIndex.value == tabIndex
            // For example, if tab 1 is selected it gets dratebex_chat_fill, while the unselected
            // tabs 0, 2 and 3 get home_2, team_2 and calendar.
            val icon = when (tabIndex) {
                0 -> {
                    if (isSelected) {
                        R.drawable.dratebex_home
                    } else {
                        R.drawable.dratebex_home_2
                    }
                }

                1 -> {
                    if (isSelected) {
                        R.drawable.dratebex_chat_fill
                    } else {
                        R.drawable.dratebex_chat_empty
                    }
                }

                2 -> {
                    if (isSelected) {
                        R.drawable.dratebex_team
                    } else {
                        R.drawable.dratebex_team_2
                    }
                }

                3 -> {
                    if (isSelected) {
                        R.drawable.dratebex_calendar_fill
                    } else {
                        R.drawable.dratebex_calendar
                    }
                }

                else -> {
                    R.drawable.dratebex_home
                }
            }

            Tab(
                selected = isSelected,
                onClick = {
                    selectedIndex.value = tabIndex
                    onSelect(tabIndex)
                },
                icon = {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        modifier = Modifier. size(32.dp),
                        tint = Color(0xFFFA5831)
                    )
                }
            )
        }
    }
}
