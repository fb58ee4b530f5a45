/*
 * The userRequestResetPassword mutation is one nullable String field with three arguments: email,
 * phoneNumber and phoneNumberCountryCode. Each is bound to the matching operation variable. The
 * arguments are listed in alphabetical order, as are the multi-argument lists in the other
 * selection objects here.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object SetUserRequestResetPasswordMutationSelections {
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("userRequestResetPassword", GraphQLString.type).arguments(listOf(
            CompiledArgument.Builder("email", CompiledVariable("email")).build(),
            CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build(),
            CompiledArgument.Builder("phoneNumberCountryCode", CompiledVariable("phoneNumberCountryCode")).build()
        )).build())
}
