/*
 * Returns the cached attributes for a user id, creating and caching a fresh UserAttributes on the
 * first lookup.
 */
package com.dratebex.dratebex.modules.userAttributes

import com.dratebex.androidcoresdk.core.service.profile.UserAttributeDataSource
import com.dratebex.androidcoresdk.core.service.profile.UserAttributes

class UserAttributesModuleProfileService: UserAttributeDataSource {
    var theModule: UserAttributesModule? = null

    override fun userAttributes(userId: String): UserAttributes {
        // Without a bound module there is no cache, so each call returns a new object that is not
        // cached.
        if (theModule == null) {
            return UserAttributes(userId)
        }
        return theModule?.userAttribCache?.getOrPut(userId) { UserAttributes(userId) }
            ?: UserAttributes(userId)
    }
}
