/*
 * Converts the poll votes query's response, where Data holds a nullable list of vote objects. Each
 * vote is read twice from a buffered copy: first for __typename, then, after a rewind, by the poll
 * choice fragment adapter. The result pairs the type name with the parsed fragment. Writing emits
 * __typename and then lets the fragment adapter add its fields to the same object.
 */
@file:Suppress("all")

package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetPollVotesQuery
import com.dratebex.api.graphql.fragment.PollChoiceFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetPollVotesQuery_ResponseAdapter {

  object Data : Adapter<GetPollVotesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPollVotesQuery.Data {
      var pollVotes: List<GetPollVotesQuery.PollVote?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element in memory, which is what allows PollVote.fromJson to
          // call rewind. An unbuffered reader could not revisit the object.
          0 -> pollVotes = PollVote.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetPollVotesQuery.Data(
        pollVotes = pollVotes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPollVotesQuery.Data) {
      writer.name("pollVotes")
      PollVote.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.pollVotes)
    }

    val RESPONSE_NAMES = listOf("pollVotes")
  }

  object PollVote : Adapter<GetPollVotesQuery.PollVote> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPollVotesQuery.PollVote {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter starts again from the first key of the same object and picks out the
      // fields it declares.
      val pollChoiceFragment = PollChoiceFragmentImpl_ResponseAdapter.PollChoiceFragment.fromJson(reader, customScalarAdapters)
      // Throws if __typename was missing from the object, so every vote element must carry that
      // key.
      return GetPollVotesQuery.PollVote(
        __typename = __typename!!,
        pollChoiceFragment = pollChoiceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPollVotesQuery.PollVote) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes into the object already opened for this vote, directly after
      // __typename, rather than into a nested object.
      PollChoiceFragmentImpl_ResponseAdapter.PollChoiceFragment.toJson(writer, customScalarAdapters, value.pollChoiceFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
  }
}
