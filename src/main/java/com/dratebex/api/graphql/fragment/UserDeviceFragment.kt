/*
 * Plain data holder for a user's device fields, each allowed null.
 */
package com.dratebex.api.graphql.fragment

data class UserDeviceFragment(
  val userId: String?,
  val platform: String?,
  val token: String?,
  val tokenType: String?,
  val endpointURL: String?,
  val createdAt: String?,
)
