/*
 * Plugs the media feature into the SDK as a module. Permission queries are forwarded unchanged to
 * a ProMediaPermissionProvider. Postcard toolbar items are drawn by a custom tool provider, which
 * gets a back-reference to this module. The module owns one ProMediaViewModel, which is reset when
 * a session ends, and it clears temporary media files when the application starts.
 */
package com.dratebex.dratebex.modules.promedia

import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.User
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.CustomPostcardBottomToolbarProvider
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.role.SYPermission
import com.dratebex.androidcoresdk.core.service.role.SYPermissionProvider
import com.dratebex.dratebex.modules.promedia.downloadmanager.MediaTempFileManager
import com.dratebex.dratebex.modules.promedia.viewmodel.ProMediaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProMediaModule(
    private val permissionProvider: ProMediaPermissionProvider = ProMediaPermissionProvider(),
    private val customPostcardToolProvider: ProMediaModuleCustomPostcardToolProvider = ProMediaModuleCustomPostcardToolProvider(),
) : SYModule(), SYPermissionProvider, CustomPostcardBottomToolbarProvider, SYApplicationDelegate {

    /**
     * One view model per module instance, shared across sessions until onSessionEnd resets it.
     */
    val vm: ProMediaViewModel = ProMediaViewModel()

    init {
        // The back-reference is set during construction, so it is already in place before the
        // toolbar provider is first asked to draw.
        customPostcardToolProvider.theModule = this
    }

    private fun reset() {
        vm.reset()
    }

    override fun onSessionStart() {

    }

    /**
     * The logout token is ignored; ending a session only resets the view model, so its state is
     * not carried into the next session.
     */
    override fun onSessionEnd(logoutToken: String?) {
        reset()
    }

    override fun onSessionResume() {

    }

    /**
     * This method and the four after it pass their arguments straight to permissionProvider and
     * return its answer unchanged.
     */
    override fun permissions(): List<SYPermission> {
        return permissionProvider.permissions()
    }

    override fun syFeatureToPermission(feature: String): SYPermission? {
        return permissionProvider.syFeatureToPermission(feature)
    }

    override fun sySubscriptionPlanToPermission(planId: String): List<SYPermission>? {
        return permissionProvider.sySubscriptionPlanToPermission(planId)
    }

    override fun syTeamFeatureToPermission(feature: String, team: Team): SYPermission? {
        return permissionProvider.syTeamFeatureToPermission(feature, team)
    }

    override fun syUserToPermissions(user: User): List<SYPermission>? {
        return permissionProvider.syUserToPermissions(user)
    }

    @Composable
    override fun PostcardBottomToolbarItems(post: Post) {
        customPostcardToolProvider.PostcardBottomToolbarItems(post)
    }

    override fun onApplicationStart() {
        // The clearing runs on the IO dispatcher in a new scope that no lifecycle owns, so
        // onApplicationStart returns before the files are removed.
        CoroutineScope(Dispatchers.IO).launch {
            MediaTempFileManager.clearAll()
        }
    }
}
