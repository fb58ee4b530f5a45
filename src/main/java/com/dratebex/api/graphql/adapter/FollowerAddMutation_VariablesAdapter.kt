/*
 * Writes FollowerAddMutation's variables into a JSON object: communityId always, then userId and
 * adminRole only when they are Optional.Present. Parsing these variables is refused with
 * IllegalStateException.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.FollowerAddMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FollowerAddMutation_VariablesAdapter : Adapter<FollowerAddMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FollowerAddMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: 
com.dratebex.api.graphql.FollowerAddMutation
  ) {
    writer.name("communityId")
    // communityId is a plain String, so it is always written and never null.
    StringAdapter.toJson(writer, customScalarAdapters, value.communityId)
    // Absent leaves userId out of the object, while Present(null) writes "userId": null.
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.userId
          as Optional.Present))
    }
    // adminRole follows the same rule. When both are present it comes after userId, giving the key
    // order communityId, userId, adminRole.
    if (value.adminRole is Optional.Present) {
      writer.name("adminRole")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, (value.adminRole
          as Optional.Present))
    }
  }
}
