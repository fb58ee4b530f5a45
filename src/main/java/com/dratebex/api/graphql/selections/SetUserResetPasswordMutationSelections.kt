package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument.Builder as ArgumentBuilder
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

object SetUserResetPasswordMutationSelections {
    /**
     * Each of the five arguments binds its same-named variable, so password and resetToken are
     * never inlined into the query text. The result is a String.
     */
    val __root: List<Selection> = listOf(FieldBuilder("userResetPassword", GraphQLString.type).arguments(listOf(
            ArgumentBuilder("email", Variable("email")).build(),
            ArgumentBuilder("password", Variable("password")).build(),
            ArgumentBuilder("phoneNumber", Variable("phoneNumber")).build(),
            ArgumentBuilder("phoneNumberCountryCode", Variable("phoneNumberCountryCode")).build(),
            ArgumentBuilder("resetToken", Variable("resetToken")).build()
        )).build())
}
