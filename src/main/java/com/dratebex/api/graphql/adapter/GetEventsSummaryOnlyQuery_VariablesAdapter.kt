/*
 * Writes the events-summary query's variables as name/value pairs into a JSON object the caller
 * has already opened. Reading variables back is refused: fromJson always throws
 * IllegalStateException. startDate, endDate and teamIds are written on every call. Each Optional
 * variable is written only when it is Optional.Present.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetEventsSummaryOnlyQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetEventsSummaryOnlyQuery_VariablesAdapter : Adapter<GetEventsSummaryOnlyQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetEventsSummaryOnlyQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetEventsSummaryOnlyQuery,
  ) {
    // startDate and endDate use the non-null StringAdapter; teamIds is a list whose items may be
    // null.
    writer.name("startDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
    writer.name("endDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    writer.name("teamIds")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.teamIds)
    // present() unwraps the Present value before writing it. summaryOnly = Optional.Present(true)
    // writes "summaryOnly": true, Optional.Present(null) writes an explicit null, and
    // Optional.Absent writes no key at all.
    if (value.includeDeactivatedUsers is Optional.Present) {
      writer.name("includeDeactivatedUsers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeDeactivatedUsers)
    }
    if (value.summaryOnly is Optional.Present) {
      writer.name("summaryOnly")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.summaryOnly)
    }
    if (value.perPage is Optional.Present) {
      writer.name("perPage")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.perPage)
    }
    // With perPage = Optional.Present(20) and page = Optional.Absent, only "perPage": 20 is sent.
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
  }
}
