/*
 * Supplies a chat-list top-bar button drawn with the schedule-message vector image. On tap it asks
 * the shared role service whether the scheduled-chat permission is held. If it is, the controller
 * navigates to the scheduled messages route. If it is not, the shared bottom sheet service shows a
 * permission request for just that permission, and the sheet's close callback closes the last
 * sheet.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.navigation.NavHostController
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.role.SYRoleService
import com.dratebex.dratebex.R

class ChatListViewTopBarActions(
    val navController: NavHostController,
    val theModule: ScheduledMessagesModule?
) : TopAppBarActions {

    @Composable
    override fun Actions() {
        IconButton(
            onClick = {
                if (SYRoleService.shared.hasPermission(ScheduledMessagesPermission.SCHEDULED_CHAT)) {
                    // The route must exist in the controller's navigation graph, or navigate
                    // throws an IllegalArgumentException.
                    navController.navigate("chat/scheduledMessages")
                } else {
                    // The configuration is built by position, so order matters: the third argument
                    // is the sheet content and the seventh is the close lambda.
                    BottomSheetService.shared.show(
                        SYBottomSheetConfiguration(
                            null,
                            null,
                            {
                                // The request has a fixed English headline and description and
                                // lists only the scheduled-chat permission.
                                RolePermissionsRequestView(
                                    configuration = RolePermissionsRequest(
                                        headline = "Scheduled Messages",
                                        description = "This is a premium feature.",
                                        permissions = listOf(ScheduledMessagesPermission.SCHEDULED_CHAT),
                                        onRequestMore = {}
                                    )
                                )
                            },
                            arrayListOf(),
                            true,
                            null,
                            {
                                BottomSheetService.shared.closeLastSheet()
                            },
                            false
                        )
                    )
                }
            },
            content = {
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.schedule_message),
                    contentDescription = null
                )
            }
        )
    }
}
