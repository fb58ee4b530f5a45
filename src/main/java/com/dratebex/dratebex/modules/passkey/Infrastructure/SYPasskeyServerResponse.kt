/*
 * Value holder pairing the original request with either a data string or an Exception; handlers
 * set exactly one.
 */
package com.dratebex.dratebex.modules.passkey.Infrastructure

import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyClientRequest
import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyServerResponse

data class SYPasskeyServerResponse(
    override val request: PasskeyClientRequest,
    override val data: String?,
    override val error: Exception?
) : PasskeyServerResponse
