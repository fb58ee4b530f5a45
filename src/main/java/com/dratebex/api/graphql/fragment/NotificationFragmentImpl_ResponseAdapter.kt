package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

/**
 * Adapters for NotificationFragment and its nested objects. Each one reads and writes the field
 * names listed in its own RESPONSE_NAMES.
 */
object NotificationFragmentImpl_ResponseAdapter {
  /**
   * Wraps EventDetailFragment together with the __typename of the same object.
   */
  object EventDetail : b_2<com.dratebex.api.graphql.fragment.NotificationFragment.EventDetail> {
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.NotificationFragment.EventDetail {
      var __typename: String? = null
      while (true) {
        // The index is a position in RESPONSE_NAMES, so 0 means "__typename". Any other result
        // ends the loop.
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This call sits between the __typename loop and the nested fragment, which reads from the
      // same reader, so keep this order.
      reader.u0()
      val eventDetailFragment = EventDetailFragmentImpl_ResponseAdapter.EventDetailFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws a NullPointerException when no __typename was read, so every
      // EventDetail must carry one.
      return com.dratebex.api.graphql.fragment.NotificationFragment.EventDetail(
        __typename = __typename!!,
        eventDetailFragment = eventDetailFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: com.dratebex.api.graphql.fragment.NotificationFragment.EventDetail) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the nested fragment's fields to the same writer, right after __typename.
      EventDetailFragmentImpl_ResponseAdapter.EventDetailFragment.toJson(writer, customScalarAdapters, value.eventDetailFragment)
    }

    /**
     * Only __typename is matched here. The remaining fields are handled by EventDetailFragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Top-level notification adapter. Every field is nullable, and nothing here requires any field
   * to be present.
   */
  object NotificationFragment : b_2<com.dratebex.api.graphql.fragment.NotificationFragment> {
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.NotificationFragment {
      // Each local starts null and only changes when its name is read, so a field missing from the
      // response stays null in the result.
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
      // Each index selects the name at that position in RESPONSE_NAMES, for example 20 ->
      // "eventDetail" and 38 -> "friendRequestStatus". If a name is read twice, the later value
      // overwrites the earlier one.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> id = l_2.f.fromJson(reader, customScalarAdapters)
          1 -> sourceId = l_2.f.fromJson(reader, customScalarAdapters)
          2 -> sourceName = l_2.f.fromJson(reader, customScalarAdapters)
          // sourceBadges is a nullable list whose elements may themselves be null, giving
          // List<String?>?.
          3 -> sourceBadges = l_2.b(l_2.a(l_2.f)).fromJson(reader, customScalarAdapters)
          4 -> targetId = l_2.f.fromJson(reader, customScalarAdapters)
          5 -> message = l_2.f.fromJson(reader, customScalarAdapters)
          6 -> createdAt = l_2.f.fromJson(reader, customScalarAdapters)
          7 -> sentAt = l_2.f.fromJson(reader, customScalarAdapters)
          8 -> viewedAt = l_2.f.fromJson(reader, customScalarAdapters)
          9 -> teamId = l_2.f.fromJson(reader, customScalarAdapters)
          10 -> teamName = l_2.f.fromJson(reader, customScalarAdapters)
          11 -> teamType = l_2.f.fromJson(reader, customScalarAdapters)
          12 -> postId = l_2.f.fromJson(reader, customScalarAdapters)
          13 -> postOwnerId = l_2.f.fromJson(reader, customScalarAdapters)
          14 -> eventId = l_2.f.fromJson(reader, customScalarAdapters)
          // eventAllDay and joined (index 26) are the only Boolean fields, and they use l_2.i
          // instead of l_2.f.
          15 -> eventAllDay = l_2.i.fromJson(reader, customScalarAdapters)
          16 -> eventStart = l_2.f.fromJson(reader, customScalarAdapters)
          17 -> eventEnd = l_2.f.fromJson(reader, customScalarAdapters)
          18 -> eventTitle = l_2.f.fromJson(reader, customScalarAdapters)
          19 -> eventTypeId = l_2.f.fromJson(reader, customScalarAdapters)
          // eventDetail, sourceProfileImage and teamProfileImage use the nested adapter objects
          // defined in this file.
          20 -> eventDetail = l_2.b(l_2.c(EventDetail, true)).fromJson(reader, customScalarAdapters)
          21 -> type = l_2.f.fromJson(reader, customScalarAdapters)
          22 -> sourceProfileImage = l_2.b(l_2.c(SourceProfileImage, true)).fromJson(reader, customScalarAdapters)
          23 -> teamProfileImage = l_2.b(l_2.c(TeamProfileImage, true)).fromJson(reader, customScalarAdapters)
          24 -> teamConfirmToken = l_2.f.fromJson(reader, customScalarAdapters)
          25 -> notifyToken = l_2.f.fromJson(reader, customScalarAdapters)
          26 -> joined = l_2.i.fromJson(reader, customScalarAdapters)
          27 -> joinedAt = l_2.f.fromJson(reader, customScalarAdapters)
          28 -> friendId = l_2.f.fromJson(reader, customScalarAdapters)
          29 -> firstName = l_2.f.fromJson(reader, customScalarAdapters)
          30 -> lastName = l_2.f.fromJson(reader, customScalarAdapters)
          31 -> status = l_2.f.fromJson(reader, customScalarAdapters)
          32 -> friendRequestToken = l_2.f.fromJson(reader, customScalarAdapters)
          33 -> albumId = l_2.f.fromJson(reader, customScalarAdapters)
          34 -> albumName = l_2.f.fromJson(reader, customScalarAdapters)
          35 -> commentId = l_2.f.fromJson(reader, customScalarAdapters)
          36 -> complaintId = l_2.f.fromJson(reader, customScalarAdapters)
          37 -> deletedAt = l_2.f.fromJson(reader, customScalarAdapters)
          38 -> friendRequestStatus = l_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the nested adapters, this constructor has no null checks, so an input with none of
      // the names yields a fragment with all 39 fields null.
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
     * Writes all 39 fields in RESPONSE_NAMES order, each name followed by its value. The value
     * adapter is called for every field, even when the value is null.
     */
    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: com.dratebex.api.graphql.fragment.NotificationFragment) {
      writer.D0("id")
      l_2.f.toJson(writer, customScalarAdapters, value.id)
      writer.D0("sourceId")
      l_2.f.toJson(writer, customScalarAdapters, value.sourceId)
      writer.D0("sourceName")
      l_2.f.toJson(writer, customScalarAdapters, value.sourceName)
      writer.D0("sourceBadges")
      l_2.b(l_2.a(l_2.f)).toJson(writer, customScalarAdapters, value.sourceBadges)
      writer.D0("targetId")
      l_2.f.toJson(writer, customScalarAdapters, value.targetId)
      writer.D0("message")
      l_2.f.toJson(writer, customScalarAdapters, value.message)
      writer.D0("createdAt")
      l_2.f.toJson(writer, customScalarAdapters, value.createdAt)
      writer.D0("sentAt")
      l_2.f.toJson(writer, customScalarAdapters, value.sentAt)
      writer.D0("viewedAt")
      l_2.f.toJson(writer, customScalarAdapters, value.viewedAt)
      writer.D0("teamId")
      l_2.f.toJson(writer, customScalarAdapters, value.teamId)
      writer.D0("teamName")
      l_2.f.toJson(writer, customScalarAdapters, value.teamName)
      writer.D0("teamType")
      l_2.f.toJson(writer, customScalarAdapters, value.teamType)
      writer.D0("postId")
      l_2.f.toJson(writer, customScalarAdapters, value.postId)
      writer.D0("postOwnerId")
      l_2.f.toJson(writer, customScalarAdapters, value.postOwnerId)
      writer.D0("eventId")
      l_2.f.toJson(writer, customScalarAdapters, value.eventId)
      writer.D0("eventAllDay")
      l_2.i.toJson(writer, customScalarAdapters, value.eventAllDay)
      writer.D0("eventStart")
      l_2.f.toJson(writer, customScalarAdapters, value.eventStart)
      writer.D0("eventEnd")
      l_2.f.toJson(writer, customScalarAdapters, value.eventEnd)
      writer.D0("eventTitle")
      l_2.f.toJson(writer, customScalarAdapters, value.eventTitle)
      writer.D0("eventTypeId")
      l_2.f.toJson(writer, customScalarAdapters, value.eventTypeId)
      writer.D0("eventDetail")
      l_2.b(l_2.c(EventDetail, true)).toJson(writer, customScalarAdapters, value.eventDetail)
      writer.D0("type")
      l_2.f.toJson(writer, customScalarAdapters, value.type)
      writer.D0("sourceProfileImage")
      l_2.b(l_2.c(SourceProfileImage, true)).toJson(writer, customScalarAdapters, value.sourceProfileImage)
      writer.D0("teamProfileImage")
      l_2.b(l_2.c(TeamProfileImage, true)).toJson(writer, customScalarAdapters, value.teamProfileImage)
      writer.D0("teamConfirmToken")
      l_2.f.toJson(writer, customScalarAdapters, value.teamConfirmToken)
      writer.D0("notifyToken")
      l_2.f.toJson(writer, customScalarAdapters, value.notifyToken)
      writer.D0("joined")
      l_2.i.toJson(writer, customScalarAdapters, value.joined)
      writer.D0("joinedAt")
      l_2.f.toJson(writer, customScalarAdapters, value.joinedAt)
      writer.D0("friendId")
      l_2.f.toJson(writer, customScalarAdapters, value.friendId)
      writer.D0("firstName")
      l_2.f.toJson(writer, customScalarAdapters, value.firstName)
      writer.D0("lastName")
      l_2.f.toJson(writer, customScalarAdapters, value.lastName)
      writer.D0("status")
      l_2.f.toJson(writer, customScalarAdapters, value.status)
      writer.D0("friendRequestToken")
      l_2.f.toJson(writer, customScalarAdapters, value.friendRequestToken)
      writer.D0("albumId")
      l_2.f.toJson(writer, customScalarAdapters, value.albumId)
      writer.D0("albumName")
      l_2.f.toJson(writer, customScalarAdapters, value.albumName)
      writer.D0("commentId")
      l_2.f.toJson(writer, customScalarAdapters, value.commentId)
      writer.D0("complaintId")
      l_2.f.toJson(writer, customScalarAdapters, value.complaintId)
      writer.D0("deletedAt")
      l_2.f.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.D0("friendRequestStatus")
      l_2.f.toJson(writer, customScalarAdapters, value.friendRequestStatus)
    }

    /**
     * 39 names, indexes 0 to 38. The order must match the when branches in fromJson, because
     * inserting a name here shifts every later index.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "sourceId", "sourceName", "sourceBadges", "targetId", "message", "createdAt", "sentAt", "viewedAt", "teamId", "teamName", "teamType", "postId", "postOwnerId", "eventId", "eventAllDay", "eventStart", "eventEnd", "eventTitle", "eventTypeId", "eventDetail", "type", "sourceProfileImage", "teamProfileImage", "teamConfirmToken", "notifyToken", "joined", "joinedAt", "friendId", "firstName", "lastName", "status", "friendRequestToken", "albumId", "albumName", "commentId", "complaintId", "deletedAt", "friendRequestStatus")
  }

  /**
   * Same shape as EventDetail, but wraps ImageFragment instead.
   */
  object SourceProfileImage : b_2<com.dratebex.api.graphql.fragment.NotificationFragment.SourceProfileImage> {
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.NotificationFragment.SourceProfileImage {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.u0()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      // Throws when __typename was not read, as in EventDetail.
      return com.dratebex.api.graphql.fragment.NotificationFragment.SourceProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: com.dratebex.api.graphql.fragment.NotificationFragment.SourceProfileImage) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same logic as SourceProfileImage, but builds the TeamProfileImage class.
   */
  object TeamProfileImage : b_2<com.dratebex.api.graphql.fragment.NotificationFragment.TeamProfileImage> {
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.NotificationFragment.TeamProfileImage {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.u0()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.NotificationFragment.TeamProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: com.dratebex.api.graphql.fragment.NotificationFragment.TeamProfileImage) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
