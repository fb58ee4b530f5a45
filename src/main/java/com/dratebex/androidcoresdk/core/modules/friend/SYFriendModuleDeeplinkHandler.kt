/*
 * Handles profile deeplinks that carry addr, token and id. For a signed-in user whose session
 * matches the id, it accepts or rejects the friend request on the main dispatcher and shows the
 * returned message as a toast. canHandle filters the links, and handle runs the checks and starts
 * the asynchronous work.
 */
package com.dratebex.androidcoresdk.core.modules.friend

import com.dratebex.androidcoresdk.architecture.model.Session
import android.widget.Toast
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.utils.toast
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplinkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SYFriendModuleDeeplinkHandler(internal val module: SYFriendModule) {

    /**
     * The scope uses a plain Job that is never cancelled here, so launched work outlives the
     * handle call that started it.
     */
    val customScope = CoroutineScope(Job())

    fun canHandle(deepLink: SYDeeplink): Boolean {
        // Profile links must carry addr, token and id parameters
        return deepLink.module == "profile" && deepLink.params["addr"] != null && deepLink.params["token"] != null && deepLink.params["id"] != null
    }

    // Return true to continue otherwise it will terminate the deeplink handling flow
    fun handle(deepLink: SYDeeplink): Boolean {
        if (Session.shared.currentUser == null) {
            SYDeeplinkManager.shared.deeplinkToHandleAfterSignin = deepLink
            SYApplication.toast("You need to sign in", Toast.LENGTH_SHORT)
            return false
        }

        // A missing id ends handling with false.
        val userId = deepLink.params["id"] as String? ?: return false
        if (!Session.shared.isSessionValid(userId)) {
            SYApplication.toast("This link is not valid for the current user.", Toast.LENGTH_SHORT)
            return false
        }

        customScope.launch(Dispatchers.Main) {
            val successMsg =
                if (deepLink.module == "profile" && deepLink.operation == "friend.html") {
                    module.acceptFriend(deepLink)
                } else if (deepLink.module == "profile" && deepLink.operation == "friendReject.html") {
                    module.rejectFriend(deepLink)
                } else {
                    null
                }

            successMsg?.let { SYApplication.toast(it, Toast.LENGTH_SHORT) }
        }

        // Every path returns false, so the flow stops here even while the launched accept or
        // reject is still running.
        return false
    }
}
