/*
 * Adds one "Passkey" entry to the account settings menu and sends any item it is asked about to
 * the "passkey/settings" view.
 */
package com.dratebex.dratebex.modules.passkey

import com.dratebex.androidcoresdk.core.modules.profile.AccountSettingMenuItem
import com.dratebex.androidcoresdk.core.modules.profile.AccountSettingMenuItemProvider

class SYPasskeyAccountSettingsProvider : AccountSettingMenuItemProvider {

    var theModule : SYPasskeyModule? = null


    override fun menuItems(): List<AccountSettingMenuItem> {
        return listOf(AccountSettingMenuItem("Passkey", this))
    }


    override fun viewPath(menuItem: AccountSettingMenuItem): String = "passkey/settings"
}
