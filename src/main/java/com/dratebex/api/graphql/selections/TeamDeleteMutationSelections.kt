/*
 * The teamDelete mutation is a nullable String field with no child selections. It takes deleteFlag
 * and teamId from the like-named operation variables. This object only binds names; it holds no
 * values and applies no logic of its own.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object TeamDeleteMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("teamDelete", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder("deleteFlag", CompiledVariable("deleteFlag")).build(),
            CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
        )).build())
}
