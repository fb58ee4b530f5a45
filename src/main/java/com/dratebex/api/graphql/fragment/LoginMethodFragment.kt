/*
 * Holds one login method's contact details and verification flag, all nullable.
 */
package com.dratebex.api.graphql.fragment

data class LoginMethodFragment(
  val email: String?,
  val phoneNumber: String?,
  val phoneNumberCountryCode: String?,
  val phoneNumberDialCode: String?,
  val verified: Boolean?
)
