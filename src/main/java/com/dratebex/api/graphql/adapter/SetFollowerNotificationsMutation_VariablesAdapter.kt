/*
 * Serializes the follower-notifications mutation variables, communityId as a string and then
 * sendNotifications as a boolean, into an object the caller opens and closes.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetFollowerNotificationsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SetFollowerNotificationsMutation_VariablesAdapter :
    Adapter<SetFollowerNotificationsMutation> {
  /**
   * Always throws, so these variables can only be written, never parsed.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetFollowerNotificationsMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetFollowerNotificationsMutation
  ) {
    writer.name("communityId")
    StringAdapter.toJson(writer, customScalarAdapters, value.communityId)
    writer.name("sendNotifications")
    // sendNotifications goes out as a JSON boolean through BooleanAdapter, not as a string.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.sendNotifications)
  }
}
