/*
 * The userPreferences mutation returns one nullable String field with no child fields. Its
 * newsletterOptIn and showWelcomeCard arguments are bound by name to operation variables. Because
 * this is a Kotlin object, the list is built once and shared by every use.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object SetUserPreferencesMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("userPreferences", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder("newsletterOptIn", CompiledVariable("newsletterOptIn")).build(),
            CompiledArgument.Builder("showWelcomeCard", CompiledVariable("showWelcomeCard")).build()
        )).build())
}
