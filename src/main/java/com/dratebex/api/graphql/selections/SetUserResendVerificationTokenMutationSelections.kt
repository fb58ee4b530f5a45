package com.dratebex.api.graphql.selections

import builders.fieldWithArguments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object SetUserResendVerificationTokenMutationSelections {
    /**
     * It takes the same three contact arguments as the reset-password request. Every referenced
     * variable must be declared by the operation, or validation fails.
     */
    val __root: List<Selection> = fieldWithArguments(
        arguments = arrayOf(
            ArgumentBuilder("email", Variable("email")).build(),
            ArgumentBuilder("phoneNumber", Variable("phoneNumber")).build(),
            ArgumentBuilder("phoneNumberCountryCode", Variable("phoneNumberCountryCode")).build()
        ),
        field = FieldBuilder("userResendVerificationToken", GraphQLString.type)
    )
}
