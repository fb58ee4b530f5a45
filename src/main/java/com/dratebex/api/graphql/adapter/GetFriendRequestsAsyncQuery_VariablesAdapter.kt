package com.dratebex.api.graphql.adapter

import S6.Adapter
import S6.CustomScalarAdapters
import S6.NullableIntAdapter
import S6.NullableStringAdapter
import S6.Optional
import S6.present

import W6.JsonReader
import W6.JsonWriter

import com.dratebex.api.graphql.GetFriendRequestsAsyncQuery

object GetFriendRequestsAsyncQuery_VariablesAdapter : Adapter<GetFriendRequestsAsyncQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFriendRequestsAsyncQuery {
    // Variables are only written, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFriendRequestsAsyncQuery,
  ) {
    // Every variable here is optional: an absent one omits its key, while Present(null) writes the
    // key with a null value. With all three absent, the object is empty.
    if (value.perPage is Optional.Present) {
      writer.name("perPage")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.perPage)
    }
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    if (value.requestType is Optional.Present) {
      writer.name("requestType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.requestType)
    }
  }
}
