/*
 * Declares the flat selection set of a license key fragment. It covers the key, plan id, SKU and
 * description, owning team id and name, notes, a change flag and an integer index, all nullable.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object LicenseKeyFragmentSelections {
  /**
   * isChanged and index are plain selected fields like the rest; nothing here sets or computes
   * them, and index is limited to the 32-bit GraphQL Int range.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("licenseKey", GraphQLString.type).build(),
    CompiledField.Builder("planId", GraphQLString.type).build(),
    CompiledField.Builder("planSku", GraphQLString.type).build(),
    CompiledField.Builder("planDescription", GraphQLString.type).build(),
    CompiledField.Builder("teamId", GraphQLString.type).build(),
    CompiledField.Builder("teamName", GraphQLString.type).build(),
    CompiledField.Builder("notes", GraphQLString.type).build(),
    CompiledField.Builder("isChanged", GraphQLBoolean.type).build(),
    CompiledField.Builder("index", GraphQLInt.type).build(),
  )
}
