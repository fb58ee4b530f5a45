package com.dratebex.androidcoresdk.core.service.role

import androidx.compose.runtime.mutableStateListOf

/** A named set of permissions the current user holds, e.g. "Authenticated" or "PRO". */
open class SYRole(val name: String, permissions: List<SYPermission> = emptyList()) {
    val permissions = mutableStateListOf<SYPermission>().apply { addAll(permissions) }

    fun addPermission(permission: SYPermission) {
        if (permissions.none { it.id == permission.id }) permissions.add(permission)
    }
}

/** The role of a user who has not signed in: it holds no permission. */
class SYAnonymous private constructor() : SYRole("Anonymous") {
    companion object {
        val shared = SYAnonymous()
    }
}
