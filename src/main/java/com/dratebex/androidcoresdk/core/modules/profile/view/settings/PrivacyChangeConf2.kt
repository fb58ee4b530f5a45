/*
 * Saves the privacy value held in the reference, then reloads the user details and rebuilds the
 * menu items before closing the alert. If any step returns a non-null error, the chain stops there
 * and the alert stays open.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.settings

import com.dratebex.androidcoresdk.core.service.User.UserService
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import kotlin.jvm.internal.Ref

suspend fun privacyChangeConf2(
    changedValue: Ref.ObjectRef<String>,
    vm: AccountSettingsViewModel
) {
    val error = UserService.shared.setUserPrivacy(
        changedValue.element
    )
    if (error != null) return

    val errorFetchUser = vm.fetchUserDetail()
    if (errorFetchUser != null) return

    vm.rebuildMenuItem()
    AlertViewService.shared.close()
}
