/*
 * A sport with nullable id, name and types, each type wrapping a SportTypeFragment.
 */
package com.dratebex.api.graphql.fragment

data class SportFragment(
  val id: Int?,
  val name: String?,
  val types: List<Type?>?
) {
  data class Type(
    val __typename: String,
    val sportTypeFragment: SportTypeFragment
  )
}
