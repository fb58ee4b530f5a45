/*
 * Writes featureId, the one required variable of RemoteConfigInfoOpenQuery, into the request
 * variables.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RemoteConfigInfoOpenQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object RemoteConfigInfoOpenQuery_VariablesAdapter : Adapter<RemoteConfigInfoOpenQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoteConfigInfoOpenQuery {
      // Reading variables back is never supported.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoteConfigInfoOpenQuery) {
      writer.name("featureId")
      // StringAdapter is the non-null adapter, so featureId is always written as a string.
      // Optional variables elsewhere may be omitted, but this one never is.
      StringAdapter.toJson(writer, customScalarAdapters, value.featureId)
    }
}
