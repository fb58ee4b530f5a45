/*
 * Renders a plain team-setting menu row in a lazy list: the item title inside a full-width, 60 dp
 * tall clickable area, followed by a divider. A click stores the item in selectedMenuItemState and
 * hands it to onMenuItemSelect with both navigation controllers. No image changer state exists
 * here, so every item behaves the same apart from its title and colour.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

internal class MainSettingViewItem3(
    private val item: SettingMenuItem,
    private val vm: TeamSettingsViewModel,
    private val parentNavController: NavHostController,
    private val teamSettingNavController: NavHostController,
    private val selectedMenuItemState: MutableState<SettingMenuItem?>
) {
    @Composable
    fun LazyItemScope.Content() {

        val clickModifier = Modifier
            .clickableWithoutRipple {
                selectedMenuItemState.value = item
                onMenuItemSelect(vm, item, parentNavController, teamSettingNavController)
            }

        val baseModifier = clickModifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 20.dp)

        Text(
            text = item.title,
            modifier = baseModifier.wrapContentSize(Alignment.CenterStart),
            color = if(item.color == Color.Unspecified) MaterialTheme.customColorScheme.text.primary else item.color,
            style = SYTextStyle.syTextStyleLabel()
        )

        Divider(
            color = MaterialTheme.customColorScheme.divider.primary
        )
    }
}
