/*
 * Routes deep links whose module is "pages" to community screens. handle only acts once a user is
 * signed in; otherwise it hands the link to the deeplink manager to retry after sign-in. It reads
 * the first resource path segment as the community id and dispatches on the operation. Following
 * runs in the scope of theModule, so if theModule is unset a follow link does nothing yet still
 * counts as handled.
 */
package com.dratebex.androidcoresdk.core.modules.community

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.modules.sponsoredpost.SYSponsoredPostModuleAPI
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeepLinkHandler
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplinkManager
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SYCommunityModuleDeeplinkHandler : SYDeepLinkHandler {

    var theModule: SYCommunityModule? = null

    override fun canHandle(deeplink: SYDeeplink): Boolean {
        return deeplink.module == "pages"
    }

    /**
     * Returns true only for a CommunityPageDeeLink whose operation is "default" or "follow"; any
     * other type or operation ends in false.
     */
    override fun handle(deeplink: SYDeeplink): Boolean {

        (deeplink as? CommunityPageDeeLink)?.let { communityPageDeeLink ->
            if (communityPageDeeLink.module != "pages") return false

            Session.shared.currentUser ?: kotlin.run {
                SYDeeplinkManager.shared.setDeeplinkToHandleAfterSignin(communityPageDeeLink)
                return false
            }

            val communityId = communityPageDeeLink.resourcePath.getOrNull(0)

            when (communityPageDeeLink.operation) {
                "default" -> {
                    // For example, resourcePath ["42"] opens "community/42", while an empty path
                    // opens the community list.
                    communityId?.let {
                        openCommunityProfileView(it)
                    } ?: run {
                        openCommunityListView()
                    }
                    return true
                }

                "follow" -> {
                    // An empty path still returns true here without following anything.
                    communityId?.let {
                        followPage(it)
                    }
                    return true
                }
            }
        }

        return false
    }

    private fun followPage(communityId: String) {
        theModule?.customScope?.launch {
            try {
                // A null community or a community without an id ends the coroutine silently, with
                // no navigation.
                val element = SYCommunityModuleAPI.shared.fetchCommunity(communityId) ?: return@launch
                val id = element.id ?: return@launch
                SYSponsoredPostModuleAPI.shared.followCommunity(id)

                delay(500)

                // Navigation uses the id from the link, not element.id.
                NavigationService.shared.navigateTo("community/$communityId")
            } catch (ee: Exception) {
                // handle has already returned true, so a failure is only logged.
                Log.e("SYCommunityDeeplink", "Failed to follow community $communityId", ee)
            }
        }
    }

    private fun openCommunityListView() {
        NavigationService.shared.navigateTo("pages")
    }

    private fun openCommunityProfileView(communityId: String) {
        NavigationService.shared.navigateTo("community/$communityId")
    }
}
