/*
 * Converts a post between its JSON response form and the PostFragment model, in both directions.
 * PostFragment.fromJson walks the post object's keys by their index in RESPONSE_NAMES and hands
 * each nested object to one of the small adapters above it. PostFragment.toJson writes the same
 * keys back in list order. Each nested adapter reads only __typename, rewinds to the start of that
 * same object, and lets a separate fragment adapter parse the rest, so the keys of every nested
 * object are walked twice. That rewind depends on the nested object being buffered, which
 * PostFragment requests by wrapping each nested adapter with obj(true).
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


/**
 * Holds one adapter per nested object type of a post plus the top-level PostFragment adapter. The
 * suppression applies to all of them.
 */
@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER"
)
object PostFragmentImpl_ResponseAdapter {
  /**
   * Builds PostFragment.Community by pairing the object's __typename with a CommunityFragment
   * parsed from the same JSON object. PostFragment uses it for the "community" key.
   */
  object Community : Adapter<com.dratebex.api.graphql.fragment.PostFragment.Community> {
    /**
     * Only __typename is matched here, so selectName can return 0 for it. Any other result ends
     * the loop in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Gets its result in two passes over one object. The first pass picks out __typename. After a
     * rewind, the second pass hands the whole object to the CommunityFragment adapter. It must be
     * reached through Community.obj(true), as PostFragment does, so the object is buffered and can
     * be rewound.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PostFragment.Community {
      // Stays null if the object carries no __typename key. The !! when the model is built then
      // throws a NullPointerException, so a nested object without __typename fails the whole post.
      var __typename: String? = null
      // The label lets break leave the while loop from inside the when branch rather than only the
      // when.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns the reader to the first key of the current object. Without it, the fragment
      // adapter would start after __typename and miss every key read so far.
      reader.rewind()
      // Reads the object from its start, so its own fields, including any __typename it wants,
      // come from the same keys just walked.
      val communityFragment = CommunityFragmentImpl_ResponseAdapter.CommunityFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.PostFragment.Community(
        __typename = __typename!!,
        communityFragment = communityFragment
      )
    }

    /**
     * Writes __typename and then lets the fragment adapter add its fields. It opens no JSON object
     * itself, so the caller must already have one open; the obj wrapper used by PostFragment
     * provides it.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.PostFragment.Community) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Continues writing names into the same open object, so __typename and the fragment's fields
      // end up as siblings.
      CommunityFragmentImpl_ResponseAdapter.CommunityFragment.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.communityFragment
      )
    }
  }

  /**
   * Same two-pass shape as Community, but the remainder of the object is parsed as a
   * CommunityPostInfoFragment. PostFragment uses it for the "communityPostInfo" key.
   */
  object CommunityPostInfo : Adapter<com.dratebex.api.graphql.fragment.PostFragment.CommunityPostInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PostFragment.CommunityPostInfo {
      // Null until a __typename key is seen. If none appears, the !! below throws.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds so CommunityPostInfoFragment sees the object from its first key. This only works
      // because the caller wrapped this adapter with obj(true).
      reader.rewind()
      val communityPostInfoFragment = CommunityPostInfoFragmentImpl_ResponseAdapter.CommunityPostInfoFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.PostFragment.CommunityPostInfo(
        __typename = __typename!!,
        communityPostInfoFragment = communityPostInfoFragment
      )
    }

    /**
     * Writes __typename first, then the fragment's fields, into an object the caller has already
     * opened.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.PostFragment.CommunityPostInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CommunityPostInfoFragmentImpl_ResponseAdapter.CommunityPostInfoFragment.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.communityPostInfoFragment
      )
    }
  }

  /**
   * Adapts the "createdBy" key of a post. The object's __typename is kept alongside a
   * PosterFragment parsed from the same JSON object.
   */
  object CreatedBy : Adapter<com.dratebex.api.graphql.fragment.PostFragment.CreatedBy> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PostFragment.CreatedBy {
      // Null until a __typename key is matched. A missing key makes the !! below throw.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without this rewind, PosterFragment would begin reading after __typename instead of at the
      // object's start.
      reader.rewind()
      val posterFragment = PosterFragmentImpl_ResponseAdapter.PosterFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.PostFragment.CreatedBy(
        __typename = __typename!!,
        posterFragment = posterFragment
      )
    }

    /**
     * Mirror of fromJson: __typename, then whatever PosterFragment writes, all inside one
     * caller-opened object.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.PostFragment.CreatedBy) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PosterFragmentImpl_ResponseAdapter.PosterFragment.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.posterFragment
      )
    }
  }

  /**
   * Adapts each entry of the "playlists" list. The entry's __typename is kept with a
   * VideoPlaylistSummaryFragment parsed from the same JSON object.
   */
  object Playlist : Adapter<com.dratebex.api.graphql.fragment.PostFragment.Playlist> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PostFragment.Playlist {
      // A missing __typename leaves this null, and the !! below then throws a
      // NullPointerException.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Back to the first key of this playlist object, so the summary fragment reads it whole.
      reader.rewind()
      val videoPlaylistSummaryFragment =
          VideoPlaylistSummaryFragmentImpl_ResponseAdapter.VideoPlaylistSummaryFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.PostFragment.Playlist(
        __typename = __typename!!,
        videoPlaylistSummaryFragment = videoPlaylistSummaryFragment
      )
    }

    /**
     * Writes one playlist entry's fields; the surrounding list and object are opened by the
     * wrappers in PostFragment.toJson.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.PostFragment.Playlist) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoPlaylistSummaryFragmentImpl_ResponseAdapter.VideoPlaylistSummaryFragment.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.videoPlaylistSummaryFragment
      )
    }
  }

  /**
   * Adapts the "poll" key. Its __typename is kept with a PollFragment parsed from the same JSON
   * object.
   */
  object Poll : Adapter<com.dratebex.api.graphql.fragment.PostFragment.Poll> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PostFragment.Poll {
      // Null until __typename is read. A poll object without it makes the !! below throw.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding lets PollFragment parse every key of the poll object, not just the keys after
      // __typename.
      reader.rewind()
      val pollFragment = PollFragmentImpl_ResponseAdapter.PollFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.PostFragment.Poll(
        __typename = __typename!!,
        pollFragment = pollFragment
      )
    }

    /**
     * Writes __typename, then the poll fragment's fields, into the object opened by the obj
     * wrapper.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.PostFragment.Poll) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PollFragmentImpl_ResponseAdapter.PollFragment.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.pollFragment
      )
    }
  }

  /**
   * Adapts the "sponsoredPostInfo" key. Its __typename is kept with a SponsoredPostInfoFragment
   * read from the same JSON object.
   */
  object SponsoredPostInfo : Adapter<com.dratebex.api.graphql.fragment.PostFragment.SponsoredPostInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PostFragment.SponsoredPostInfo {
      // Null until __typename is matched. Its absence makes the !! below throw.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Needs the buffered reader supplied through obj(true); rewind goes back to the start of
      // this sponsored-info object.
      reader.rewind()
      val sponsoredPostInfoFragment = SponsoredPostInfoFragmentImpl_ResponseAdapter.SponsoredPostInfoFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.PostFragment.SponsoredPostInfo(
        __typename = __typename!!,
        sponsoredPostInfoFragment = sponsoredPostInfoFragment
      )
    }

    /**
     * Writes __typename, then delegates the remaining fields to the sponsored-info fragment
     * adapter.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.PostFragment.SponsoredPostInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SponsoredPostInfoFragmentImpl_ResponseAdapter.SponsoredPostInfoFragment.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.sponsoredPostInfoFragment
      )
    }
  }

  /**
   * Adapts the "team" key. Its __typename is kept with a TeamFragment parsed from the same JSON
   * object.
   */
  object Team : Adapter<com.dratebex.api.graphql.fragment.PostFragment.Team> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PostFragment.Team {
      // Null until __typename appears. A team object without it makes the !! below throw.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the team object's first key, so TeamFragment reads all of it.
      reader.rewind()
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.PostFragment.Team(
        __typename = __typename!!,
        teamFragment = teamFragment
      )
    }

    /**
     * Writes __typename and then TeamFragment's fields into the already open team object.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.PostFragment.Team) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.teamFragment
      )
    }
  }

  /**
   * Adapts each entry of the "uploads" list. The entry's __typename is kept with an UploadFragment
   * read from the same JSON object.
   */
  object Upload : Adapter<com.dratebex.api.graphql.fragment.PostFragment.Upload> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PostFragment.Upload {
      // Null until __typename is read. Any list entry lacking it makes the !! below throw, failing
      // the whole post.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each list entry is buffered separately by obj(true), so this rewind returns only to the
      // start of the current upload, not of the list.
      reader.rewind()
      val uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.PostFragment.Upload(
        __typename = __typename!!,
        uploadFragment = uploadFragment
      )
    }

    /**
     * Writes one upload entry; the list wrapper in PostFragment.toJson calls this once per
     * non-null element.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.PostFragment.Upload) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.uploadFragment
      )
    }
  }

  /**
   * Adapts each entry of the "viewed" list. The entry's __typename is kept with a
   * TeamMemberFragment parsed from the same JSON object.
   */
  object Viewed : Adapter<com.dratebex.api.graphql.fragment.PostFragment.Viewed> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PostFragment.Viewed {
      // Null until __typename is matched. An entry without it makes the !! below throw.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds to the start of the current entry, so TeamMemberFragment parses it from its first
      // key.
      reader.rewind()
      val teamMemberFragment = TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.PostFragment.Viewed(
        __typename = __typename!!,
        teamMemberFragment = teamMemberFragment
      )
    }

    /**
     * Writes one viewed entry: __typename, then the team-member fragment's fields.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.PostFragment.Viewed) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.teamMemberFragment
      )
    }
  }

  /**
   * Adapts each entry of the "comments" list. The entry's __typename is kept with a
   * CommentFragment read from the same JSON object.
   */
  object Comment : Adapter<com.dratebex.api.graphql.fragment.PostFragment.Comment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PostFragment.Comment {
      // Null until __typename is read. An entry without it makes the !! below throw.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds to the current comment's first key; this depends on the obj(true) buffering
      // applied in PostFragment.
      reader.rewind()
      val commentFragment = CommentFragmentImpl_ResponseAdapter.CommentFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.PostFragment.Comment(
        __typename = __typename!!,
        commentFragment = commentFragment
      )
    }

    /**
     * Writes one comment entry: __typename, then the comment fragment's fields.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.PostFragment.Comment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CommentFragmentImpl_ResponseAdapter.CommentFragment.toJson(
        writer = writer,
        customScalarAdapters = customScalarAdapters,
        value = value.commentFragment
      )
    }
  }

  /**
   * Top-level adapter for a post. It reads or writes every listed key and delegates nested objects
   * and lists to the adapters above.
   */
  object PostFragment : Adapter<com.dratebex.api.graphql.fragment.PostFragment> {
    /**
     * The position of each name is the branch number in fromJson. For example, "createdBy" sits at
     * index 17, so selectName returns 17 and branch 17 parses it. Reordering this list without
     * renumbering the branches would put values into the wrong fields. The 35 names map to indexes
     * 0 to 34.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "message", "createdAt",
        "allowAutoplay", "allowComments", "canPost", "canEdit", "canDelete", "isEdited", "isLiked",
        "isOwner", "isPending", "isAnnouncement", "multiPostId", "numberComments", "numberLikes",
        "team", "createdBy", "uploads", "comments", "postViewed", "viewed", "viewCount", "poll",
        "isPinned", "canPin", "reportedAt", "reportedById", "reportedByFullName", "reportedReason",
        "color", "playlists", "sponsoredPostInfo", "community", "communityPostInfo")

    /**
     * Fills one local per key as its name is matched, then builds the model from all 35 locals.
     * Every field is nullable, so a key absent from the response simply leaves that field null.
     * Unlike the nested adapters, nothing here throws on a missing key.
     */
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.PostFragment {
      // All locals start null, which is the value the model receives for any key the response
      // omits.
      var id: String? = null
      var message: String? = null
      var createdAt: String? = null
      var allowAutoplay: Boolean? = null
      var allowComments: Boolean? = null
      var canPost: Boolean? = null
      var canEdit: Boolean? = null
      var canDelete: Boolean? = null
      var isEdited: Boolean? = null
      var isLiked: Boolean? = null
      var isOwner: Boolean? = null
      var isPending: Boolean? = null
      var isAnnouncement: Boolean? = null
      var multiPostId: String? = null
      var numberComments: Int? = null
      var numberLikes: Int? = null
      var team: com.dratebex.api.graphql.fragment.PostFragment.Team? = null
      var createdBy: com.dratebex.api.graphql.fragment.PostFragment.CreatedBy? = null
      var uploads: List<com.dratebex.api.graphql.fragment.PostFragment.Upload?>? = null
      var comments: List<com.dratebex.api.graphql.fragment.PostFragment.Comment?>? = null
      var postViewed: Boolean? = null
      var viewed: List<com.dratebex.api.graphql.fragment.PostFragment.Viewed?>? = null
      var viewCount: Int? = null
      var poll: com.dratebex.api.graphql.fragment.PostFragment.Poll? = null
      var isPinned: Boolean? = null
      var canPin: Boolean? = null
      var reportedAt: String? = null
      var reportedById: String? = null
      var reportedByFullName: String? = null
      var reportedReason: String? = null
      var color: String? = null
      var playlists: List<com.dratebex.api.graphql.fragment.PostFragment.Playlist?>? = null
      var sponsoredPostInfo: com.dratebex.api.graphql.fragment.PostFragment.SponsoredPostInfo? = null
      var community: com.dratebex.api.graphql.fragment.PostFragment.Community? = null
      var communityPostInfo: com.dratebex.api.graphql.fragment.PostFragment.CommunityPostInfo? = null
      // Runs once per matched key. If a key appears twice, the later value overwrites the earlier
      // one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable scalar adapters turn a JSON null into a Kotlin null instead of failing.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> allowAutoplay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> allowComments = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> canPost = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> canEdit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> canDelete = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> isEdited = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> isOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> isPending = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> isAnnouncement = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> multiPostId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The count fields are parsed as Int through the nullable Int adapter, so a JSON null
          // becomes null.
          14 -> numberComments = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          15 -> numberLikes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the team object so Team.fromJson can rewind it, and nullable() maps
          // a JSON null to a null team.
          16 -> team = Team.obj(true).nullable().fromJson(reader, customScalarAdapters)
          17 -> createdBy = CreatedBy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Adapter order matters. Each element is a buffered, nullable Upload, and the list
          // itself may also be null. For example, null gives a null list, and [null, {...}] gives
          // a two-entry list whose first entry is null.
          18 -> uploads = Upload.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          19 -> comments = Comment.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          20 -> postViewed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Same list shape as uploads, with each element parsed as a Viewed entry.
          21 -> viewed = Viewed.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          22 -> viewCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null poll yields null; otherwise the object is buffered and parsed by Poll.
          23 -> poll = Poll.obj(true).nullable().fromJson(reader, customScalarAdapters)
          24 -> isPinned = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          25 -> canPin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          26 -> reportedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> reportedById = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          28 -> reportedByFullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          29 -> reportedReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          30 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Same nullable list of nullable, buffered objects as uploads, with Playlist parsing
          // each entry.
          31 -> playlists = Playlist.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          32 -> sponsoredPostInfo = SponsoredPostInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          33 -> community = Community.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Index 34 is the last name in RESPONSE_NAMES. Any other result from selectName ends the
          // loop.
          34 -> communityPostInfo = CommunityPostInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Passes every local by name, so the constructor's parameter order does not matter here.
      return com.dratebex.api.graphql.fragment.PostFragment(
        id = id,
        message = message,
        createdAt = createdAt,
        allowAutoplay = allowAutoplay,
        allowComments = allowComments,
        canPost = canPost,
        canEdit = canEdit,
        canDelete = canDelete,
        isEdited = isEdited,
        isLiked = isLiked,
        isOwner = isOwner,
        isPending = isPending,
        isAnnouncement = isAnnouncement,
        multiPostId = multiPostId,
        numberComments = numberComments,
        numberLikes = numberLikes,
        team = team,
        createdBy = createdBy,
        uploads = uploads,
        comments = comments,
        postViewed = postViewed,
        viewed = viewed,
        viewCount = viewCount,
        poll = poll,
        isPinned = isPinned,
        canPin = canPin,
        reportedAt = reportedAt,
        reportedById = reportedById,
        reportedByFullName = reportedByFullName,
        reportedReason = reportedReason,
        color = color,
        playlists = playlists,
        sponsoredPostInfo = sponsoredPostInfo,
        community = community,
        communityPostInfo = communityPostInfo
      )
    }

    /**
     * Writes all 35 keys in RESPONSE_NAMES order, including keys whose value is null, which the
     * nullable adapters emit as JSON null. It opens no object itself, so the caller must have one
     * open.
     */
    override fun toJson(writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.PostFragment) {
      // Each writer.name call must come right before its value, since the value is written against
      // the name just set.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("allowAutoplay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allowAutoplay)
      writer.name("allowComments")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allowComments)
      writer.name("canPost")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canPost)
      writer.name("canEdit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canEdit)
      writer.name("canDelete")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canDelete)
      writer.name("isEdited")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEdited)
      writer.name("isLiked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
      writer.name("isOwner")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOwner)
      writer.name("isPending")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPending)
      writer.name("isAnnouncement")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAnnouncement)
      writer.name("multiPostId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.multiPostId)
      writer.name("numberComments")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberComments)
      writer.name("numberLikes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberLikes)
      writer.name("team")
      // obj(true) opens the team object around Team.toJson, and nullable() writes JSON null for a
      // null team.
      Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
      writer.name("createdBy")
      CreatedBy.obj(true).nullable().toJson(writer, customScalarAdapters, value.createdBy)
      writer.name("uploads")
      // Writes null for a null list; otherwise it writes an array whose elements are null or an
      // Upload object.
      Upload.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.uploads)
      writer.name("comments")
      Comment.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.comments)
      writer.name("postViewed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.postViewed)
      writer.name("viewed")
      // Same nullable list of nullable objects as uploads, with each element written by Viewed.
      Viewed.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.viewed)
      writer.name("viewCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.viewCount)
      writer.name("poll")
      Poll.obj(true).nullable().toJson(writer, customScalarAdapters, value.poll)
      writer.name("isPinned")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPinned)
      writer.name("canPin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canPin)
      writer.name("reportedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reportedAt)
      writer.name("reportedById")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reportedById)
      writer.name("reportedByFullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reportedByFullName)
      writer.name("reportedReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reportedReason)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("playlists")
      // Writes the playlists array, or null, with each entry written by Playlist.
      Playlist.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.playlists)
      writer.name("sponsoredPostInfo")
      SponsoredPostInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.sponsoredPostInfo)
      writer.name("community")
      Community.obj(true).nullable().toJson(writer, customScalarAdapters, value.community)
      writer.name("communityPostInfo")
      // The last key written, matching the last name in RESPONSE_NAMES.
      CommunityPostInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.communityPostInfo)
    }
  }
}
