package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.CustomScalarAdapters
import S6.NullableBooleanAdapter
import S6.NullableIntAdapter
import S6.NullableStringAdapter
import S6.Optional
import S6.StringAdapter
import S6.list
import S6.present

import W6.JsonReader
import W6.JsonWriter

import com.dratebex.api.graphql.GetEventsSummaryOnlyQuery

/**
 * Variables are only ever written, so reading them back always throws.
 */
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
    // startDate, endDate and teamIds are always written; teamIds may contain null entries.
    writer.name("startDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
    writer.name("endDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.endDate)
    writer.name("teamIds")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.teamIds)
    // An absent optional omits the key entirely, while Present(null) still writes the key with a
    // null value.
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
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
  }
}
