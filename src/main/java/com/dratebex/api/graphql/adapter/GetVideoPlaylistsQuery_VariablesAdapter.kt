/*
 * Writes the playlist listing variables, each of which is an Optional, into the request. fromJson
 * always throws through error(), because variables are only sent.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetVideoPlaylistsQuery
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object GetVideoPlaylistsQuery_VariablesAdapter : Adapter<GetVideoPlaylistsQuery> {
  override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoPlaylistsQuery {
    error("Input type used in output position")
  }

  override public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetVideoPlaylistsQuery,
  ) {
    // Only variables that were set are written
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      // present() unwraps Optional.Present, so Present(null) is written as an explicit JSON null.
      // Absent writes nothing at all.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
    }
    if (value.startId is Optional.Present) {
      writer.name("startId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.startId)
    }
    if (value.direction is Optional.Present) {
      writer.name("direction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.direction)
    }
    if (value.perPage is Optional.Present) {
      writer.name("perPage")
      // perPage goes through the Int adapter, while the other three variables are strings. With
      // only perPage = Present(20) set, the output holds just the perPage name and the value 20.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.perPage)
    }
  }
}
