/*
 * Converts the JSON of a scheduled post response to and from the ScheduledPostFragment model and
 * its four nested types. The top-level adapter reads scalar fields directly. It hands each nested
 * object to the CreatedBy, Post, Poll or Upload adapter, wrapped with obj(true) and nullable, plus
 * list for the two list fields. Each nested adapter first picks up __typename, rewinds the reader
 * to the start of that object, and lets a separate fragment adapter read the whole object again.
 * Writing mirrors this: each nested adapter writes __typename and then lets the fragment adapter
 * add its own fields to the same object.
 */
package com.dratebex.api.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.obj

public object ScheduledPostFragmentImpl_ResponseAdapter {
  public object ScheduledPostFragment :
      Adapter<com.dratebex.api.graphql.fragment.ScheduledPostFragment> {
    /**
     * A name's position in this list is the number matched in fromJson's when branches, so
     * inserting or reordering names changes which variable receives which value; for example
     * "color" sits at index 10 and is routed to _color.
     */
    public val RESPONSE_NAMES: List<String> = listOf("posts", "message", "uploads", "allowAutoplay",
        "allowComments", "isAnnouncement", "multiPostId", "createdAt", "createdBy", "poll", "color",
        "scheduleId", "scheduledTime")

    /**
     * Every field starts as null and stays null when its key never appears, so the returned model
     * can have all thirteen properties null. If a key appears twice, the value read last wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ScheduledPostFragment {
      var _posts: List<com.dratebex.api.graphql.fragment.ScheduledPostFragment.Post?>? = null
      var _message: String? = null
      var _uploads: List<com.dratebex.api.graphql.fragment.ScheduledPostFragment.Upload?>? = null
      var _allowAutoplay: Boolean? = null
      var _allowComments: Boolean? = null
      var _isAnnouncement: Boolean? = null
      var _multiPostId: String? = null
      var _createdAt: String? = null
      var _createdBy: com.dratebex.api.graphql.fragment.ScheduledPostFragment.CreatedBy? = null
      var _poll: com.dratebex.api.graphql.fragment.ScheduledPostFragment.Poll? = null
      var _color: String? = null
      var _scheduleId: String? = null
      var _scheduledTime: String? = null
      // The loop ends only when selectName gives a result outside 0..12, which falls to the else
      // branch.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out: each element goes through Post as a
          // buffered object, each element may be null, the elements form a list, and the list
          // itself may be null. For example "posts": [null, {...}] yields a two-element list whose
          // first entry is null, while "posts": null yields null.
          0 -> _posts = Post.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _uploads = Upload.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _allowAutoplay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _allowComments = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isAnnouncement = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _multiPostId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) hands CreatedBy's adapter a buffered copy of the object, which the rewind
          // inside that adapter relies on.
          8 -> _createdBy = CreatedBy.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          9 -> _poll = Poll.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          10 -> _color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _scheduleId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _scheduledTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.ScheduledPostFragment(
        posts = _posts,
        message = _message,
        uploads = _uploads,
        allowAutoplay = _allowAutoplay,
        allowComments = _allowComments,
        isAnnouncement = _isAnnouncement,
        multiPostId = _multiPostId,
        createdAt = _createdAt,
        createdBy = _createdBy,
        poll = _poll,
        color = _color,
        scheduleId = _scheduleId,
        scheduledTime = _scheduledTime
      )
    }

    /**
     * Writes all thirteen keys in a fixed order, null values included. It never opens or closes an
     * object itself, so the caller must already have begun one. Key names are literals here rather
     * than taken from RESPONSE_NAMES, so a rename has to be made in both places.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ScheduledPostFragment,
    ) {
      writer.name("posts")
      // A null list is written as JSON null, and null elements become null entries inside the
      // array.
      Post.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.posts)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)

      writer.name("uploads")
      Upload.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.uploads)

      writer.name("allowAutoplay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allowAutoplay)

      writer.name("allowComments")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allowComments)

      writer.name("isAnnouncement")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAnnouncement)

      writer.name("multiPostId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.multiPostId)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("createdBy")
      CreatedBy.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.createdBy)

      writer.name("poll")
      Poll.obj(true).nullable().toJson(writer, customScalarAdapters, value.poll)

      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)

      writer.name("scheduleId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.scheduleId)

      writer.name("scheduledTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.scheduledTime)
    }
  }

  /**
   * Reads one createdBy object in two passes over the same JSON object: first for __typename,
   * then, after a rewind, for PosterFragment's fields.
   */
  public object CreatedBy :
      Adapter<com.dratebex.api.graphql.fragment.ScheduledPostFragment.CreatedBy> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ScheduledPostFragment.CreatedBy {
      var __typename: String? = null
      while(true) {
        // Only __typename is matched here; the object's other fields are left for PosterFragment's
        // adapter after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its own fields from the start of the same object.
      reader.rewind()
      // PosterFragment's adapter starts again at the top of the same object, so its fields and
      // __typename come from one JSON object, and the model keeps them side by side.
      val _flattenedPosterFragment = PosterFragmentImpl_ResponseAdapter.PosterFragment.fromJson(
          reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.ScheduledPostFragment.CreatedBy(
        __typename = __typename!!,
        posterFragment = _flattenedPosterFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ScheduledPostFragment.CreatedBy,
    ) {
      // __typename and the fragment's fields go into the one object opened by the enclosing obj
      // adapter, with no separate key for posterFragment.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PosterFragmentImpl_ResponseAdapter.PosterFragment.toJson(writer, customScalarAdapters,
          value.posterFragment)
    }
  }

  /**
   * Same two-pass pattern as CreatedBy, with ScheduledPostInfoFragment's adapter reading each post
   * object after the rewind.
   */
  public object Post : Adapter<com.dratebex.api.graphql.fragment.ScheduledPostFragment.Post> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ScheduledPostFragment.Post {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its own fields from the start of the same object.
      reader.rewind()
      // Re-reads the same post object from its start to fill id and team.
      val _flattenedScheduledPostInfoFragment =
          ScheduledPostInfoFragmentImpl_ResponseAdapter.ScheduledPostInfoFragment.fromJson(reader,
          customScalarAdapters)
      return com.dratebex.api.graphql.fragment.ScheduledPostFragment.Post(
        __typename = __typename!!,
        scheduledPostInfoFragment = _flattenedScheduledPostInfoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ScheduledPostFragment.Post,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ScheduledPostInfoFragmentImpl_ResponseAdapter.ScheduledPostInfoFragment.toJson(writer,
          customScalarAdapters, value.scheduledPostInfoFragment)
    }
  }

  /**
   * Same two-pass pattern for the poll object, with PollFragment's adapter reading it after the
   * rewind.
   */
  public object Poll : Adapter<com.dratebex.api.graphql.fragment.ScheduledPostFragment.Poll> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ScheduledPostFragment.Poll {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its own fields from the start of the same object.
      reader.rewind()
      val _flattenedPollFragment = PollFragmentImpl_ResponseAdapter.PollFragment.fromJson(reader,
          customScalarAdapters)
      // As in the other nested adapters, a missing __typename makes the !! below throw
      // NullPointerException.
      return com.dratebex.api.graphql.fragment.ScheduledPostFragment.Poll(
        __typename = __typename!!,
        pollFragment = _flattenedPollFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ScheduledPostFragment.Poll,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PollFragmentImpl_ResponseAdapter.PollFragment.toJson(writer, customScalarAdapters,
          value.pollFragment)
    }
  }

  /**
   * Same two-pass pattern for each upload in the uploads list, with UploadFragment's adapter
   * reading the object after the rewind.
   */
  public object Upload : Adapter<com.dratebex.api.graphql.fragment.ScheduledPostFragment.Upload> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ScheduledPostFragment.Upload {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its own fields from the start of the same object.
      reader.rewind()
      val _flattenedUploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(
          reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.ScheduledPostFragment.Upload(
        __typename = __typename!!,
        uploadFragment = _flattenedUploadFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ScheduledPostFragment.Upload,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same upload object, right after __typename.
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters,
          value.uploadFragment)
    }
  }
}
