/*
 * Converts GraphQL notification response JSON into NotificationFragment objects and writes them
 * back, using one Adapter per object type. NotificationFragment.fromJson walks the notification's
 * keys by name and hands the three nested objects to EventDetail, SourceProfileImage and
 * TeamProfileImage. Each of those is wrapped with obj(true), so the nested object is buffered
 * before it is read. Each nested adapter reads only __typename, rewinds the buffered reader, and
 * lets a separate fragment adapter read the same object again. The toJson methods mirror this:
 * they write name/value pairs in RESPONSE_NAMES order and leave the object braces to the obj
 * wrapper.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


/**
 * Groups the four adapters; they keep no mutable state, so a single shared instance of each serves
 * every call.
 */
object NotificationFragmentImpl_ResponseAdapter {
  /**
   * Reads an event detail object in two passes: first its __typename, then, after a rewind, the
   * whole object through the EventDetailFragment adapter.
   */
  object EventDetail : Adapter<com.dratebex.api.graphql.fragment.NotificationFragment.EventDetail> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.NotificationFragment.EventDetail {
      var __typename: String? = null
      // selectName yields the index in RESPONSE_NAMES of the next wanted key; any result other
      // than 0 ends the loop, so a missing __typename leaves the local null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object so the fragment adapter sees every field,
      // __typename included; this depends on NotificationFragment reading eventDetail through
      // obj(true), which buffers the object first, and without the rewind the fragment adapter
      // would start after the keys already consumed.
      reader.rewind()
      val eventDetailFragment = EventDetailFragmentImpl_ResponseAdapter.EventDetailFragment.fromJson(reader, customScalarAdapters)

      // The !! throws NullPointerException when the response had no __typename, so such a response
      // fails here instead of yielding a partial object.
      return com.dratebex.api.graphql.fragment.NotificationFragment.EventDetail(
        __typename = __typename!!,
        eventDetailFragment = eventDetailFragment
      )
    }

    /**
     * Writes __typename and then the fragment's fields into the same JSON object, so the output is
     * one flat object rather than a nested one; the surrounding obj wrapper opens and closes it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dratebex.api.graphql.fragment.NotificationFragment.EventDetail) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventDetailFragmentImpl_ResponseAdapter.EventDetailFragment.toJson(writer, customScalarAdapters, value.eventDetailFragment)
    }

    /**
     * The only key this first pass looks for; its position 0 is the index matched in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Maps a notification object field by field; every field is optional, so any subset of keys, in
   * any order, produces a result.
   */
  object NotificationFragment : Adapter<com.dratebex.api.graphql.fragment.NotificationFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.NotificationFragment {
      // Every field starts null and keeps that value when its key is absent or its JSON value is
      // null.
      var id: String? = null
      var sourceId: String? = null
      var sourceName: String? = null
      var sourceBadges: List<String?>? = null
      var targetId: String? = null
      var message: String? = null
      var createdAt: String? = null
      var sentAt: String? = null
      var viewedAt: String? = null
      var teamId: String? = null
      var teamName: String? = null
      var teamType: String? = null
      var postId: String? = null
      var postOwnerId: String? = null
      var eventId: String? = null
      var eventAllDay: Boolean? = null
      var eventStart: String? = null
      var eventEnd: String? = null
      var eventTitle: String? = null
      var eventTypeId: String? = null
      var eventDetail: com.dratebex.api.graphql.fragment.NotificationFragment.EventDetail? = null
      var type: String? = null
      var sourceProfileImage: com.dratebex.api.graphql.fragment.NotificationFragment.SourceProfileImage? = null
      var teamProfileImage: com.dratebex.api.graphql.fragment.NotificationFragment.TeamProfileImage? = null
      var teamConfirmToken: String? = null
      var notifyToken: String? = null
      var joined: Boolean? = null
      var joinedAt: String? = null
      var friendId: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var status: String? = null
      var friendRequestToken: String? = null
      var albumId: String? = null
      var albumName: String? = null
      var commentId: String? = null
      var complaintId: String? = null
      var deletedAt: String? = null
      var friendRequestStatus: String? = null
      // Each key's position in RESPONSE_NAMES picks its branch, so "eventAllDay" gives 15 and goes
      // to NullableBooleanAdapter; a key seen twice keeps its last value, and the first result
      // outside 0 to 38 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sourceId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> sourceName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each of its entries may be null, so ["a", null] and a null list both
          // decode.
          3 -> sourceBadges = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> targetId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> sentAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> viewedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> teamName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> teamType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> postId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> postOwnerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> eventId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> eventAllDay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          16 -> eventStart = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> eventEnd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> eventTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> eventTypeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so EventDetail.fromJson can rewind inside it;
          // nullable() turns a JSON null into a null field without calling EventDetail at all.
          20 -> eventDetail = EventDetail.obj(true).nullable().fromJson(reader, customScalarAdapters)
          21 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> sourceProfileImage = SourceProfileImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          23 -> teamProfileImage = TeamProfileImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          24 -> teamConfirmToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          25 -> notifyToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          26 -> joined = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          27 -> joinedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          28 -> friendId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          29 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          30 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          31 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          32 -> friendRequestToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          33 -> albumId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          34 -> albumName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          35 -> commentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          36 -> complaintId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          37 -> deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          38 -> friendRequestStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is checked here; the nullable locals pass straight through, so a notification
      // with no known keys still yields an object whose fields are all null.
      return com.dratebex.api.graphql.fragment.NotificationFragment(
        id = id,
        sourceId = sourceId,
        sourceName = sourceName,
        sourceBadges = sourceBadges,
        targetId = targetId,
        message = message,
        createdAt = createdAt,
        sentAt = sentAt,
        viewedAt = viewedAt,
        teamId = teamId,
        teamName = teamName,
        teamType = teamType,
        postId = postId,
        postOwnerId = postOwnerId,
        eventId = eventId,
        eventAllDay = eventAllDay,
        eventStart = eventStart,
        eventEnd = eventEnd,
        eventTitle = eventTitle,
        eventTypeId = eventTypeId,
        eventDetail = eventDetail,
        type = type,
        sourceProfileImage = sourceProfileImage,
        teamProfileImage = teamProfileImage,
        teamConfirmToken = teamConfirmToken,
        notifyToken = notifyToken,
        joined = joined,
        joinedAt = joinedAt,
        friendId = friendId,
        firstName = firstName,
        lastName = lastName,
        status = status,
        friendRequestToken = friendRequestToken,
        albumId = albumId,
        albumName = albumName,
        commentId = commentId,
        complaintId = complaintId,
        deletedAt = deletedAt,
        friendRequestStatus = friendRequestStatus
      )
    }

    /**
     * Writes all 39 keys every time, each null as a JSON null, in RESPONSE_NAMES order; it opens
     * no object itself, so the caller must already have begun one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dratebex.api.graphql.fragment.NotificationFragment) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sourceId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceId)
      writer.name("sourceName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sourceName)
      writer.name("sourceBadges")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.sourceBadges)
      writer.name("targetId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetId)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("sentAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sentAt)
      writer.name("viewedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewedAt)
      writer.name("teamId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
      writer.name("teamName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamName)
      writer.name("teamType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamType)
      writer.name("postId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postId)
      writer.name("postOwnerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postOwnerId)
      writer.name("eventId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventId)
      writer.name("eventAllDay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.eventAllDay)
      writer.name("eventStart")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventStart)
      writer.name("eventEnd")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventEnd)
      writer.name("eventTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventTitle)
      writer.name("eventTypeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.eventTypeId)
      writer.name("eventDetail")
      // Same obj(true).nullable() chain as in fromJson: null writes a JSON null, otherwise the
      // wrapper opens an object around EventDetail.toJson.
      EventDetail.obj(true).nullable().toJson(writer, customScalarAdapters, value.eventDetail)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("sourceProfileImage")
      SourceProfileImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.sourceProfileImage)
      writer.name("teamProfileImage")
      TeamProfileImage.obj(true).nullable().toJson(writer, customScalarAdapters, value.teamProfileImage)
      writer.name("teamConfirmToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamConfirmToken)
      writer.name("notifyToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.notifyToken)
      writer.name("joined")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.joined)
      writer.name("joinedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.joinedAt)
      writer.name("friendId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendId)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("friendRequestToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendRequestToken)
      writer.name("albumId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.albumId)
      writer.name("albumName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.albumName)
      writer.name("commentId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.commentId)
      writer.name("complaintId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.complaintId)
      writer.name("deletedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.name("friendRequestStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendRequestStatus)
    }

    /**
     * Order matters: the branch numbers in fromJson are positions in this list, so inserting or
     * moving a name shifts every later field unless the when branches change with it.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "sourceId", "sourceName", "sourceBadges", "targetId", "message", "createdAt", "sentAt", "viewedAt", "teamId", "teamName", "teamType", "postId", "postOwnerId", "eventId", "eventAllDay", "eventStart", "eventEnd", "eventTitle", "eventTypeId", "eventDetail", "type", "sourceProfileImage", "teamProfileImage", "teamConfirmToken", "notifyToken", "joined", "joinedAt", "friendId", "firstName", "lastName", "status", "friendRequestToken", "albumId", "albumName", "commentId", "complaintId", "deletedAt", "friendRequestStatus")
  }

  /**
   * Same two-pass pattern as EventDetail, with the second pass done by the ImageFragment adapter
   * for the sourceProfileImage field.
   */
  object SourceProfileImage : Adapter<com.dratebex.api.graphql.fragment.NotificationFragment.SourceProfileImage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.NotificationFragment.SourceProfileImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding relies on the buffering done by obj(true) in NotificationFragment.fromJson.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      // __typename!! fails with NullPointerException when the key was absent.
      return com.dratebex.api.graphql.fragment.NotificationFragment.SourceProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    /**
     * Emits __typename followed by the image fragment's own fields in one flat object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dratebex.api.graphql.fragment.NotificationFragment.SourceProfileImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Identical in shape to SourceProfileImage, but bound to the teamProfileImage field and its own
   * result type.
   */
  object TeamProfileImage : Adapter<com.dratebex.api.graphql.fragment.NotificationFragment.TeamProfileImage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.NotificationFragment.TeamProfileImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered object so ImageFragment can read all of its keys,
      // __typename among them.
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.NotificationFragment.TeamProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    /**
     * Flat output again: the image fragment's fields follow __typename in the object opened by the
     * obj wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dratebex.api.graphql.fragment.NotificationFragment.TeamProfileImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    /**
     * Sole key of the first pass; every other key is left to ImageFragment after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
