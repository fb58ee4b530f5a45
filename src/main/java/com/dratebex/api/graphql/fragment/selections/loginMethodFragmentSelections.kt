/*
 * Selects the flat fields of a login method: an email, a phone number split into number, country
 * code and dial code, and a verified flag. No field has sub-selections or is marked notNull, so
 * any of them, including verified, may be null.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object loginMethodFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("email", GraphQLString.type).build(),
    CompiledField.Builder("phoneNumber", GraphQLString.type).build(),
    CompiledField.Builder("phoneNumberCountryCode", GraphQLString.type).build(),
    CompiledField.Builder("phoneNumberDialCode", GraphQLString.type).build(),
    CompiledField.Builder("verified", GraphQLBoolean.type).build()
  )
}
