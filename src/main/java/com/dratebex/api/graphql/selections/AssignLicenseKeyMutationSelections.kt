/*
 * Describes the licenseKeyAssign mutation, a nullable String field with no sub-selection. Its
 * licenseKey and teamId arguments come from variables of the same names.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object AssignLicenseKeyMutationSelections {
  /**
   * Arguments are listed alphabetically by name, matching the ordering used by the other
   * multi-argument fields here.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("licenseKeyAssign", GraphQLString.type).arguments(arrayOf(
          CompiledArgument.Builder("licenseKey", CompiledVariable("licenseKey")).build(),
          CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()).toList()).build())
}
