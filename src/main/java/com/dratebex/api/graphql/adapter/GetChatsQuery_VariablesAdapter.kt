/*
 * Serializes the variables of GetChatsQuery as members of a JSON object and refuses to deserialize
 * them, since fromJson always throws IllegalStateException. All six variables are optional, so the
 * caller decides for each one whether it is sent at all, sent as JSON null or sent with a value.
 */
package com.dratebex.api.graphql.adapter




import com.dratebex.api.graphql.GetChatsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object GetChatsQuery_VariablesAdapter : Adapter<GetChatsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetChatsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetChatsQuery
  ) {
    // Each variable is written only when its value is a Optional.c_2. Any other value leaves out both
    // the key and its value, so the variable is absent rather than null.
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      // present() unwraps Optional.Present, so Optional.Present(null) writes an explicit null for
      // teamId, while Optional.Absent writes neither the key nor a value.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId as Optional.Present)
    }
    if (value.loadAll is Optional.Present) {
      writer.name("loadAll")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.loadAll as Optional.Present)
    }
    if (value.startingChatId is Optional.Present) {
      writer.name("startingChatId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.startingChatId as Optional.Present)
    }
    if (value.direction is Optional.Present) {
      writer.name("direction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.direction as Optional.Present)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // limit goes through the Int adapter, so Optional.Present(20) writes the number 20. The
      // other variables are strings or booleans.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit as Optional.Present)
    }
    if (value.includeDeactivatedUsers is Optional.Present) {
      writer.name("includeDeactivatedUsers")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeDeactivatedUsers as Optional.Present)
    }
  }
}
