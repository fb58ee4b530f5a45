package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument.Builder as ArgumentBuilder
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

object SetUserResendVerificationTokenMutationSelections {
    /**
     * It takes the same three contact arguments as the reset-password request. Every referenced
     * variable must be declared by the operation, or validation fails.
     */
    val __root: List<Selection> = listOf(FieldBuilder("userResendVerificationToken", GraphQLString.type).arguments(listOf(
            ArgumentBuilder("email", Variable("email")).build(),
            ArgumentBuilder("phoneNumber", Variable("phoneNumber")).build(),
            ArgumentBuilder("phoneNumberCountryCode", Variable("phoneNumberCountryCode")).build()
        )).build())
}
