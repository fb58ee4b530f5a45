/*
 * Writes EventSearchQuery's variables as JSON. searchString is written each time, while perPage
 * and startEventId appear only when they are Optional.Present. fromJson is unsupported because
 * variables are never read back.
 */
package com.dratebex.app.api.graphql.adapter



import com.dratebex.app.api.graphql.EventSearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object EventSearchQuery_VariablesAdapter :
    Adapter<EventSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EventSearchQuery {
    // Variables are only serialized for requests, so parsing them throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventSearchQuery,
  ) {
    // searchString is required and non-null, so it is always written with StringAdapter.
    writer.name("searchString")
    StringAdapter.toJson(writer, customScalarAdapters, value.searchString)
    // optional variables are only written when present
    if (value.perPage is Optional.Present) {
      writer.name("perPage")
      // present() unwraps the Present value. Present(20) writes "perPage": 20, and Present(null)
      // writes "perPage": null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.perPage)
    }
    // When not Optional.c_2, startEventId is omitted, not sent as null.
    if (value.startEventId is Optional.Present) {
      writer.name("startEventId")
      // Present(null) sends an explicit "startEventId": null, which differs from leaving the key
      // out.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.startEventId)
    }
  }
}
