/*
 * Holds one registered passkey's credential id, device name and creation and last-use times as
 * plain strings, with no logic of its own.
 */
package com.dratebex.dratebex.modules.passkey.Infrastructure

import com.dratebex.dratebex.modules.passkey.Passkey.Entity.PasskeyRegistered

data class SYPasskey(
    override val credentialId: String,
    override val deviceName: String,
    override val createdAt: String,
    override val lastUsedAt: String
) : PasskeyRegistered
