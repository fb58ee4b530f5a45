/*
 * Serializes the variables of RecentFriendsQuery into the request's JSON variables object.
 * listLength is the only key that can appear, so an absent listLength leaves the object with no
 * keys at all.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RecentFriendsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.present

object RecentFriendsQuery_VariablesAdapter : Adapter<RecentFriendsQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentFriendsQuery {
      // Variables only go from client to server, so any attempt to read them back from JSON fails
      // at once.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentFriendsQuery) {
      // Optional variables are only written when a value is present
      if (value.listLength is Optional.Present) {
        writer.name("listLength")
        // present() unwraps the Optional.Present and writes its inner value. That value may itself
        // be null, which is written as an explicit JSON null rather than omitted.
        NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.listLength as Optional.Present)
      }
    }
}
