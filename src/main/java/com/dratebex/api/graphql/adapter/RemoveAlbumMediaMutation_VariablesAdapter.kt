/*
 * Serializes the RemoveAlbumMediaMutation variables as a required id string followed by the
 * uploads list.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RemoveAlbumMediaMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list

object RemoveAlbumMediaMutation_VariablesAdapter : Adapter<RemoveAlbumMediaMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveAlbumMediaMutation {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveAlbumMediaMutation) {
      writer.name("id")
      // id goes through the non-null StringAdapter, so it is always present in the output.
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uploads")
      // list() writes a JSON array, and each element goes through NullableStringAdapter, so null
      // entries become JSON nulls inside the array. The list itself isn't wrapped in nullable().
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.uploads)
    }
}
