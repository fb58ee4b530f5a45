/*
 * Renders the options shown in a user profile's settings sheet and picks contact or non-contact
 * actions from the profile's friend status. Each option is a centered clickable row from
 * OptionItem. A click launches work in the view model's coroutine scope, calls the chat or friend
 * services, refreshes the owner's friend info on success and shows any failure as a short toast
 * through the application context. Removing a contact first closes the sheet and then asks for
 * confirmation in an alert.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view.userProfileView

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.modules.friend.SYFriendPermission
import com.dratebex.androidcoresdk.core.service.FriendService
import com.dratebex.androidcoresdk.core.service.rejectFriend
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

@Composable
fun UserProfileSettingsIcon(owner: ProfileOwnerUser, vm: UserProfileViewModel, navController: NavHostController) {
    UserProfileSettingsIconBody(owner, vm, navController)
}

@Composable
private fun UserProfileSettingsIconBody(
    user: ProfileOwnerUser, model: UserProfileViewModel, navController: NavHostController,
) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Only the exact status "accepted" counts as a contact; a null canFriendInfo or any other
        // status shows the non-contact options.
        if (user.canFriendInfo?.lastStatus == "accepted") {
            ContactUserOptions(model, user, navController)
        } else {
            NonContactUserOptions(model, user)
        }
    }
}

@Composable
private fun ContactUserOptions(model: UserProfileViewModel, user: ProfileOwnerUser, navController: NavHostController) {
    OptionItem("Chat", { title ->
        model.viewModelScope.launch {
            // The popup opens only if the chat module is registered, the profile has a user and
            // the cache resolves it; a null anywhere in that chain does nothing silently, and only
            // thrown exceptions reach the toast.
            try {
                (SYModuleManager.shared.findModule("SYChatModule") as? SYChatModule)?.let { module ->
                    user.user?.let { profile ->
                        SYCache.shared.getUserFrom(profile)?.let { user ->
                            module.openChatPopup(user)
                        }
                    }
                }
            } catch (e: Exception) {
                Toast.makeText(SYApplication.shared.appContext, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    })
    Divider(color = DividerDefaults.color)
    // The bottom sheet is closed first, then the confirmation alert opens; nothing is removed
    // until its primary button is pressed.
    OptionItem("Remove Contact", { title ->
        BottomSheetService.shared.closeLastSheet()
        val alert = SYAlertViewConfiguration(
            title = "REMOVE CONTACT?",
            message = "Are you sure you want to remove contact?",
            secondaryButtonLabel = "Cancel",
            primaryButtonLabel = "Remove",
            secondaryButtonHandler = {
                AlertViewService.shared.close()
            },
            primaryButtonHandler = {
                val userId = user.userId
                var error: Error? = null
                model.viewModelScope.launch {
                    // The back stack is popped right after this coroutine is launched, without
                    // waiting for it, so navigation happens before the removal finishes.
                    try {
                        // A non-null result means the contact was removed, so refresh the friend state
                        FriendService.shared.rejectFriend(null, userId)?.let {
                            user.updateCanFriendInfo()
                        }
                    } catch (e: Exception) {
                        error = Error(e.message)
                    } finally {
                        // Failures are gathered into error and reported here, and the alert is
                        // closed whether the request succeeded or failed.
                        error?.let {
                            Toast.makeText(SYApplication.shared.appContext, it.message, Toast.LENGTH_SHORT).show()
                        }
                        AlertViewService.shared.close()
                    }
                }
                navController.popBackStack()
            }
        )
        AlertViewService.shared.open(alert)
    })
}

@Composable
private fun NonContactUserOptions(model: UserProfileViewModel, user: ProfileOwnerUser) {
    // Without the ADD_CONTACT permission no option is rendered and the column stays empty.
    if (SYRoleService.shared.hasPermission(SYFriendPermission.ADD_CONTACT)) {
        OptionItem("Add Contact", { title ->
            val userId = user.userId
            var err: Error? = null
            model.viewModelScope.launch {
                try {
                    // A non-null result from friendCreate is kept as the error for the toast; only
                    // a null result refreshes the friend info, because the let block yields Unit
                    // and so never falls through to the elvis branch.
                    FriendService.shared.friendCreate(userId)?.let {
                        err = it
                    } ?: user.updateCanFriendInfo()
                } catch (e: Exception) {
                    err = Error(e.message)
                } finally {
                    // The sheet closes after the request finishes, on success and on failure
                    // alike.
                    BottomSheetService.shared.closeLastSheet()
                    err?.let {
                        Toast.makeText(SYApplication.shared.appContext, it.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }
}

@Composable
private fun OptionItem(title: String, onClick: (String) -> Unit) {
    // The whole full-width row is the click target and shows no ripple, and it passes its own
    // title to onClick.
    Row(Modifier.clickableWithoutRipple { onClick(title) }.fillMaxWidth()) {
        Text(title,
            Modifier.padding(vertical = 14.dp).fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
            style = SYTextStyle.syTextStyleActionSheet())
    }
}
