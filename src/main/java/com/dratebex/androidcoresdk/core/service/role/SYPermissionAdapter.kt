package com.dratebex.androidcoresdk.core.service.role

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.User.UserService

/** Turns what the server says the signed-in user may do into the "Authenticated" role. */
object SYPermissionAdapter {
    const val AUTHENTICATED_ROLE = "Authenticated"

    /**
     * Reads the user's active features from the server (kept as the user's plan features), asks
     * every module's permission provider for the permissions of those features and of the user,
     * and sets them as the "Authenticated" role. Without a signed-in user, or when the server
     * can't be asked, the roles stay as they are.
     */
    suspend fun updateActiveFeatures() {
        val user = Session.shared.currentUser ?: return
        val features = try {
            UserService.shared.getActiveFeatures()
        } catch (e: Exception) {
            return
        } ?: emptyList()
        user.planFeatures.clear()
        user.planFeatures.addAll(features)

        val role = SYRole(AUTHENTICATED_ROLE)
        for (provider in SYModuleManager.shared.findModulesConforms<SYPermissionProvider>()) {
            features.mapNotNull { provider.syFeatureToPermission(it) }.forEach { role.addPermission(it) }
            provider.syUserToPermissions(user)?.forEach { role.addPermission(it) }
        }
        SYRoleService.shared.addRole(role)
    }
}
