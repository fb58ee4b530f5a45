/*
 * Holds a sport type's id and name, either of which may be null.
 */
package com.dratebex.api.graphql.fragment

data class SportTypeFragment(
  val id: Int?,
  val name: String?
)
