/*
 * Serializes PostSearchQuery's variables. searchString is always written, then perPage, page and
 * startPostId are each written only when Optional.Present. The paging values go through the
 * nullable Int adapter and startPostId goes through the nullable String adapter. Reading variables
 * is rejected.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.PostSearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object PostSearchQuery_VariablesAdapter : Adapter<PostSearchQuery> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostSearchQuery {
    // Variables are only written, so this always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostSearchQuery) {
    writer.name("searchString")
    StringAdapter.toJson(writer, customScalarAdapters, value.searchString)
    // Only optional values that are present are written
    if (value.perPage is Optional.Present) {
      writer.name("perPage")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.perPage as Optional.Present)
    }
    // Each optional is tested on its own. For example, perPage present as 20 with page absent
    // writes perPage: 20 and no page key.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page as Optional.Present)
    }
    // A startPostId that is present as null is written as JSON null rather than skipped.
    if (value.startPostId is Optional.Present) {
      writer.name("startPostId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.startPostId as Optional.Present)
    }
  }
}
