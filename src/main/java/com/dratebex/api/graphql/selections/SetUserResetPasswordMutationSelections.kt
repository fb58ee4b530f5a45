/*
 * The userResetPassword mutation is a single nullable String field taking five arguments: email,
 * password, phoneNumber, phoneNumberCountryCode and resetToken. Each comes from the operation
 * variable of the same name. This object holds only argument and variable names. Values such as
 * the password arrive through the variables each time the operation is sent.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object SetUserResetPasswordMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("userResetPassword", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder("email", CompiledVariable("email")).build(),
            CompiledArgument.Builder("password", CompiledVariable("password")).build(),
            CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build(),
            CompiledArgument.Builder("phoneNumberCountryCode", CompiledVariable("phoneNumberCountryCode")).build(),
            CompiledArgument.Builder("resetToken", CompiledVariable("resetToken")).build()
        )).build())
}
