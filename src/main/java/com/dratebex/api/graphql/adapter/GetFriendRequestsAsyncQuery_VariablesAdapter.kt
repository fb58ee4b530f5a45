/*
 * Writes the friend-requests query's variables as JSON name/value pairs. fromJson always throws
 * IllegalStateException. Each of the three variables is Optional and is written only when it is
 * Optional.Present.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetFriendRequestsAsyncQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetFriendRequestsAsyncQuery_VariablesAdapter : Adapter<GetFriendRequestsAsyncQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetFriendRequestsAsyncQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFriendRequestsAsyncQuery,
  ) {
    // For example, perPage = Optional.Present(10) with page left Absent sends "perPage": 10 and no
    // page key.
    if (value.perPage is Optional.Present) {
      writer.name("perPage")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.perPage)
    }
    if (value.page is Optional.Present) {
      writer.name("page")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.page)
    }
    // Optional.Present(null) still writes "requestType": null; only Optional.Absent leaves the key
    // out.
    if (value.requestType is Optional.Present) {
      writer.name("requestType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.requestType)
    }
  }
}
