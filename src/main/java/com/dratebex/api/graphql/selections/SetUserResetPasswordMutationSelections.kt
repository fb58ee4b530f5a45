package com.dratebex.api.graphql.selections

import builders.fieldWithArguments
import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

object SetUserResetPasswordMutationSelections {
    /**
     * Each of the five arguments binds its same-named variable, so password and resetToken are
     * never inlined into the query text. The result is a String.
     */
    val __root: List<Selection> = fieldWithArguments(
        arguments = arrayOf(
            ArgumentBuilder("email", Variable("email")).build(),
            ArgumentBuilder("password", Variable("password")).build(),
            ArgumentBuilder("phoneNumber", Variable("phoneNumber")).build(),
            ArgumentBuilder("phoneNumberCountryCode", Variable("phoneNumberCountryCode")).build(),
            ArgumentBuilder("resetToken", Variable("resetToken")).build()
        ),
        field = FieldBuilder("userResetPassword", GraphQLString.type)
    )
}
