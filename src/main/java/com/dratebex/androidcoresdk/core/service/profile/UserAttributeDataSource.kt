/*
 * The contract for supplying user attributes by id; ProfileService.userAttributes calls it and
 * substitutes an empty result for null.
 */
package com.dratebex.androidcoresdk.core.service.profile

interface UserAttributeDataSource {

    fun userAttributes(userId: String): UserAttributes?
}
