package com.dratebex.api.graphql.selections

import builders.fieldWithArguments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object SetUserRequestResetPasswordMutationSelections {
    /**
     * Email and both phone arguments are always bound, so the operation must declare all three
     * variables even if only one is supplied.
     */
    val __root: List<Selection> = fieldWithArguments(
        arguments = arrayOf(
            ArgumentBuilder("email", Variable("email")).build(),
            ArgumentBuilder("phoneNumber", Variable("phoneNumber")).build(),
            ArgumentBuilder("phoneNumberCountryCode", Variable("phoneNumberCountryCode")).build()
        ),
        field = FieldBuilder("userRequestResetPassword", GraphQLString.type)
    )
}
