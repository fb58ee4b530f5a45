/*
 * Carries a passkey device's credential id, name, creation and last-use strings, all nullable.
 */
package com.dratebex.api.graphql.fragment

data class PasskeyDeviceFragment(
  val credentialId: String?,
  val deviceName: String?,
  val createdAt: String?,
  val lastUsedAt: String?,
)
