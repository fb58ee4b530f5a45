/*
 * Lets a provider list its account setting menu items and give each one a view path, or null when
 * it has none.
 */
package com.dratebex.androidcoresdk.core.modules.profile

interface AccountSettingMenuItemProvider {

    fun menuItems(): List<AccountSettingMenuItem>

    fun viewPath(menuItem: AccountSettingMenuItem): String?

}
