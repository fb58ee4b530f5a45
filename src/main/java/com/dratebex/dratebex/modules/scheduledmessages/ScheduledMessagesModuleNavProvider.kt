/*
 * Adds a nested navigation graph whose start screen lists scheduled messages, and supplies actions
 * for the chat list's top bar. customNavGraph stores the controller in nav, so
 * chatListTopBarActions returns null until the graph has been built. theModule must be set from
 * outside. It provides the list's view model and the coroutine scope, and it handles editing and
 * deleting.
 */
package com.dratebex.dratebex.modules.scheduledmessages

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.modules.chat.ChatListTopAppBarActionProvider
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.dratebex.modules.scheduledmessages.view.scheduledMessagesList.ScheduledMessagesList
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

class ScheduledMessagesModuleNavProvider: CustomNavigationProvider, ChatListTopAppBarActionProvider {
    /**
     * While this is null, the scheduled-messages screen shows only its top bar, and the top-bar
     * actions receive a null module.
     */
    var theModule: ScheduledMessagesModule? = null
    /**
     * Only customNavGraph assigns this.
     */
    var nav: NavHostController? = null

    override fun chatListTopBarActions(): TopAppBarActions? {
        // Returns null until customNavGraph has run and stored a controller.
        return nav?.let {
            ChatListViewTopBarActions(
                navController = it,
                theModule = theModule
            )
        }
    }

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel
    ) {
        // Stored before the graph is built, so chat-list top-bar actions can navigate with the
        // same controller.
        nav = controller

        // Navigating to "scheduledMessagesRoute" lands on "chat/scheduledMessages", the only
        // destination in this nested graph.
        builder.navigation(
            startDestination = "chat/scheduledMessages",
            route = "scheduledMessagesRoute"
        ) {
            this.composable("chat/scheduledMessages") {
                // Runs each time the destination composes: the bottom bar is hidden and a centered
                // title with a back button replaces the top bar.
                appStateVM.hideBottomBar()

                NavigationService.shared.customTopAppBar(
                    appBarActions = null,
                    centerAligned = true,
                    showBackButton = true,
                    title = "Scheduled Messages"
                )

                theModule?.let { theModule ->
                    ScheduledMessagesList(
                        vm = theModule.scheduledMessagesListViewModel,
                        onClickEditMessage = { scheduledMessage ->
                             theModule.customScope.launch {
                                // The edit modal is opened from the module's own scope, because
                                // the click handler is not a coroutine.
                                theModule.showEditChatMessageModal(scheduledMessage) {

                                }
                             }
                        },
                        onClickDeleteMessage = { scheduledMessage ->
                            val configuration = SYAlertViewConfiguration(
                                title = "DELETE SCHEDULED MESSAGE?",
                                message = "Are you sure you want to delete this scheduled message?",
                                secondaryButtonLabel = "Cancel",
                                primaryButtonLabel = "Delete",
                                secondaryButtonHandler = {
                                    AlertViewService.shared.close()
                                },
                                primaryButtonHandler = {
                                    theModule.customScope.launch {
                                        // The delete confirmation stays open until the deletion
                                        // call returns, and only then closes.
                                        theModule.deleteScheduledMessage(scheduledMessage)
                                        AlertViewService.shared.close()
                                    }
                                }
                            )
                            AlertViewService.shared.open(configuration)
                        }
                    )
                }
            }
        }
    }
}
