/*
 * Holds loaded and total counts plus completed and error flags, all nullable.
 */
package com.dratebex.api.graphql.fragment

data class ZipProgressFragment(
  val loaded: Int?,
  val total: Int?,
  val completed: Boolean?,
  val error: Boolean?
)
