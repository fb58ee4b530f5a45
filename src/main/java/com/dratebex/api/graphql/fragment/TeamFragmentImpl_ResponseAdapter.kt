/*
 * Converts the JSON object of a team, as found in a GraphQL response, into a TeamFragment model
 * and writes such a model back to JSON, using the Apollo adapter and JsonReader/JsonWriter APIs.
 * The top-level adapter matches each incoming key to its position in RESPONSE_NAMES, reads the
 * value into a local variable, and builds the model once the reader reports no further match.
 * Image, member, sport and preference entries go to the nested adapters further down. Each of
 * those reads __typename, rewinds the reader, and hands the same object to another fragment
 * adapter, whose result is wrapped with the type name. Writing runs the other way: names and
 * values go out in the RESPONSE_NAMES order, and nested values are written through the same nested
 * adapters.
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
 * Holds one stateless adapter object per model type. The TeamFragment adapter refers to the other
 * nine by their simple names when it builds list and object adapters for its nested fields.
 */
object TeamFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the team object itself; every scalar and nested field of TeamFragment is
   * nullable here, so a missing key never fails this adapter.
   */
  public object TeamFragment : Adapter<com.dratebex.api.graphql.fragment.TeamFragment> {
    /**
     * Builds the team by looping over the object's keys, so the order of keys in the JSON does not
     * matter. A key that appears twice overwrites the earlier value, because each branch simply
     * reassigns its variable. The nested adapters this calls can throw when an element lacks
     * __typename; that failure propagates out of this method.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.TeamFragment {
      // All 34 holders start as null, and a field whose key never arrives is passed to the
      // constructor as null.
      var _id: kotlin.String? = null
      var _name: kotlin.String? = null
      var _type: kotlin.String? = null
      var _about: kotlin.String? = null
      var _canEdit: kotlin.Boolean? = null
      var _canPost: kotlin.Boolean? = null
      var _canTeamChat: kotlin.Boolean? = null
      var _canAddMedia: kotlin.Boolean? = null
      var _viewCalendar: kotlin.Boolean? = null
      var _anyoneCanChat: kotlin.Boolean? = null
      var _canChatAdmin: kotlin.Boolean? = null
      var _postsRequireApproval: kotlin.Boolean? = null
      var _profileImage: kotlin.collections.List<com.dratebex.api.graphql.fragment.TeamFragment.ProfileImage?>? = null
      var _coverImage: kotlin.collections.List<com.dratebex.api.graphql.fragment.TeamFragment.CoverImage?>? = null
      var _coaches: kotlin.collections.List<com.dratebex.api.graphql.fragment.TeamFragment.Coach?>? = null
      var _players: kotlin.collections.List<com.dratebex.api.graphql.fragment.TeamFragment.Player?>? = null
      var _parents: kotlin.collections.List<com.dratebex.api.graphql.fragment.TeamFragment.Parent?>? = null
      var _others: kotlin.collections.List<com.dratebex.api.graphql.fragment.TeamFragment.Other?>? = null
      var _members: kotlin.collections.List<com.dratebex.api.graphql.fragment.TeamFragment.Member?>? = null
      var _admins: kotlin.collections.List<com.dratebex.api.graphql.fragment.TeamFragment.Admin?>? = null
      var _sport: com.dratebex.api.graphql.fragment.TeamFragment.Sport? = null
      var _preferences: com.dratebex.api.graphql.fragment.TeamFragment.Preferences? = null
      var _isAdmin: kotlin.Boolean? = null
      var _isPhotographer: kotlin.Boolean? = null
      var _adminRoles: kotlin.collections.List<String?>? = null
      var _teamHasOwner: kotlin.Boolean? = null
      var _teamUpdatedAt: kotlin.String? = null
      var _isArchived: kotlin.Boolean? = null
      var _calendarColor: kotlin.String? = null
      var _uniqueMembersCount: kotlin.Int? = null
      var _featureAllowed: kotlin.Boolean? = null
      var _activeFeatures: kotlin.collections.List<kotlin.String?>? = null
      var _isLargeTeam: kotlin.Boolean? = null
      var _memberUniqueCount: kotlin.Int? = null
      // Runs until selectName gives an index with no branch below, which lands in the else branch
      // and ends the loop.
      while(true) {
        // The returned index is the key's position in RESPONSE_NAMES. For example, "canEdit" sits
        // at position 4, so the reader returns 4 and branch 4 reads a nullable Boolean into
        // _canEdit. Inserting a name into that list without renumbering these branches would shift
        // every later value into the wrong variable.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _about = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _canEdit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _canPost = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _canTeamChat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _canAddMedia = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> _viewCalendar = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _anyoneCanChat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> _canChatAdmin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> _postsRequireApproval = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads from the inside out: obj(true) reads one element object and asks for
          // it to be buffered, which is what lets ProfileImage.fromJson rewind and read the
          // element twice; the inner nullable allows null elements; list reads the JSON array; the
          // outer nullable allows the whole field to be null. The result matches the
          // List<ProfileImage?>? type of the holder.
          12 -> _profileImage = ProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          13 -> _coverImage = CoverImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Coaches, players, parents, others, members and admins each use their own adapter
          // object, but all six of those adapters delegate the element body to the same
          // TeamMemberFragment adapter.
          14 -> _coaches = Coach.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          15 -> _players = Player.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          16 -> _parents = Parent.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          17 -> _others = Other.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          18 -> _members = Member.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          19 -> _admins = Admin.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Sport and preferences are single objects rather than arrays, so their chains have no
          // list step. They keep obj(true) because their adapters rewind just as the list element
          // adapters do.
          20 -> _sport = Sport.obj(true).nullable().fromJson(reader, customScalarAdapters)
          21 -> _preferences = Preferences.obj(true).nullable().fromJson(reader, customScalarAdapters)
          22 -> _isAdmin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          23 -> _isPhotographer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Roles are read as an array of nullable strings; a null entry inside the array is kept
          // as a null element rather than dropped.
          24 -> _adminRoles = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          25 -> _teamHasOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          26 -> _teamUpdatedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          27 -> _isArchived = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          28 -> _calendarColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read as a nullable Int, so a JSON null gives null rather than a number.
          29 -> _uniqueMembersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          30 -> _featureAllowed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          31 -> _activeFeatures = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          32 -> _isLargeTeam = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Index 33 is the last entry of RESPONSE_NAMES, which holds 34 names; any other index
          // falls through to else.
          33 -> _memberUniqueCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built with named arguments even when some holders are still null. No field is
      // checked for presence here, unlike the __typename checks in the nested adapters.
      return com.dratebex.api.graphql.fragment.TeamFragment(
        id = _id,
        name = _name,
        type = _type,
        about = _about,
        canEdit = _canEdit,
        canPost = _canPost,
        canTeamChat = _canTeamChat,
        canAddMedia = _canAddMedia,
        viewCalendar = _viewCalendar,
        anyoneCanChat = _anyoneCanChat,
        canChatAdmin = _canChatAdmin,
        postsRequireApproval = _postsRequireApproval,
        profileImage = _profileImage,
        coverImage = _coverImage,
        coaches = _coaches,
        players = _players,
        parents = _parents,
        others = _others,
        members = _members,
        admins = _admins,
        sport = _sport,
        preferences = _preferences,
        isAdmin = _isAdmin,
        isPhotographer = _isPhotographer,
        adminRoles = _adminRoles,
        teamHasOwner = _teamHasOwner,
        teamUpdatedAt = _teamUpdatedAt,
        isArchived = _isArchived,
        calendarColor = _calendarColor,
        uniqueMembersCount = _uniqueMembersCount,
        featureAllowed = _featureAllowed,
        activeFeatures = _activeFeatures,
        isLargeTeam = _isLargeTeam,
        memberUniqueCount = _memberUniqueCount
      )
    }

    /**
     * Writes the fields of an object that the caller has already opened. This method never calls
     * beginObject or endObject, so it depends on the caller, for example an obj() wrapper, to
     * start and finish the surrounding object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.TeamFragment
    ) {
      // Fields go out in the same order as RESPONSE_NAMES and under the same key strings. A key is
      // written even when its value is null, so the output always carries all 34 keys.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("about")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.about)

      writer.name("canEdit")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canEdit)

      writer.name("canPost")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canPost)

      writer.name("canTeamChat")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canTeamChat)

      writer.name("canAddMedia")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canAddMedia)

      writer.name("viewCalendar")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.viewCalendar)

      writer.name("anyoneCanChat")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.anyoneCanChat)

      writer.name("canChatAdmin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canChatAdmin)

      writer.name("postsRequireApproval")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.postsRequireApproval)

      writer.name("profileImage")
      // The writer uses the same adapter chain as the reader, so a null list, a list with null
      // elements and a list of image objects keep their shape when written.
      ProfileImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.profileImage)

      writer.name("coverImage")
      CoverImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.coverImage)

      writer.name("coaches")
      Coach.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.coaches)

      writer.name("players")
      Player.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.players)

      writer.name("parents")
      Parent.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.parents)

      writer.name("others")
      Other.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.others)

      writer.name("members")
      Member.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.members)

      writer.name("admins")
      Admin.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.admins)

      writer.name("sport")
      // A null sport is written as a JSON null through the nullable step; otherwise obj writes the
      // object braces around the Sport adapter's fields.
      Sport.obj(true).nullable().toJson(writer, customScalarAdapters, value.sport)

      writer.name("preferences")
      Preferences.obj(true).nullable().toJson(writer, customScalarAdapters, value.preferences)

      writer.name("isAdmin")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)

      writer.name("isPhotographer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPhotographer)

      writer.name("adminRoles")
      // Uses the same string-list chain as the reader, so null entries in the roles list are
      // written as JSON nulls in place.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.adminRoles)

      writer.name("teamHasOwner")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.teamHasOwner)

      writer.name("teamUpdatedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamUpdatedAt)

      writer.name("isArchived")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isArchived)

      writer.name("calendarColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.calendarColor)

      writer.name("uniqueMembersCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.uniqueMembersCount)

      writer.name("featureAllowed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.featureAllowed)

      writer.name("activeFeatures")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.activeFeatures)

      writer.name("isLargeTeam")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLargeTeam)

      writer.name("memberUniqueCount")
      // This is the last key written, which matches its position as the last entry of
      // RESPONSE_NAMES.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.memberUniqueCount)
    }

    /**
     * The position of each name here is the branch number in fromJson. Adding a field means adding
     * its name here, a branch with the matching index, and a write in toJson, or reading and
     * writing will disagree.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "type", "about", "canEdit", "canPost", "canTeamChat", "canAddMedia", "viewCalendar", "anyoneCanChat", "canChatAdmin", "postsRequireApproval", "profileImage", "coverImage", "coaches", "players", "parents", "others", "members", "admins", "sport", "preferences", "isAdmin", "isPhotographer", "adminRoles", "teamHasOwner", "teamUpdatedAt", "isArchived", "calendarColor", "uniqueMembersCount", "featureAllowed", "activeFeatures", "isLargeTeam", "memberUniqueCount")
  }

  /**
   * Reads one profile image element. It keeps only __typename itself and leaves every other field
   * of the object to the image fragment adapter.
   */
  public object ProfileImage : Adapter<com.dratebex.api.graphql.fragment.TeamFragment.ProfileImage> {
    /**
     * Only __typename is matched by this adapter, so selectName can return 0 for it and nothing
     * else.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Needs a reader that can rewind, which the buffered obj(true) wrapper used by the
     * TeamFragment adapter is meant to provide. The method reads the object twice: once for the
     * type name and once, from the start, for the fragment fields.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.TeamFragment.ProfileImage {
      var __typename: String? = null

      // Keeps reading while the reader reports __typename, index 0. Any other result ends the
      // scan. If __typename appears twice, the later value wins.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      // After the rewind, the image fragment adapter sees the whole object, including __typename
      // and the fields this adapter did not read.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      // The !! throws a NullPointerException when no __typename was read, so an element without it
      // aborts the whole team parse rather than yielding a null element.
      return com.dratebex.api.graphql.fragment.TeamFragment.ProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    /**
     * Writes __typename and then lets the image fragment adapter write its own fields into the
     * same JSON object, with no nested object in between, which mirrors how fromJson reads both
     * parts from one object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.TeamFragment.ProfileImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Reads cover image elements in exactly the same way as ProfileImage, and ends up with the same
   * image fragment type inside a different wrapper class.
   */
  public object CoverImage : Adapter<com.dratebex.api.graphql.fragment.TeamFragment.CoverImage> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass read as ProfileImage.fromJson: collect __typename, rewind, then let the image
     * fragment adapter parse the full object.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.TeamFragment.CoverImage {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      // The !! on __typename throws for an element without a type name, aborting the parse as in
      // ProfileImage.
      return com.dratebex.api.graphql.fragment.TeamFragment.CoverImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    /**
     * Writes __typename and the image fragment fields side by side in one object, as
     * ProfileImage.toJson does.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.TeamFragment.CoverImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Reads one coach element as a type name plus a team member fragment. Player, Parent, Other,
   * Member and Admin use the same steps and differ only in the model class they return.
   */
  public object Coach : Adapter<com.dratebex.api.graphql.fragment.TeamFragment.Coach> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename first, then rewinds so the team member fragment adapter can read the same
     * object from its first key.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.TeamFragment.Coach {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      val teamMemberFragment = TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.fromJson(reader, customScalarAdapters)
      // The team member fragment is stored whole inside the Coach wrapper; this adapter does not
      // look at the member's fields itself.
      return com.dratebex.api.graphql.fragment.TeamFragment.Coach(
        __typename = __typename!!,
        teamMemberFragment = teamMemberFragment
      )
    }

    /**
     * Writes __typename, then the member fragment's fields directly into the same object, so the
     * written shape matches what fromJson expects to read back.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.TeamFragment.Coach
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.toJson(writer, customScalarAdapters, value.teamMemberFragment)
    }
  }

  /**
   * Reads elements of the players array; the body is the same as Coach, and only the wrapper type
   * built differs.
   */
  public object Player : Adapter<com.dratebex.api.graphql.fragment.TeamFragment.Player> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.TeamFragment.Player {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      val teamMemberFragment = TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.fromJson(reader, customScalarAdapters)
      // Throws through !! when __typename was never read, like every wrapper adapter in this
      // object.
      return com.dratebex.api.graphql.fragment.TeamFragment.Player(
        __typename = __typename!!,
        teamMemberFragment = teamMemberFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.TeamFragment.Player
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.toJson(writer, customScalarAdapters, value.teamMemberFragment)
    }
  }

  /**
   * Reads elements of the parents array through the shared team member fragment adapter, after
   * capturing __typename.
   */
  public object Parent : Adapter<com.dratebex.api.graphql.fragment.TeamFragment.Parent> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.TeamFragment.Parent {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      val teamMemberFragment = TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.TeamFragment.Parent(
        __typename = __typename!!,
        teamMemberFragment = teamMemberFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.TeamFragment.Parent
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.toJson(writer, customScalarAdapters, value.teamMemberFragment)
    }
  }

  /**
   * Reads elements of the others array through the same type-name, rewind and member-fragment
   * steps as Coach.
   */
  public object Other : Adapter<com.dratebex.api.graphql.fragment.TeamFragment.Other> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.TeamFragment.Other {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      val teamMemberFragment = TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.TeamFragment.Other(
        __typename = __typename!!,
        teamMemberFragment = teamMemberFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.TeamFragment.Other
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.toJson(writer, customScalarAdapters, value.teamMemberFragment)
    }
  }

  /**
   * Reads elements of the members array, which uses the same member fragment adapter as the five
   * role-specific arrays above.
   */
  public object Member : Adapter<com.dratebex.api.graphql.fragment.TeamFragment.Member> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.TeamFragment.Member {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      val teamMemberFragment = TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.TeamFragment.Member(
        __typename = __typename!!,
        teamMemberFragment = teamMemberFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.TeamFragment.Member
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.toJson(writer, customScalarAdapters, value.teamMemberFragment)
    }
  }

  /**
   * Reads elements of the admins array; this is separate from adminRoles, which the TeamFragment
   * adapter reads as plain strings.
   */
  public object Admin : Adapter<com.dratebex.api.graphql.fragment.TeamFragment.Admin> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.TeamFragment.Admin {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      val teamMemberFragment = TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.TeamFragment.Admin(
        __typename = __typename!!,
        teamMemberFragment = teamMemberFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.TeamFragment.Admin
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeamMemberFragmentImpl_ResponseAdapter.TeamMemberFragment.toJson(writer, customScalarAdapters, value.teamMemberFragment)
    }
  }

  /**
   * Reads the single sport object of a team and hands its fields to the sport fragment adapter. It
   * is used without a list step, so at most one Sport is produced per team.
   */
  public object Sport : Adapter<com.dratebex.api.graphql.fragment.TeamFragment.Sport> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.TeamFragment.Sport {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      // The rewind just above lets the sport fragment adapter start again at the object's first
      // key instead of where the __typename scan stopped.
      val sportFragment = SportFragmentImpl_ResponseAdapter.SportFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.TeamFragment.Sport(
        __typename = __typename!!,
        sportFragment = sportFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.TeamFragment.Sport
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SportFragmentImpl_ResponseAdapter.SportFragment.toJson(writer, customScalarAdapters, value.sportFragment)
    }
  }

  /**
   * Reads the team's preferences object. It follows the same type-name and rewind steps as the
   * other nested adapters and delegates the fields to the team preferences fragment adapter.
   */
  public object Preferences : Adapter<com.dratebex.api.graphql.fragment.TeamFragment.Preferences> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.TeamFragment.Preferences {
      var __typename: String? = null

      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewind so the fragment adapter reads the same object from its start
      reader.rewind()
      // The preferences fragment adapter receives the rewound reader and parses the whole object,
      // including keys this adapter skipped.
      val teamPreferencesFragment = TeamPreferencesFragmentImpl_ResponseAdapter.TeamPreferencesFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.TeamFragment.Preferences(
        __typename = __typename!!,
        teamPreferencesFragment = teamPreferencesFragment
      )
    }

    /**
     * Writes __typename followed by the preference fragment fields into the object that obj() has
     * already opened.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.TeamFragment.Preferences
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      TeamPreferencesFragmentImpl_ResponseAdapter.TeamPreferencesFragment.toJson(writer, customScalarAdapters, value.teamPreferencesFragment)
    }
  }
}
