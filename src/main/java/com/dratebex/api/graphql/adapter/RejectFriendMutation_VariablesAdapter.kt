/*
 * Writes the two RejectFriendMutation variables, inviteToken and targetId, into the outgoing
 * variables object. Both are optional, so the JSON produced depends on which of them the caller
 * set as present.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RejectFriendMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object RejectFriendMutation_VariablesAdapter : Adapter<RejectFriendMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RejectFriendMutation {
      // Only toJson is meaningful for variables. Parsing them always throws.
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RejectFriendMutation) {
      // The two variables are independent. Either, both or neither key may be written, and one
      // that isn't Optional.c_2 leaves its key out entirely.
      if (value.inviteToken is Optional.Present) {
        writer.name("inviteToken")
        // For a Present value holding null, present() still writes the key with a JSON null, which
        // differs from leaving the key out.
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.inviteToken as Optional.Present)
      }
      if (value.targetId is Optional.Present) {
        writer.name("targetId")
        // When both variables are present, inviteToken is always written before targetId.
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.targetId as Optional.Present)
      }
    }
}
