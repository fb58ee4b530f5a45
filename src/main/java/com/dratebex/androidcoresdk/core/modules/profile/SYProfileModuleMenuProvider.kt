/*
 * Supplies the account settings entry for the side menu. It builds one SYMenuItem when
 * constructed, gives "account" as the route path, and draws the entry in Compose. On Wear OS the
 * entry is a centred label with the settings icon. Elsewhere it is an icon alone, chosen from the
 * menu item's normal or selected drawable according to the selected flag.
 */
package com.dratebex.androidcoresdk.core.modules.profile

import com.dratebex.androidcoresdk.R
import android.util.Size
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.dratebex.androidcoresdk.component.SYMenuLabel
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType
import com.dratebex.androidcoresdk.utils.SYRuntime

class SYProfileModuleMenuProvider(module: SYModule): SYMenuItemProvider {
    /**
     * The item is built once and passes this provider into itself, so every call to menuItem()
     * returns the same instance.
     */
    private val theMenuItem = SYMenuItem(
        id=module.moduleID,
        menuType= SYMenuItemType.sideMenu,
        iconNameNormal= R.drawable.setting,
        iconNameSelected= R.drawable.setting_filled,
        imageSize= Size(58, 55),
        title = "ACCOUNT SETTINGS",
        null,
        false,
        6,
        this,
        sidemenuWeight = 100,
    )

    override fun menuItem(): SYMenuItem {
        return theMenuItem
    }

    override fun menuItemPath(): String {
        return "account"
    }

    @Composable
    override fun MenuItemView(selected: Boolean) {
        // The hard cast throws if the lookup returns null or a module of another type, so the
        // composable needs a registered SYProfileModule.
        val module = SYModuleManager.shared.findModule("SYProfileModule") as SYProfileModule
        // This branch ignores selected and always uses the normal settings drawable with a text
        // label.
        if (SYRuntime.shared.isWearOS()) {
            Box(
                modifier = Modifier
                    .wrapContentSize(),
                    contentAlignment = Alignment.Center
            ) {
                SYMenuLabel(
                    painterResource(R.drawable.setting),
                    "ACCOUNT SETTINGS"
                )
            }
        }
        else {
            // Both drawable IDs are set in the constructor above, so the non-null assertions hold
            // while theMenuItem keeps those values.
            val painter: Painter = if (selected) {
                painterResource(theMenuItem.iconNameSelected!!)
            }
            else {
                painterResource(theMenuItem.iconNameNormal!!)
            }
            Icon(painter = painter, contentDescription = "Account")

        }


    }
}
