/*
 * Writes the community query's single variable, idOrUrl, as JSON. Parsing variables back always
 * throws.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import com.dratebex.api.graphql.CommunityQuery

public object CommunityQuery_VariablesAdapter : Adapter<CommunityQuery> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommunityQuery,
  ) {
    // idOrUrl is a required String with no Optional check, so this key is always written.
    writer.name("idOrUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.idOrUrl)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommunityQuery {
    throw IllegalStateException("Input type used in output position")
  }
}
