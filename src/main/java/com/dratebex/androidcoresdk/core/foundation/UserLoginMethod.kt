/*
 * Copies a login method fragment's email, verification flag and phone number details into mutable
 * nullable properties when constructed.
 */
package com.dratebex.androidcoresdk.core.foundation

import com.dratebex.api.graphql.fragment.LoginMethodFragment

class UserLoginMethod(loginMethod: LoginMethodFragment) {
    /**
     * These properties have no initializers, so the init block assigns each one.
     */
    var email: String?
    var verified: Boolean?
    var phoneNumber: String?
    var phoneNumberCountryCode: String?
    var phoneNumberDialCode: String?

    init {
        email = loginMethod.email
        verified = loginMethod.verified
        phoneNumber = loginMethod.phoneNumber
        phoneNumberCountryCode = loginMethod.phoneNumberCountryCode
        phoneNumberDialCode = loginMethod.phoneNumberDialCode
    }
}
