/*
 * Serializes the variables of a GetNotificationsQuery as JSON name/value pairs and cannot parse
 * them back.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetNotificationsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.present

object GetNotificationsQuery_VariablesAdapter : Adapter<GetNotificationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationsQuery {
    throw Exception("Input type used in output position")
  }

  /**
   * Writes no beginObject or endObject, so the writer must already be inside an object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationsQuery) {
    // perPage and page are always written. notificationsOnly is written only when it is a Optional.c_2;
    // otherwise its key is omitted.
    writer.name("perPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.perPage)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    if (value.notificationsOnly is Optional.Present) {
      writer.name("notificationsOnly")
      // Present(null) still writes the key with a JSON null; only Absent drops it. With perPage
      // 20, page 1 and Present(true), the output is perPage 20, page 1, notificationsOnly true.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.notificationsOnly)
    }
  }
}
