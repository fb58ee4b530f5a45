/*
 * Defines the chat module's nested navigation graph, which has three destinations: a chat list, a
 * single chat addressed by id with optional messageId and searchString arguments, and a token
 * route that turns a token into a chat id before redirecting. Every destination reaches the module
 * through the mutable theModule field, so that field must be set before the graph is composed. The
 * token route first asks the module for the chat, and otherwise fetches it from ChatService and
 * stores it in SYCache. It then navigates with popUpTo on the graph's own route, so the loading
 * entry does not stay on the back stack.
 */
package com.dratebex.androidcoresdk.core.modules.chat

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.chat.view.ChatList.ChatListViewAndroidOS
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.chat.ChatService
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.syNavGraphComposable
import kotlin.coroutines.cancellation.CancellationException

class SYChatModuleCustomNavigationProvider : CustomNavigationProvider {
    /**
     * Assigned from outside. While it is null, the list and chat destinations show no module
     * content and the token route cannot find chats locally.
     */
    var theModule: SYChatModule? = null

    override fun customNavGraph(
        builder: NavGraphBuilder
        , controller: NavHostController
        , appStateVM: MyAppStateViewModel
    ) {
        // The popUpTo calls further down target this graph route, "syChatModule", because it is
        // the parent route of each destination.
        builder.navigation(route = "syChatModule"
            , startDestination = "chats") {

            //Chat List
            this.composable(route = "chats") {
                // This is called directly during composition rather than in an effect, so it runs
                // again on every recomposition of this destination.
                appStateVM.showBottomBar()
                Box(modifier = Modifier.fillMaxSize()) {
                    // The actions are null when theModule is unset. The unnamed false is passed
                    // positionally between the named arguments.
                    NavigationService.shared.customTopAppBar(
                        this@SYChatModuleCustomNavigationProvider.theModule?.findCustomAppBarActions()
                        , centerAligned = true
                        , false
                        , title = "Chat")
                    // Tapping a chat navigates only when the chat has a non-null id, for example
                    // to "chat/42". Taps on chats without an id do nothing.
                    this@SYChatModuleCustomNavigationProvider.theModule?.let { theModule ->
                        ChatListViewAndroidOS (
                            theModule.chatListViewModel
                            , onSelectChat = { chat ->
                                chat.id?.let { chatId ->
                                    controller.navigate("chat/${chatId}")
                                }
                            }
                        )
                    }
                }
            }

            //chat/{chatId}?messageId={messageId}&searchString={searchString}
            this.syNavGraphComposable(route = "chat/{chatId}?messageId={messageId}&searchString={searchString}") { backStackEntry ->
                appStateVM.hideBottomBar()
                // If the chatId argument is missing, nothing is shown. Both callbacks just pop the
                // back stack and return to the previous entry.
                this@SYChatModuleCustomNavigationProvider.theModule?.let { theModule ->
                    backStackEntry.arguments?.getString("chatId")?.let { chatId ->
                        theModule.view(
                            chatId
                            , messageId = backStackEntry.arguments?.getString("messageId")
                            , searchString =  backStackEntry.arguments?.getString("searchString")
                            , backToChats = { controller.popBackStack() }
                            , detailsTapped = { controller.popBackStack() }
                        )
                    }
                }
            }

            // Shows a placeholder until the effect below resolves the token and navigates away.
            this.composable(route = "chat/token/{token}") { backStackEntry ->
                Box (modifier = Modifier.fillMaxSize()) {
                    Text ("Loading chat...")
                }
                // The Unit key makes the effect run once each time this entry enters composition.
                LaunchedEffect (Unit) {
                    try {
                        // If the token argument is missing, the effect returns early and the
                        // loading text stays on screen.
                        val chatToken = backStackEntry.arguments?.getString("token") ?: return@LaunchedEffect
                        var chatId = this@SYChatModuleCustomNavigationProvider.theModule?.findChat(chatToken)?.id
                        if (chatId == null) {
                            // The fetched chat is cached, and its id is taken from the object
                            // setChat returns. If that result is null, the flow falls through to
                            // the chats list.
                            chatId = ChatService.shared.getChat(null, token = chatToken)?.let { chat ->
                                SYCache.shared.setChat(chat)?.let {cacheChat -> cacheChat.id }
                            }
                        }

                        // Popping up to and including the graph route clears the token entry, so
                        // Back cannot return to the loading screen.
                        chatId?.let { chatId ->
                            controller.navigate("chat/${chatId}") {
                                popUpTo(backStackEntry.destination.parent!!.route!!) {
                                    inclusive = true
                                }
                            }
                        } ?: controller.navigate("chats") {
                            popUpTo(backStackEntry.destination.parent!!.route!!) {
                                inclusive = true
                            }
                        }
                    } catch(exeption: Exception) {
                        // Cancellation is rethrown so that leaving composition stops the effect
                        // instead of showing the error and navigating.
                        if (exeption is CancellationException) throw exeption
                        // Any other failure shows a short toast and falls back to the chat list
                        // with the same back-stack clearing.
                        Toast.makeText(SYApplication.shared.appContext, "Failed to get Chat", Toast.LENGTH_SHORT).show()
                        controller.navigate("chats") {
                            popUpTo(backStackEntry.destination.parent!!.route!!) {
                                inclusive = true
                            }
                        }
                    }
                }
            }
        }
    }
}
