/*
 * Describes the licenseKey query as a nullable String field with no sub-selection. Its single
 * argument, also named licenseKey, is bound to the variable licenseKey.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object CheckLicenseKeyQuerySelections {
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("licenseKey", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("licenseKey", CompiledVariable("licenseKey")).build())).build())
}
