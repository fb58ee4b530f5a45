package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

object SetUserUpdateMutationSelections {
    /**
     * Argument user reads variable $userDetail, so the operation declares userDetail, not user.
     */
    val __root: List<Selection> = listOf(CompiledField.Builder("userUpdate", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("user", Variable("userDetail")).build())).build())
}
