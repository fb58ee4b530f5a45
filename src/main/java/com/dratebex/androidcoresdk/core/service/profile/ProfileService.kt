/*
 * Routes user attribute lookups through a single data source, registered on the shared instance
 * and replaced by each later registration.
 */
package com.dratebex.androidcoresdk.core.service.profile

class ProfileService private constructor() {

    private var userAttributeDataSource: UserAttributeDataSource? = null


    fun registerUserAttributeDataSource(dataSource: UserAttributeDataSource) {
        this.userAttributeDataSource = dataSource
    }


    fun userAttributes(userId: String): UserAttributes {
        // With no source registered, or when the source returns null, the result is a new
        // UserAttributes with a null userId.
        return this.userAttributeDataSource?.userAttributes(userId) ?: UserAttributes(null)
    }


    companion object {
        val shared = ProfileService()
    }
}
