/*
 * Callbacks for reacting to a user's email or phone number change.
 */
package com.dratebex.androidcoresdk.core.service.User

interface UserServiceEventHandler {
    fun didUserChangeEmail()
    fun didUserChangePhoneNumber()
}
