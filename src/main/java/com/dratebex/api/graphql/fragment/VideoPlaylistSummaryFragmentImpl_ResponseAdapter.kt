package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

object VideoPlaylistSummaryFragmentImpl_ResponseAdapter {
  object VideoPlaylistSummaryFragment :
      b_2<com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment> {
    /**
     * Branch numbers in fromJson are positions in this list: "clipIds" is 0 and "updatedAt" is 14.
     * Reordering or inserting a name means renumbering every branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "clipIds",
        "contentCategory",
        "createdAt",
        "createdBy",
        "deletedAt",
        "duration",
        "eventIds",
        "id",
        "isActive",
        "isMutedForViewers",
        "tags",
        "teamId",
        "thumbnailSrc",
        "title",
        "updatedAt"
    )

    /**
     * Keys are taken in whatever order they arrive. A key met twice keeps its last value, and any
     * field never met stays null.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment {
      var _clipIds: List<String>? = null
      var _contentCategory: String? = null
      var _createdAt: String? = null
      var _createdBy: com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment.CreatedBy? = null
      var _deletedAt: String? = null
      var _duration: Double? = null
      var _eventIds: List<String>? = null
      var _id: String? = null
      var _isActive: Boolean? = null
      var _isMutedForViewers: Boolean? = null
      var _tags: List<String>? = null
      var _teamId: String? = null
      var _thumbnailSrc: String? = null
      var _title: String? = null
      var _updatedAt: String? = null
      // The loop ends only through the else branch, on any result outside 0 to 14.
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 ->
            _clipIds = l_2.b(l_2.a(l_2.f)).fromJson(reader, customScalarAdapters)

          1 ->
            _contentCategory = l_2.f.fromJson(reader, customScalarAdapters)

          2 ->
            _createdAt = l_2.f.fromJson(reader, customScalarAdapters)

          // Unlike the plain fields, createdBy is built by the nested CreatedBy adapter below.
          3 ->
            _createdBy = l_2.b(l_2.c(CreatedBy, true)).fromJson(reader,
                customScalarAdapters)

          4 ->
            _deletedAt = l_2.f.fromJson(reader, customScalarAdapters)

          5 ->
            _duration = l_2.g.fromJson(reader, customScalarAdapters)

          6 ->
            _eventIds = l_2.b(l_2.a(l_2.f)).fromJson(reader, customScalarAdapters)

          7 ->
            _id = l_2.f.fromJson(reader, customScalarAdapters)

          8 ->
            _isActive = l_2.i.fromJson(reader, customScalarAdapters)

          9 ->
            _isMutedForViewers = l_2.i.fromJson(reader, customScalarAdapters)

          10 ->
            _tags = l_2.b(l_2.a(l_2.f)).fromJson(reader, customScalarAdapters)

          11 ->
            _teamId = l_2.f.fromJson(reader, customScalarAdapters)

          12 ->
            _thumbnailSrc = l_2.f.fromJson(reader, customScalarAdapters)

          13 ->
            _title = l_2.f.fromJson(reader, customScalarAdapters)

          14 ->
            _updatedAt = l_2.f.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment(
        clipIds = _clipIds,
        contentCategory = _contentCategory,
        createdAt = _createdAt,
        createdBy = _createdBy,
        deletedAt = _deletedAt,
        duration = _duration,
        eventIds = _eventIds,
        id = _id,
        isActive = _isActive,
        isMutedForViewers = _isMutedForViewers,
        tags = _tags,
        teamId = _teamId,
        thumbnailSrc = _thumbnailSrc,
        title = _title,
        updatedAt = _updatedAt
      )
    }

    /**
     * Writes all fifteen keys in the same order as RESPONSE_NAMES; each key is written whatever
     * its value.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment
    ) {
      writer.D0("clipIds")
      l_2.b(l_2.a(l_2.f)).toJson(writer, customScalarAdapters, value.clipIds)
      writer.D0("contentCategory")
      l_2.f.toJson(writer, customScalarAdapters, value.contentCategory)
      writer.D0("createdAt")
      l_2.f.toJson(writer, customScalarAdapters, value.createdAt)
      writer.D0("createdBy")
      l_2.b(l_2.c(CreatedBy, true)).toJson(writer, customScalarAdapters,
          value.createdBy)
      writer.D0("deletedAt")
      l_2.f.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.D0("duration")
      l_2.g.toJson(writer, customScalarAdapters, value.duration)
      writer.D0("eventIds")
      l_2.b(l_2.a(l_2.f)).toJson(writer, customScalarAdapters, value.eventIds)
      writer.D0("id")
      l_2.f.toJson(writer, customScalarAdapters, value.id)
      writer.D0("isActive")
      l_2.i.toJson(writer, customScalarAdapters, value.isActive)
      writer.D0("isMutedForViewers")
      l_2.i.toJson(writer, customScalarAdapters, value.isMutedForViewers)
      writer.D0("tags")
      l_2.b(l_2.a(l_2.f)).toJson(writer, customScalarAdapters, value.tags)
      writer.D0("teamId")
      l_2.f.toJson(writer, customScalarAdapters, value.teamId)
      writer.D0("thumbnailSrc")
      l_2.f.toJson(writer, customScalarAdapters, value.thumbnailSrc)
      writer.D0("title")
      l_2.f.toJson(writer, customScalarAdapters, value.title)
      writer.D0("updatedAt")
      l_2.f.toJson(writer, customScalarAdapters, value.updatedAt)
    }
  }

  /**
   * Reads one createdBy object twice: first for __typename, then, after the rewind, as a poster
   * fragment.
   */
  object CreatedBy :
      b_2<com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment.CreatedBy> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment.CreatedBy {
      var __typename: String? = null
      while(true) {
        // Any result other than 0 ends this loop, before the rewind.
        when (reader.t0(RESPONSE_NAMES)) {
          0 ->
            __typename = l_2.a.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // rewind so the poster fragment reads the same object again
      reader.u0()
      val _posterFragment =
          PosterFragmentImpl_ResponseAdapter.PosterFragment.fromJson(reader, customScalarAdapters)
      // The !! throws if the object had no __typename key, so that key is required here.
      return com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment.CreatedBy(
        __typename = __typename!!,
        posterFragment = _posterFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: com.dratebex.api.graphql.fragment.VideoPlaylistSummaryFragment.CreatedBy
    ) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The poster fragment's fields get no key of their own, so they sit in the same object as
      // __typename.
      PosterFragmentImpl_ResponseAdapter.PosterFragment.toJson(writer, customScalarAdapters,
          value.posterFragment)
    }
  }
}
