package com.dratebex.api.graphql.adapter

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.Optional
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter

import com.dratebex.api.graphql.GetPostsQuery

public object GetPostsQuery_VariablesAdapter : ResponseAdapter<GetPostsQuery> {
  /**
   * Variables are only written; reading them always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPostsQuery,
  ) {
    // Each Optional variable is written only when Present. Absent omits the key, while
    // Present(null) sends an explicit null.
    if (value.userId is Optional.Present) {
      writer.name("userId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.userId)
    }
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.teamId)
    }
    // perPage and page are plain Ints and are always written, whatever the optional filters hold.
    writer.name("perPage")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    writer.name("page")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.page)
    if (value.direction is Optional.Present) {
      writer.name("direction")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.direction)
    }
    if (value.startPostId is Optional.Present) {
      writer.name("startPostId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.startPostId)
    }
    if (value.includeTeams is Optional.Present) {
      writer.name("includeTeams")
      Adapters.present(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, value.includeTeams)
    }
    if (value.includeFriends is Optional.Present) {
      writer.name("includeFriends")
      Adapters.present(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, value.includeFriends)
    }
    if (value.multiPostId is Optional.Present) {
      writer.name("multiPostId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.multiPostId)
    }
  }
}
