/*
 * Writes the posts query's variables as JSON. perPage and page are written on every call. Each of
 * the other variables is written only when it is Optional.Present, which keeps a left-out variable
 * apart from one explicitly sent as null. Reading variables from JSON is refused.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetPostsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object GetPostsQuery_VariablesAdapter : Adapter<GetPostsQuery> {
  /**
   * Parsing these variables from JSON always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPostsQuery,
  ) {
    // For example, userId Absent, teamId Present("t1"), perPage 20, page 1 and every later
    // optional Absent write only teamId, perPage and page, in that order.
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userId)
    }
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
    }
    // perPage and page are required ints and are written on every call, between teamId and
    // direction.
    writer.name("perPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    if (value.direction is Optional.Present) {
      writer.name("direction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.direction)
    }
    if (value.startPostId is Optional.Present) {
      writer.name("startPostId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.startPostId)
    }
    // includeTeams and includeFriends use the nullable boolean adapter, so Present(null) writes a
    // JSON null rather than false.
    if (value.includeTeams is Optional.Present) {
      writer.name("includeTeams")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeTeams)
    }
    if (value.includeFriends is Optional.Present) {
      writer.name("includeFriends")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeFriends)
    }
    if (value.multiPostId is Optional.Present) {
      writer.name("multiPostId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.multiPostId)
    }
  }
}
