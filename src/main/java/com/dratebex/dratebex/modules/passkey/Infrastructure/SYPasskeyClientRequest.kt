/*
 * Carries a call to a named passkey endpoint, with an optional string payload that defaults to
 * null.
 */
package com.dratebex.dratebex.modules.passkey.Infrastructure

import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyClientRequest

data class SYPasskeyClientRequest(
    override val endpoint: String,
    override val data: String? = null
) : PasskeyClientRequest
