/*
 * Holds a menu title and the provider it came from; each new instance gets a fresh random UUID as
 * its id.
 */
package com.dratebex.androidcoresdk.core.modules.profile

import java.util.UUID

class AccountSettingMenuItem(
    val title: String,
    val provider: AccountSettingMenuItemProvider
){
    val id = UUID.randomUUID()
}
