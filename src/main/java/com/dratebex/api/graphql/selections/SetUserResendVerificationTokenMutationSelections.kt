/*
 * The userResendVerificationToken mutation has the same shape as the reset-password request. It is
 * a nullable String field with email, phoneNumber and phoneNumberCountryCode arguments, each bound
 * to the same-named variable. It has no child selections, so only the scalar result is read from
 * the response.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object SetUserResendVerificationTokenMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("userResendVerificationToken", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder("email", CompiledVariable("email")).build(),
            CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build(),
            CompiledArgument.Builder("phoneNumberCountryCode", CompiledVariable("phoneNumberCountryCode")).build()
        )).build())
}
