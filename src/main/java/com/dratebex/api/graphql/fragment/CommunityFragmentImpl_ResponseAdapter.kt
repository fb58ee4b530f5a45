/*
 * Converts the JSON of a community object into a CommunityFragment value and back, with one
 * adapter object for each nested object type. The top adapter reads each named field into a local
 * variable and then builds the value. Each of the five nested adapters reads only __typename,
 * rewinds the reader to the start of the same object, and hands the whole object to another
 * fragment's adapter. Writing runs the same path in reverse, so a nested fragment's fields land
 * flat inside the object that also holds __typename. Reading nested objects needs a reader that
 * can rewind, and the obj(true) wrappers request buffering for that.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter


/**
 * CommunityFragment uses the other five adapters here for its nested list and object fields.
 */
object CommunityFragmentImpl_ResponseAdapter {
  /**
   * All 19 fields are nullable here, so a response missing any of them still yields a value, with
   * null in that field rather than an error.
   */
  object CommunityFragment : Adapter<com.dratebex.api.graphql.fragment.CommunityFragment> {
    /**
     * The position of each name is the branch number in fromJson. When selectName returns 6 the
     * key was "followerCount", so reordering or inserting names means renumbering the when
     * branches to match.
     */
    val RESPONSE_NAMES = listOf(
      "about",
      "admins",
      "canEdit",
      "canPost",
      "canApprovePosts",
      "coverImage",
      "followerCount",
      "id",
      "isAdmin",
      "isModerator",
      "isApprover",
      "isFollowing",
      "isFavorite",
      "sendNotifications",
      "name",
      "preferences",
      "profileImage",
      "searchCategories",
      "communityUrl"
    )

    /**
     * Keys are read in whatever order the JSON has them, because selectName matches by name. A key
     * seen twice keeps the value read last. When selectName gives any result outside 0..18, the
     * loop stops and the object is built from whatever was collected.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CommunityFragment {
      // Each local starts as null, so a field absent from the JSON stays null in the result.
      var _about: String? = null
      var _admins: List<com.dratebex.api.graphql.fragment.CommunityFragment.Admin?>? = null
      var _canEdit: Boolean? = null
      var _canPost: Boolean? = null
      var _canApprovePosts: Boolean? = null
      var _coverImage: List<com.dratebex.api.graphql.fragment.CommunityFragment.CoverImage?>? = null
      var _followerCount: Int? = null
      var _id: String? = null
      var _isAdmin: Boolean? = null
      var _isModerator: Boolean? = null
      var _isApprover: Boolean? = null
      var _isFollowing: Boolean? = null
      var _isFavorite: Boolean? = null
      var _sendNotifications: Boolean? = null
      var _name: String? = null
      var _preferences: com.dratebex.api.graphql.fragment.CommunityFragment.Preferences? = null
      var _profileImage: List<com.dratebex.api.graphql.fragment.CommunityFragment.ProfileImage?>? = null
      var _searchCategories: List<com.dratebex.api.graphql.fragment.CommunityFragment.SearchCategory?>? = null
      var _communityUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _about = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The wrappers apply from the inside out: each element may be an Admin object or null,
          // and the whole list may be null. For "admins": [null, {…}] the result is a two-element
          // list whose first entry is null; "admins": null gives null.
          1 -> _admins = Admin.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          2 -> _canEdit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _canPost = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _canApprovePosts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _coverImage = CoverImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _followerCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _isAdmin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _isModerator = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> _isApprover = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> _isFollowing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> _isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> _sendNotifications = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the image and category fields, preferences is a single object, so there is no
          // list() layer. obj(true) still buffers the object so the Preferences adapter can rewind
          // over it.
          15 -> _preferences = Preferences.obj(true).nullable().fromJson(reader, customScalarAdapters)
          16 -> _profileImage = ProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          17 -> _searchCategories = SearchCategory.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          18 -> _communityUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Arguments are passed by name, so their order here need not match RESPONSE_NAMES.
      return com.dratebex.api.graphql.fragment.CommunityFragment(
        about = _about,
        admins = _admins,
        canEdit = _canEdit,
        canPost = _canPost,
        canApprovePosts = _canApprovePosts,
        coverImage = _coverImage,
        followerCount = _followerCount,
        id = _id,
        isAdmin = _isAdmin,
        isModerator = _isModerator,
        isApprover = _isApprover,
        isFollowing = _isFollowing,
        isFavorite = _isFavorite,
        sendNotifications = _sendNotifications,
        name = _name,
        preferences = _preferences,
        profileImage = _profileImage,
        searchCategories = _searchCategories,
        communityUrl = _communityUrl
      )
    }

    /**
     * Writes every field, nulls included, in RESPONSE_NAMES order. No beginObject or endObject
     * appears here, so the enclosing JSON object must already be open. Each writer.name call must
     * come right before its value, because the writer pairs a name with the next value written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.CommunityFragment) {
      writer.name("about")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.about)
      writer.name("admins")
      // Uses the same adapter chain as the admins branch in fromJson, so the nesting written here
      // matches what that branch expects to read.
      Admin.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.admins)
      writer.name("canEdit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canEdit)
      writer.name("canPost")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canPost)
      writer.name("canApprovePosts")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canApprovePosts)
      writer.name("coverImage")
      CoverImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.coverImage)
      writer.name("followerCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.followerCount)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isAdmin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
      writer.name("isModerator")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isModerator)
      writer.name("isApprover")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isApprover)
      writer.name("isFollowing")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowing)
      writer.name("isFavorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)
      writer.name("sendNotifications")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sendNotifications)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("preferences")
      Preferences.obj(true).nullable().toJson(writer, customScalarAdapters, value.preferences)
      writer.name("profileImage")
      ProfileImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.profileImage)
      writer.name("searchCategories")
      SearchCategory.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.searchCategories)
      writer.name("communityUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.communityUrl)
    }
  }

  /**
   * Admin, CoverImage, Preferences, ProfileImage and SearchCategory share one pattern. They differ
   * only in the fragment adapter they delegate to and the type they build.
   */
  object Admin : Adapter<com.dratebex.api.graphql.fragment.CommunityFragment.Admin> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    /**
     * Takes two passes over one object. First it scans for __typename; then, after rewind, the
     * follower fragment adapter reads the same object from its start, so both passes see every
     * key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CommunityFragment.Admin {
      // Unlike the top-level fields, __typename is read with the non-null StringAdapter and is
      // required.
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Without rewind, the second adapter would start where the scan stopped and miss keys that
      // came earlier. Rewind works here because the parent buffered this object through obj(true).
      reader.rewind()
      val _followerFragment = FollowerFragmentImpl_ResponseAdapter.FollowerFragment.fromJson(reader, customScalarAdapters)
      // If the JSON has no __typename key, the !! throws NullPointerException. A missing typename
      // therefore fails the whole read instead of yielding null.
      return com.dratebex.api.graphql.fragment.CommunityFragment.Admin(__typename!!, _followerFragment)
    }

    /**
     * Writes into the object that is already open. The follower fragment's fields follow
     * __typename in that same object, not under a nested key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.CommunityFragment.Admin) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FollowerFragmentImpl_ResponseAdapter.FollowerFragment.toJson(writer, customScalarAdapters, value.followerFragment)
    }
  }

  /**
   * Uses the same two-pass read as Admin, but the rest of the object goes to the image fragment
   * adapter. ProfileImage uses that adapter too, so both types hold an ImageFragment.
   */
  object CoverImage : Adapter<com.dratebex.api.graphql.fragment.CommunityFragment.CoverImage> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CommunityFragment.CoverImage {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.CommunityFragment.CoverImage(__typename!!, _imageFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.CommunityFragment.CoverImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Uses the two-pass read like Admin. The second pass goes to the community preferences fragment
   * adapter, and its result is stored together with the typename.
   */
  object Preferences : Adapter<com.dratebex.api.graphql.fragment.CommunityFragment.Preferences> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CommunityFragment.Preferences {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      val _communityPreferencesFragment = CommunityPreferencesFragmentImpl_ResponseAdapter.CommunityPreferencesFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.CommunityFragment.Preferences(__typename!!, _communityPreferencesFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.CommunityFragment.Preferences) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CommunityPreferencesFragmentImpl_ResponseAdapter.CommunityPreferencesFragment.toJson(writer, customScalarAdapters, value.communityPreferencesFragment)
    }
  }

  /**
   * Matches CoverImage apart from the result type, so a change to how one image is read or written
   * needs the same change checked in the other.
   */
  object ProfileImage : Adapter<com.dratebex.api.graphql.fragment.CommunityFragment.ProfileImage> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CommunityFragment.ProfileImage {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.CommunityFragment.ProfileImage(__typename!!, _imageFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.CommunityFragment.ProfileImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Each element of the searchCategories list passes through here. The second pass over each
   * element goes to the community category fragment adapter.
   */
  object SearchCategory : Adapter<com.dratebex.api.graphql.fragment.CommunityFragment.SearchCategory> {
    val RESPONSE_NAMES = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CommunityFragment.SearchCategory {
      var __typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      val _communityCategoryFragment = CommunityCategoryFragmentImpl_ResponseAdapter.CommunityCategoryFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename throws here just as in Admin. Because the list adapter reads each
      // element in turn, one category without a typename fails the read of the whole community.
      return com.dratebex.api.graphql.fragment.CommunityFragment.SearchCategory(__typename!!, _communityCategoryFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.CommunityFragment.SearchCategory) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CommunityCategoryFragmentImpl_ResponseAdapter.CommunityCategoryFragment.toJson(writer, customScalarAdapters, value.communityCategoryFragment)
    }
  }
}
