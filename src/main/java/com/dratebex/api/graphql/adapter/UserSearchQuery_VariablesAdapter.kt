/*
 * Writes the variables of a UserSearchQuery as a JSON object. searchStr is written on every call.
 * limit, includeFriends, includeSelf and searchAll are each written only when Optional.Present, so
 * options the caller leaves Absent put no key in the request at all. Reading variables back always
 * throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UserSearchQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object UserSearchQuery_VariablesAdapter : Adapter<UserSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSearchQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserSearchQuery,
  ) {
    writer.name("searchStr")
    StringAdapter.toJson(writer, customScalarAdapters, value.searchStr)
    // For example, with limit = Present(10) and the three flags Absent, the output holds only the
    // searchStr and "limit":10 entries.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    // Present(null) still writes the key, with a JSON null, which is different from leaving the
    // flag Absent.
    if (value.includeFriends is Optional.Present) {
      writer.name("includeFriends")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeFriends)
    }
    if (value.includeSelf is Optional.Present) {
      writer.name("includeSelf")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeSelf)
    }
    if (value.searchAll is Optional.Present) {
      writer.name("searchAll")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.searchAll)
    }
  }
}
