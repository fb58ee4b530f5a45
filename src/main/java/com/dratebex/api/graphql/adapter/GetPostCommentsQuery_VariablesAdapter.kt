package com.dratebex.api.graphql.adapter

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter

import com.dratebex.api.graphql.GetPostCommentsQuery

public object GetPostCommentsQuery_VariablesAdapter : ResponseAdapter<GetPostCommentsQuery> {
  /**
   * Variables are only written; reading them back always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPostCommentsQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPostCommentsQuery,
  ) {
    // All three variables are always written, in this order; none of them is optional.
    writer.name("postId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.postId)
    writer.name("perPage")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    writer.name("page")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.page)
  }
}
