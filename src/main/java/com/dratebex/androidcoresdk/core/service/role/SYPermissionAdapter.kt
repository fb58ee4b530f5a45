package com.dratebex.androidcoresdk.core.service.role

import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.service.User.UserService

/**
 * Turns what the server says the signed-in user may do into the "Authenticated" role, and into the
 * "PRO" role on the pro plan.
 */
object SYPermissionAdapter {
    const val AUTHENTICATED_ROLE = "Authenticated"
    const val PRO_ROLE = "PRO"

    /**
     * Reads the user's active features from the server (kept as the user's plan features), asks
     * every module's permission provider for the permissions of those features and of the user,
     * and sets them as the "Authenticated" role. The user is on the pro plan (the "PRO" role, with
     * the plan's permissions) while those include every permission the modules name for that plan.
     * Without a signed-in user, or when the server can't be asked, the roles stay as they are.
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
        val providers = SYModuleManager.shared.findModulesConforms<SYPermissionProvider>()
        for (provider in providers) {
            features.mapNotNull { provider.syFeatureToPermission(it) }.forEach { role.addPermission(it) }
            provider.syUserToPermissions(user)?.forEach { role.addPermission(it) }
        }
        SYRoleService.shared.addRole(role)
        val proPermissions = providers.flatMap { it.sySubscriptionPlanToPermission(PRO_ROLE).orEmpty() }
        if (proPermissions.isNotEmpty() && role.permissions.containsAll(proPermissions)) {
            SYRoleService.shared.addRole(SYRole(PRO_ROLE, proPermissions))
        } else {
            SYRoleService.shared.removeRole(SYRole(PRO_ROLE))
        }
    }
}
