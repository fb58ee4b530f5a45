/*
 * Describes the biometricDeviceRemove mutation. It is a nullable String field with a single
 * credentialId argument, bound to the same-named variable, and it selects nothing beneath it.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object BiometricDeviceRemoveMutationSelections {
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("biometricDeviceRemove", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("credentialId", CompiledVariable("credentialId")).build())).build())
}
