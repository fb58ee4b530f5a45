package com.dratebex.api.graphql.adapter




import com.dratebex.api.graphql.GetChatsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional as U_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader as f_2
import com.apollographql.apollo3.api.json.JsonWriter as g_2
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object GetChatsQuery_VariablesAdapter : Adapter<GetChatsQuery> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      GetChatsQuery {
    // Always throws, because these variables are only ever written, never read.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    value: GetChatsQuery
  ) {
    // Each variable is written only when its value is a U_2.c_2. Any other value leaves out both
    // the key and its value, so the variable is absent rather than null.
    if (value.teamId is U_2.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId as U_2.Present)
    }
    if (value.loadAll is U_2.Present) {
      writer.name("loadAll")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.loadAll as U_2.Present)
    }
    if (value.startingChatId is U_2.Present) {
      writer.name("startingChatId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.startingChatId as U_2.Present)
    }
    if (value.direction is U_2.Present) {
      writer.name("direction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.direction as U_2.Present)
    }
    if (value.limit is U_2.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit as U_2.Present)
    }
    if (value.includeDeactivatedUsers is U_2.Present) {
      writer.name("includeDeactivatedUsers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeDeactivatedUsers as U_2.Present)
    }
  }
}
