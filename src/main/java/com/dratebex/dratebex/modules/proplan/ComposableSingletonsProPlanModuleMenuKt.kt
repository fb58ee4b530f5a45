/*
 * Holds the composable lambdas for the side navigation menu's PRO entry: a badged icon tinted by
 * selection, and a side-nav paywall. NavigationIcon stacks a small pro badge onto a support icon
 * inside a Box. The tint comes from the custom color scheme's slide-menu colors. SideNavPaywall
 * gets SYIAPService's default manager on each composition and shows an error text when it is null.
 * Purchase results go to notifyPurchaseComplete.
 */
package com.dratebex.dratebex.modules.proplan

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.core.service.IAP.IAPDefaultPlacement
import com.dratebex.androidcoresdk.core.service.IAP.SYIAPService
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import com.dratebex.dratebex.R

object ComposableSingletonsProPlanModuleMenuKt {
    /**
     * The Boolean only chooses the base icon's tint, navTextActive when selected and navIcon
     * otherwise.
     */
    internal var navigationIcon: @Composable (Boolean) -> Unit = { isSelected -> NavigationIcon(isSelected) }

    @Composable
    private fun NavigationIcon(isSelected: Boolean) {
        // This is read from the theme on each composition, so the tint follows whichever custom
        // scheme is active.
        val slideMenu = MaterialTheme.getCustomColorScheme().component.slideMenu
        Box {
            Image(
                painterResource(R.drawable.support),
                "Navigation Icon",
                Modifier.size(26.dp),
                colorFilter =
                    ColorFilter.tint(
                        if (isSelected) slideMenu.navTextActive else slideMenu.navIcon
                    ),
            )
            // The badge is drawn after the support icon, so it sits on top. At 14 dp inside a Box
            // sized by the 26 dp icon, it covers that icon's lower-right corner. The null
            // description marks it as decorative.
            Image(
                painterResource(R.drawable.pro_icon),
                null,
                Modifier.size(14.dp).align(Alignment.BottomEnd),
            )
        }
    }

    internal val sideNavPaywall: @Composable () -> Unit = { SideNavPaywall() }

    @Composable
    private fun SideNavPaywall() {
        val manager = SYIAPService.shared.defaultManager()
        if (manager == null) {
            Text("Error: Couldn't find IAP Manager")
        } else {
            // Only the placement differs from the main-feed paywall. The no-op callbacks and both
            // notifyPurchaseComplete forwards are the same.
            manager.Paywall(
                IAPDefaultPlacement.sideNav,
                {},
                { transaction -> SYIAPService.shared.notifyPurchaseComplete(transaction) },
                { customerInfo -> SYIAPService.shared.notifyPurchaseComplete(customerInfo) },
                { _ -> },
            )
        }
    }
}
