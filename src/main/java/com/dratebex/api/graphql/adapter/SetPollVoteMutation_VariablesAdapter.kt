/*
 * Writes the poll-vote mutation variables: postId on every call, then choiceId only when it is
 * Present. fromJson throws because variables are only sent.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import com.dratebex.api.graphql.SetPollVoteMutation

public object SetPollVoteMutation_VariablesAdapter : Adapter<SetPollVoteMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetPollVoteMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetPollVoteMutation,
  ) {
    writer.name("postId")
    StringAdapter.toJson(writer, customScalarAdapters, value.postId)
    // An Absent choiceId omits the key, so the object holds just postId; Present(null) writes
    // choiceId as JSON null, and Present with a string writes that string.
    if (value.choiceId is Optional.Present) {
      writer.name("choiceId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.choiceId)
    }
  }
}
