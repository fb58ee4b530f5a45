/*
 * Serializes the variables of a GetNumberOfAlertsQuery, all four of which are optional, and throws
 * on any attempt to parse them.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetNumberOfAlertsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object GetNumberOfAlertsQuery_VariablesAdapter : Adapter<GetNumberOfAlertsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNumberOfAlertsQuery {
    throw Exception("Input type used in output position")
  }

  /**
   * Writes only names and values, with no object brackets, so the caller must have opened the
   * object. The keys keep the order notificationsOnly, includeFriendRequests, asOfDate,
   * rememberLastAsOfDate.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNumberOfAlertsQuery) {
    // Each of these four fields is written only when it is a Optional.c_2. If none are, the object is
    // left with no keys at all.
    if (value.notificationsOnly is Optional.Present) {
      writer.name("notificationsOnly")
      // Present(null) writes the key with a JSON null and Absent omits it. Present(false) writes
      // false, which is distinct from both.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.notificationsOnly)
    }
    if (value.includeFriendRequests is Optional.Present) {
      writer.name("includeFriendRequests")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeFriendRequests)
    }
    if (value.asOfDate is Optional.Present) {
      writer.name("asOfDate")
      // asOfDate goes through a nullable string adapter, so the date must already be a string, and
      // Present(null) writes "asOfDate": null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.asOfDate)
    }
    if (value.rememberLastAsOfDate is Optional.Present) {
      writer.name("rememberLastAsOfDate")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.rememberLastAsOfDate)
    }
  }
}
