/*
 * Converts the poll-vote mutation response to and from SetPollVoteMutation.Data, whose only field
 * is the nullable string at the key pollVote. Both directions work inside a JSON object the caller
 * has already opened. fromJson loops, storing the value on index 0, until selectName returns
 * something else.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import com.dratebex.api.graphql.SetPollVoteMutation

public object SetPollVoteMutation_ResponseAdapter {
  public object Data : Adapter<SetPollVoteMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("pollVote")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SetPollVoteMutation.Data {
      var _pollVote: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pollVote = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without pollVote still builds Data, with pollVote set to null; a repeated key
      // keeps the last value read.
      return SetPollVoteMutation.Data(
        pollVote = _pollVote
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetPollVoteMutation.Data,
    ) {
      writer.name("pollVote")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pollVote)
    }
  }
}
