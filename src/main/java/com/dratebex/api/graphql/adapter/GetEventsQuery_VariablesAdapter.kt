/*
 * Writes the variables of GetEventsQuery into a JSON object and always throws
 * IllegalStateException if asked to read them. startDate, endDate and teamIds come first and are
 * always written. The four paging and filtering variables follow and are written only when set.
 */
package com.dratebex.api.graphql.adapter




import com.dratebex.api.graphql.GetEventsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present

object GetEventsQuery_VariablesAdapter : Adapter<GetEventsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetEventsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetEventsQuery
  ) {
    writer.name("startDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
    writer.name("endDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    writer.name("teamIds")
    // teamIds is a non-null list of nullable strings, so ["a", null] writes both entries, with the
    // null kept in place.
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.teamIds)
    // From here on, each entry is written only when its value is a Optional.c_2. Otherwise both the key
    // and the value are left out.
    if (value.includeDeactivatedUsers is Optional.Present) {
      writer.name("includeDeactivatedUsers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeDeactivatedUsers as Optional.Present)
    }
    if (value.summaryOnly is Optional.Present) {
      writer.name("summaryOnly")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.summaryOnly as Optional.Present)
    }
    if (value.perPage is Optional.Present) {
      writer.name("perPage")
      // perPage and page go through the Int adapter. Optional.Present(null) for either of them
      // writes an explicit JSON null instead of leaving the key out.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.perPage as Optional.Present)
    }
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page as Optional.Present)
    }
  }
}
