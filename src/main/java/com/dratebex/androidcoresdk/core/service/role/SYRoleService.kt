package com.dratebex.androidcoresdk.core.service.role

import com.dratebex.androidcoresdk.architecture.model.Session

/**
 * The roles of the session's user. A permission is granted when any role holds a permission with
 * its id. Until sign-in the user has only the anonymous role.
 */
class SYRoleService {
    companion object {
        val shared = SYRoleService()
    }

    private val roles get() = Session.shared.roles

    init {
        roles.add(SYAnonymous.shared)
    }

    fun hasPermission(feature: SYPermission): Boolean = hasPermission(feature.id)

    fun hasPermission(permissionId: String): Boolean =
        roles.value.any { role -> role.permissions.any { it.id == permissionId } }

    fun findRole(name: String): SYRole? = roles.value.firstOrNull { it.name == name }

    /** Adds [role], in place of a role with the same name. */
    fun addRole(role: SYRole) {
        roles.removeAll { it.name == role.name }
        roles.add(role)
    }

    fun removeRole(role: SYRole) {
        roles.removeAll { it.name == role.name }
    }
}
