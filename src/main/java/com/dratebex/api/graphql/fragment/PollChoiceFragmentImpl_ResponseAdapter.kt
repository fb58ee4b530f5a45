/*
 * Converts a poll choice between response JSON and PollChoiceFragment, including its optional list
 * of votes. The scalar fields go through the nullable string, int and boolean adapters. Each vote
 * is read by Vote, which takes __typename first and then rewinds the same object so
 * PosterFragmentImpl_ResponseAdapter can read the poster fields from it. Writing mirrors this:
 * Vote writes __typename and then lets the poster adapter add its fields to the same object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


@Suppress(
  "NAME_SHADOWING",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantBackticks",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "PrivatePropertyName",
  "unused",
  "ObjectPropertyName",
  "UnusedImport",
)
object PollChoiceFragmentImpl_ResponseAdapter {
  object PollChoiceFragment : Adapter<com.dratebex.api.graphql.fragment.PollChoiceFragment> {
    /**
     * Positions 0 to 4 select the branches of the when in fromJson, so this list and those
     * branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "desc", "voteCount", "currentUserVote", "votes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PollChoiceFragment {
      var id: String? = null
      var desc: String? = null
      var voteCount: Int? = null
      var currentUserVote: Boolean? = null
      var votes: List<com.dratebex.api.graphql.fragment.PollChoiceFragment.Vote?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> desc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> voteCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> currentUserVote = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads from the inside out: each element is a buffered Vote object that may
          // be null, inside a list that may itself be null. So "votes": null gives null, and
          // [null, {...}] gives a two-item list whose first item is null. obj(true) buffers each
          // element, which Vote.fromJson needs for its rewind.
          4 -> votes = Vote.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.PollChoiceFragment(
        id = id,
        desc = desc,
        voteCount = voteCount,
        currentUserVote = currentUserVote,
        votes = votes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.PollChoiceFragment
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("desc")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.desc)
      writer.name("voteCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.voteCount)
      writer.name("currentUserVote")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.currentUserVote)
      writer.name("votes")
      Vote.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.votes)
    }
  }

  object Vote : Adapter<com.dratebex.api.graphql.fragment.PollChoiceFragment.Vote> {
    /**
     * Only __typename is matched here. The vote's other fields are read by the poster adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PollChoiceFragment.Vote {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the poster fragment's fields from the start of the same object
      reader.rewind()
      // If __typename was absent, the !! below throws a NullPointerException, and it does so only
      // after the poster fields have already been read.
      val posterFragment = PosterFragmentImpl_ResponseAdapter.PosterFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.PollChoiceFragment.Vote(
        __typename = __typename!!,
        posterFragment = posterFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.PollChoiceFragment.Vote
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call, so the poster fields land in the same object as
      // __typename, not under a nested key.
      PosterFragmentImpl_ResponseAdapter.PosterFragment.toJson(writer, customScalarAdapters, value.posterFragment)
    }
  }
}
