/*
 * The userPrivacy mutation has a single nullable String result field with no sub-selections. Its
 * only argument, privacy, is taken from the operation variable of the same name when the operation
 * runs.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object SetUserPrivacyMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("userPrivacy", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("privacy", CompiledVariable("privacy")).build())).build())
}
