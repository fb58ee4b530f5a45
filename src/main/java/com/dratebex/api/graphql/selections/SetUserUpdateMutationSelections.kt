/*
 * The userUpdate mutation is one nullable String field with no child selections and a single
 * argument.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object SetUserUpdateMutationSelections {
    /**
     * The schema argument is named user, but its value comes from the operation variable
     * userDetail. A rename of either name must be matched here on its own.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("userUpdate", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("user", CompiledVariable("userDetail")).build())).build())
}
