/*
 * Describes one registered passkey, with both of its timestamps kept as plain strings.
 */
package com.dratebex.dratebex.modules.passkey.Passkey.Entity

interface PasskeyRegistered {
    val credentialId: String
    val deviceName: String
    val lastUsedAt: String
    val createdAt: String
}
