/*
 * Writes the variables of GetLikesInPostsQuery, which has only the optional postIds list; reading
 * is rejected with IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetLikesInPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
public object GetLikesInPostsQuery_VariablesAdapter : Adapter<GetLikesInPostsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLikesInPostsQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLikesInPostsQuery,
  ) {
    // When postIds is Optional.Absent nothing is written and the variables object stays empty;
    // Present(null) writes null, and Present(listOf("a", null)) writes ["a",null], because both
    // the list and its entries accept null.
    if (value.postIds is Optional.Present) {
      writer.name("postIds")
      NullableStringAdapter.list().nullable().present()
          .toJson(writer, customScalarAdapters, value.postIds)
    }
  }
}
