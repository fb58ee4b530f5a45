/*
 * The userVerify mutation returns a nullable User object rather than a scalar. It takes five
 * arguments from the same-named operation variables. Its children are a non-null __typename and
 * the fields of UserFragmentSelections, applied under a User type condition. The private
 * userVerify list is declared above __root because __root reads it while the object's properties
 * initialize in order.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object SetUserVerifyMutationSelections {
    /**
     * __typename is requested next to the fragment so that the concrete type in the response can
     * be checked against the fragment's User condition.
     */
    private val userVerify: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder("User", listOf("User")).apply {
            selections(UserFragmentSelections.__root)
        }.build()
    )

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("userVerify", User.type).arguments(listOf(
            CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build(),
            CompiledArgument.Builder("phoneNumberCountryCode", CompiledVariable("phoneNumberCountryCode")).build(),
            CompiledArgument.Builder("tokenType", CompiledVariable("tokenType")).build(),
            CompiledArgument.Builder("verifyToken", CompiledVariable("verifyToken")).build(),
            CompiledArgument.Builder("verifyType", CompiledVariable("verifyType")).build()
        )).selections(userVerify).build())
}
