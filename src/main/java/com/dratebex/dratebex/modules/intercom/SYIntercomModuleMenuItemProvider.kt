/*
 * Supplies the side-menu entry that opens the Intercom messenger. menuItem() chooses between two
 * SYMenuItem values built once at construction: the premium one when the user holds the "PRO"
 * role, and the standard one otherwise. onSingleTap() presents Intercom and, for the same role,
 * records a premium-support usage event. MenuItemView draws the entry as a text label on Wear OS
 * and as an icon everywhere else.
 */
package com.dratebex.dratebex.modules.intercom

import android.util.Size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dratebex.dratebex.R
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItem
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemType
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.SYRuntime
import io.intercom.android.sdk.Intercom

class SYIntercomModuleMenuItemProvider(private val theModule: SYIntercomModule) : SYMenuItemProvider {

    /**
     * Standard entry. Its weight is 0, against the premium entry's 40, while both share the module
     * ID and sidemenuWeight 90.
     */
    val theMenuItem = SYMenuItem(
        theModule.moduleID,
        SYMenuItemType.sideMenu,
        R.drawable.icon_sidebar_support,
        R.drawable.icon_sidebar_support_filled,
        Size(58, 55),
        "Support",
        null,
        false,
        weight = 0,
        provider = this,
        sidemenuWeight = 90
    )

    val thePremiumMenuItem = SYMenuItem(
        theModule.moduleID,
        SYMenuItemType.sideMenu,
        R.drawable.ic_side_bar_premium_support,
        R.drawable.ic_side_bar_premium_support,
        Size(58, 55),
        "PREMIUM SUPPORT",
        null,
        false,
        weight = 40,
        provider = this,
        sidemenuWeight = 90
    )

    override fun appBarActions(): TopAppBarActions? {
        return super.appBarActions()
    }

    @Composable
    override fun MenuItemView(selected: Boolean) {
        if (SYRuntime.shared.isWearOS()) {
            Text("Support")
        } else {
            // The selected flag picks between theMenuItem's filled and normal drawables.
            Icon(
                if (selected) painterResource(theMenuItem.iconNameSelected!!) else painterResource(theMenuItem.iconNameNormal!!),
                "Side menu Icon"
            )
        }
    }

    override fun menuItem(): SYMenuItem {
        // The role is looked up on every call, so the returned item follows role changes without
        // rebuilding the provider.
        return if (SYRoleService.shared.findRole("PRO") != null) {
            thePremiumMenuItem
        } else {
            theMenuItem
        }
    }


    override fun menuItemPath(): String {
        return ""
    }

    override fun onDoubleTap(isCurrentTabActive: Boolean) {
        super.onDoubleTap(isCurrentTabActive)
    }

    override fun onSingleTap(isCurrentTabActive: Boolean) {
        // Opens the messenger first. The tracking below fires only for PRO users, using the same
        // role check as menuItem().
        Intercom.client().present()

        if (SYRoleService.shared.findRole("PRO") != null) {
            SYTrack.shared.trackFeatureUsage("premium_support", "premium_support_entry_opened", null)
        }
    }

    override fun onViewBackEvent() {
        super.onViewBackEvent()
    }

}
