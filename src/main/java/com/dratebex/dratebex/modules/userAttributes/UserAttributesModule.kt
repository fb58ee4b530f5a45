/*
 * Serves per-user attributes from an in-memory cache, and exposes avatar badges and app lifecycle
 * hooks through three helper objects. Lifecycle callbacks and badge drawing are delegated by
 * interface. Attribute lookups go to the data source, which reads this module's cache and fills it
 * on a miss. The cache is emptied by reset, which the app delegate calls when a session ends.
 */
package com.dratebex.dratebex.modules.userAttributes

import com.dratebex.androidcoresdk.component.avatar.SYAvatarBadgeProvider
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.profile.ProfileService
import com.dratebex.androidcoresdk.core.service.profile.UserAttributeDataSource
import com.dratebex.androidcoresdk.core.service.profile.UserAttributes

class UserAttributesModule(
    private val appDelegate: UserAttributesModuleAppDelegate = UserAttributesModuleAppDelegate(),
    private val dataSource: UserAttributesModuleProfileService = UserAttributesModuleProfileService(),
    private val badgeProvider: UserAttributesModuleAvatarBadge = UserAttributesModuleAvatarBadge()
): SYModule(), UserAttributeDataSource, SYApplicationDelegate by appDelegate, SYAvatarBadgeProvider by badgeProvider {

    /**
     * Keyed by user id; it is a plain mutable map with no locking.
     */
    val userAttribCache = mutableMapOf<String, UserAttributes>()

    init {
        appDelegate.theModule = this
        dataSource.theModule = this
        badgeProvider.theModule = this
    }

    override fun userAttributes(userId: String): UserAttributes {
        return dataSource.userAttributes(userId)
    }

    fun register() {
        ProfileService.shared.registerUserAttributeDataSource(this)
    }
    fun reset() {
        userAttribCache.clear()
    }
}
