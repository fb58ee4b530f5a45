package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection

object loginMethodFragmentSelections {
  /**
   * All five fields are nullable. A phone number arrives as three separate strings: number,
   * country code and dial code.
   */
  val __root: List<Selection> = listOf(
    FieldBuilder("email", GraphQLString.type).build(),
    FieldBuilder("phoneNumber", GraphQLString.type).build(),
    FieldBuilder("phoneNumberCountryCode", GraphQLString.type).build(),
    FieldBuilder("phoneNumberDialCode", GraphQLString.type).build(),
    FieldBuilder("verified", GraphQLBoolean.type).build()
  )
}
