/*
 * Holds one license key record with its plan and team details; every field may be null.
 */
package com.dratebex.api.graphql.fragment

data class LicenseKeyFragment(
  val licenseKey: String?,
  val planId: String?,
  val planSku: String?,
  val planDescription: String?,
  val teamId: String?,
  val teamName: String?,
  val notes: String?,
  val isChanged: Boolean?,
  val index: Int?,
)
