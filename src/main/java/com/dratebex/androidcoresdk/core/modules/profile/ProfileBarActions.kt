/*
 * Supplies the top app bar action for a user profile screen. On the owner's own profile it shows
 * an account icon that navigates to "account". On anyone else's profile it shows a settings icon
 * that opens a bottom sheet of options. The option list is built once, in init, from the owner's
 * friend status and the ADD_CONTACT role permission, so it reflects the state at construction
 * time. The add and remove options launch coroutines on the view model's scope, call
 * FriendService, and then close the sheet or alert they were started from.
 */
package com.dratebex.androidcoresdk.core.modules.profile

import android.widget.Toast
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYActionButton
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.chat.SYChatModule
import com.dratebex.androidcoresdk.core.modules.friend.SYFriendPermission
import com.dratebex.androidcoresdk.core.modules.profile.view.userProfileView.ProfileOwnerUser
import com.dratebex.androidcoresdk.core.modules.profile.view.userProfileView.UserProfileViewModel
import com.dratebex.androidcoresdk.core.service.FriendService
import com.dratebex.androidcoresdk.core.service.rejectFriend
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

class ProfileBarActions(
    val vm: UserProfileViewModel,
    val navController: NavHostController
): TopAppBarActions {
    val owner: ProfileOwnerUser = vm.ownerUser
    /**
     * Filled only in init, so later changes to the owner's friend info do not add or remove
     * entries in this instance.
     */
    val buttons: MutableList<SYActionButton> = mutableListOf()

    @Composable
    override fun Actions() {
        ProfileBarButton()
    }

    init {
        // Menu entries are built only for other users, because the own profile shows the account
        // icon instead of the sheet.
        if (!owner.isCurrentUser){
            // An accepted contact gets Chat and Remove Contact. Anyone else gets Add Contact only
            // when the role allows it and canFriend is exactly true. A null canFriendInfo makes
            // both checks fail, which leaves the list empty.
            if (owner.canFriendInfo?.lastStatus == "accepted"){
                buttons.add(
                    SYActionButton(
                        menuLabel = "Chat",
                        action = { openChat() }
                    )
                )

                // Removal goes through a confirmation alert. Cancel closes the alert directly,
                // while Remove relies on removeFriend closing it in its finally block.
                buttons.add(
                    SYActionButton(
                        menuLabel = "Remove Contact",
                        action = {
                            AlertViewService.shared.open(
                                SYAlertViewConfiguration(
                                    title = "REMOVE CONTACT?",
                                    message = "Are you sure you want to remove contact?",
                                    secondaryButtonLabel = "Cancel",
                                    primaryButtonLabel = "Remove",
                                    secondaryButtonHandler = { AlertViewService.shared.close() },
                                    primaryButtonHandler = {
                                        removeFriend()
                                    }
                                )
                            )
                        }
                    )
                )
            } else if (SYRoleService.shared.hasPermission(SYFriendPermission.ADD_CONTACT) &&
                owner.canFriendInfo?.canFriend == true
            ) {
                buttons.add(
                    SYActionButton(
                        menuLabel = "Add Contact",
                        action = { addFriend() }
                    )
                )
            }
        }
    }

    @Composable
    fun ProfileBarButton() {
        if (owner.isCurrentUser) {
            IconButton(
                onClick = {
                    // Open the account screen
                    navController.navigate("account")
                },
                content = {
                    Icon(
                        imageVector = Icons.Default.AccountCircle,
                        contentDescription = "Account",
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            )
        } else {
            // An empty list, for example a non-contact viewed without ADD_CONTACT permission,
            // means no icon is drawn at all.
            if (buttons.isNotEmpty()) {
                // The sheet receives this same list, and dismissing it closes only the topmost
                // sheet.
                IconButton(
                    onClick = {
                        BottomSheetService.shared.show(
                            SYBottomSheetConfiguration(
                                titleText = "Options",
                                buttons = buttons,
                                onDismiss = {
                                    BottomSheetService.shared.closeLastSheet()
                                }
                            )
                        )
                    },
                    content = {
                        Icon(
                            imageVector = Icons.Default.Settings,
                            contentDescription = "Settings",
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                )
            }
        }
    }

    private fun addFriend() {
        vm.viewModelScope.launch {
            try {
                // A null result means the request succeeded, and any non-null value is treated as
                // a failure.
                val error = FriendService.shared.friendCreate(
                    owner.userId
                )

                if (error == null) {
                    // Refreshes the owner's friend info after a successful request. The buttons
                    // list built in init is not rebuilt here.
                    owner.updateCanFriendInfo()

                    Toast.makeText(
                        SYApplication.shared.appContext,
                        "Contact request sent!",
                        Toast.LENGTH_SHORT
                    ).show()
                    // The finally block still runs after this return, so the sheet closes on
                    // success, on a non-null error and on an exception alike; a toast reports
                    // success or a non-null error.
                    return@launch
                }

                Toast.makeText(
                    SYApplication.shared.appContext,
                    "Could not send contact request",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                // An exception is only printed, with no toast, unlike a non-null error, which does
                // get one.
                print(e.message)
            } finally {
                BottomSheetService.shared.closeLastSheet()
            }
        }
    }

    private fun openChat() {
        vm.viewModelScope.launch {
            try {
                // The chat module is looked up by its registered name.
                val module = SYModuleManager.shared.findModule(
                    "SYChatModule"
                )

                // If nothing is registered under that name, or it is not a SYChatModule, the
                // coroutine ends silently.
                if (module !is SYChatModule) return@launch

                // With no user object on the owner, no chat popup is opened.
                owner.user?.let {
                    module.openChatPopup(User(it))
                }
            } catch (e: Exception) {
                print(e.message)
            }
        }


    }

    private fun removeFriend() {
        vm.viewModelScope.launch {
            try {
                // Any non-null result counts as a successful removal.
                val data = FriendService.shared.rejectFriend(
                    null,
                    owner.userId
                )

                // A null result shows no toast and only closes the alert. A toast appears only
                // when an exception is thrown.
                if (data != null) {
                    vm.onRemoveFriend()
                    // Leave the removed contact's profile
                    navController.popBackStack()
                }
            } catch (e: Exception) {
                print(e.message)
                Toast.makeText(
                    SYApplication.shared.appContext,
                    "Could not remove contact",
                    Toast.LENGTH_SHORT
                ).show()
            } finally {
                // The alert closes on success, null result and exception alike. On success this
                // runs after popBackStack has already left the profile.
                AlertViewService.shared.close()
            }
        }
    }
}
