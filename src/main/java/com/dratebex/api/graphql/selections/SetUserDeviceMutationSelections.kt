/*
 * Gives Apollo the response shape of the setUserDevice mutation: one nullable String field with no
 * child selections. Each of its four arguments is read from the operation variable of the same
 * name. Renaming a variable on only one side would break the match between the argument and the
 * variable.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object SetUserDeviceMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("setUserDevice", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder("appId", CompiledVariable("appId")).build(),
            CompiledArgument.Builder("platform", CompiledVariable("platform")).build(),
            CompiledArgument.Builder("token", CompiledVariable("token")).build(),
            CompiledArgument.Builder("tokenType", CompiledVariable("tokenType")).build()
        )).build())
}
