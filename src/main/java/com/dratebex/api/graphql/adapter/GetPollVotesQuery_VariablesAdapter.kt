@file:Suppress("all")

package com.dratebex.api.graphql.adapter

import helpers.ComposeEndGroupHelper

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.Optional

import json.JsonReader
import json.JsonWriter

import com.dratebex.api.graphql.GetPollVotesQuery

object GetPollVotesQuery_VariablesAdapter : Adapter<GetPollVotesQuery> {
  /**
   * Always throws, because this adapter only writes query variables and never reads them.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPollVotesQuery = throw ComposeEndGroupHelper.notAllowed(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPollVotesQuery) {
    writer.name("postId")
    // postId is always written, using the non-null string adapter.
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.postId)
    // choiceId is only written when a value was given
    if (value.choiceId is Optional.Present) {
      writer.name("choiceId")
      // A Present null is written as null, while an absent choiceId leaves the key out entirely.
      Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.choiceId)
    }
  }
}
