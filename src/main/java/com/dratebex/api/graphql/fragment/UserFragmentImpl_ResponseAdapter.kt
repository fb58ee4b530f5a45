/*
 * Converts a user object in a GraphQL response to and from the UserFragment model, with one
 * adapter object per nested type. UserFragment.fromJson reads the response object field by field.
 * It hands each nested object to Location, Device, ProfileImage, LoginMethod or Preferences, each
 * wrapped with obj(true), which buffers that object so it can be read a second time. Each nested
 * adapter first reads __typename, then rewinds and lets a separate fragment adapter parse the same
 * object from its start, so both results come from one JSON object. toJson mirrors this: it writes
 * name/value pairs into an object that the wrapping adapter opens and closes, and the nested
 * fragment adds its own fields to that same object.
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
 * The annotation only silences the name-shadowing and unused-anonymous-parameter warnings for the
 * objects below; it does not change how any adapter behaves.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
internal object UserFragmentImpl_ResponseAdapter {
  /**
   * Builds a Location from a __typename plus a LocationFragment parsed from the same JSON fields.
   * It relies on rewind, so it is only used through obj(true), as UserFragment does for the
   * location field.
   */
  object Location : Adapter<com.dratebex.api.graphql.fragment.UserFragment.Location> {
    /**
     * Only __typename is read in the first pass. selectName skips every other name in the object
     * here, and the fragment adapter reads those names after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UserFragment.Location {
      // If the object has no __typename field this stays null, and the !! in the constructor call
      // below then throws a NullPointerException.
      var __typename: String? = null
      var locationFragment: LocationFragment? = null
      // selectName returns 0 when the next name is __typename. It returns an index outside the
      // list once the object has no further listed name, which takes the else branch and ends the
      // loop.
      while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
      }
      }

      // The fragment reads its fields from the start of the same object
      reader.rewind()
      // After the rewind the fragment adapter sees every field of the object, __typename included,
      // so both values describe the same JSON object.
      locationFragment = LocationFragmentImpl_ResponseAdapter.LocationFragment.fromJson(reader,
          customScalarAdapters)
      return com.dratebex.api.graphql.fragment.UserFragment.Location(
        __typename = __typename!!,
        locationFragment = locationFragment!!
      )
    }

    /**
     * Writes only name/value pairs. The obj wrapper begins and ends the surrounding object, and
     * the fragment adapter then appends its own fields to that same object. The output is
     * therefore one flat object, not an object nested inside another.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.UserFragment.Location
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LocationFragmentImpl_ResponseAdapter.LocationFragment.toJson(writer, customScalarAdapters,
          value.locationFragment)
    }
  }

  /**
   * Has the same two-pass shape as Location, pairing __typename with a UserDeviceFragment.
   * UserFragment applies it to each non-null element of the devices array.
   */
  object Device : Adapter<com.dratebex.api.graphql.fragment.UserFragment.Device> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UserFragment.Device {
      // A missing __typename makes the !! below throw, just as in Location.
      var __typename: String? = null
      var userDeviceFragment: UserDeviceFragment? = null
      while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
      }
      }

      // The fragment reads its fields from the start of the same object
      reader.rewind()
      // Rewinding before this call is required. Without it, the fragment adapter would start
      // reading at the end of the object and find none of its fields.
      userDeviceFragment = UserDeviceFragmentImpl_ResponseAdapter.UserDeviceFragment.fromJson(reader,
          customScalarAdapters)
      return com.dratebex.api.graphql.fragment.UserFragment.Device(
        __typename = __typename!!,
        userDeviceFragment = userDeviceFragment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.UserFragment.Device
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserDeviceFragmentImpl_ResponseAdapter.UserDeviceFragment.toJson(writer, customScalarAdapters,
          value.userDeviceFragment)
    }
  }

  /**
   * Has the same two-pass shape, applied to each non-null element of the profileImage array. After
   * the rewind, ImageFragment parses the buffered object.
   */
  object ProfileImage : Adapter<com.dratebex.api.graphql.fragment.UserFragment.ProfileImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UserFragment.ProfileImage {
      var __typename: String? = null
      var imageFragment: ImageFragment? = null
      while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
      }
      }

      // The fragment reads its fields from the start of the same object
      reader.rewind()
      // The image fragment reads the whole buffered object again from its first field.
      imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)
      return com.dratebex.api.graphql.fragment.UserFragment.ProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.UserFragment.ProfileImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * Has the same two-pass shape, applied to each non-null element of the loginMethod array, with
   * LoginMethodFragment parsing the buffered object.
   */
  object LoginMethod : Adapter<com.dratebex.api.graphql.fragment.UserFragment.LoginMethod> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UserFragment.LoginMethod {
      var __typename: String? = null
      var loginMethodFragment: LoginMethodFragment? = null
      while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
      }
      }

      // The fragment reads its fields from the start of the same object
      reader.rewind()
      // Without the rewind just above, this call would start at the end of the object.
      loginMethodFragment = LoginMethodFragmentImpl_ResponseAdapter.LoginMethodFragment.fromJson(reader,
          customScalarAdapters)
      return com.dratebex.api.graphql.fragment.UserFragment.LoginMethod(
        __typename = __typename!!,
        loginMethodFragment = loginMethodFragment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.UserFragment.LoginMethod
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LoginMethodFragmentImpl_ResponseAdapter.LoginMethodFragment.toJson(writer, customScalarAdapters,
          value.loginMethodFragment)
    }
  }

  /**
   * Has the same two-pass shape as Location. Unlike Device, ProfileImage and LoginMethod, it reads
   * a single object rather than list elements.
   */
  object Preferences : Adapter<com.dratebex.api.graphql.fragment.UserFragment.Preferences> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UserFragment.Preferences {
      var __typename: String? = null
      var preferenceFragment: PreferenceFragment? = null
      while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      else -> break
      }
      }

      // The fragment reads its fields from the start of the same object
      reader.rewind()
      // The preference fragment gets the whole buffered object, __typename included.
      preferenceFragment = PreferenceFragmentImpl_ResponseAdapter.PreferenceFragment.fromJson(reader,
          customScalarAdapters)
      return com.dratebex.api.graphql.fragment.UserFragment.Preferences(
        __typename = __typename!!,
        preferenceFragment = preferenceFragment!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.UserFragment.Preferences
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PreferenceFragmentImpl_ResponseAdapter.PreferenceFragment.toJson(writer, customScalarAdapters,
          value.preferenceFragment)
    }
  }

  /**
   * @param friendStatus 친구 상태
   *
   * @param isActive 계정이 활성화 되어 있는가
   *
   * @param email 이메일
   *
   * @param phoneNumber 휴대전화 번호
   *
   * @param loginMethod 회원 아이디 목록
   *
   * @param phoneNumberCountryCode 국가코드
   *
   * @param phoneNumberDialCode 국가번호
   *
   * @param location 위치 or 주소
   *
   * @param timezone 표준 시간대
   */
  object UserFragment : Adapter<com.dratebex.api.graphql.fragment.UserFragment> {
    /**
     * Order matters here. selectName returns a name's position in this list, and the when branches
     * in fromJson are keyed by those positions: "email" is at index 8, so branch 8 stores it.
     * Inserting or removing a name shifts every later index, so the branches must be renumbered to
     * match.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "fullName",
        "profileImage", "friendStatus", "isActive", "devices", "email", "phoneNumber",
        "phoneNumberCountryCode", "phoneNumberDialCode", "loginMethod", "emailTokenValid", "smsTokenValid",
        "notifyToken", "chatUserToken", "about", "location", "gender", "birthday", "timezone",
        "preferences", "privacy", "isGoogle", "isAnnouncer", "isTeamCreationRestricted",
        "isContactCreationRestricted", "badges")

    /**
     * Every field in this model is nullable. A name absent from the response leaves its variable
     * null, and unlisted names are skipped, so unlike the nested adapters this one does not throw
     * for a missing field.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UserFragment {
      // All 29 variables start as null and are only set when their name appears in the response.
      var id: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var fullName: String? = null
      var profileImage: List<com.dratebex.api.graphql.fragment.UserFragment.ProfileImage?>? = null
      var friendStatus: String? = null
      var isActive: Boolean? = null
      var devices: List<com.dratebex.api.graphql.fragment.UserFragment.Device?>? = null
      var email: String? = null
      var phoneNumber: String? = null
      var phoneNumberCountryCode: String? = null
      var phoneNumberDialCode: String? = null
      var loginMethod: List<com.dratebex.api.graphql.fragment.UserFragment.LoginMethod?>? = null
      var emailTokenValid: Boolean? = null
      var smsTokenValid: Boolean? = null
      var notifyToken: String? = null
      var chatUserToken: String? = null
      var about: String? = null
      var location: com.dratebex.api.graphql.fragment.UserFragment.Location? = null
      var gender: String? = null
      var birthday: String? = null
      var timezone: String? = null
      var preferences: com.dratebex.api.graphql.fragment.UserFragment.Preferences? = null
      var privacy: String? = null
      var isGoogle: Boolean? = null
      var isAnnouncer: Boolean? = null
      var isTeamCreationRestricted: Boolean? = null
      var isContactCreationRestricted: Boolean? = null
      var badges: List<String?>? = null
      // Names are handled in whatever order the response gives them. If a name appears twice, the
      // later value overwrites the earlier one.
      while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
      // id is read as a nullable string, so a JSON null and an absent field both leave it null.
      0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      3 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      // Read the adapter chain from the inside out. obj(true) buffers one image object, nullable()
      // allows a null element, list() reads a JSON array, and the outer nullable() allows the
      // whole field to be null. For example, an array holding a null and then an object gives a
      // two-element list whose first entry is null, while a JSON null gives a null list.
      4 -> profileImage = ProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
      5 -> friendStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      6 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
      // This is the same chain as profileImage, so an empty array yields an empty list, not null.
      7 -> devices = Device.obj(true).nullable().list().nullable()
          .fromJson(reader, customScalarAdapters)
      8 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      9 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      10 -> phoneNumberCountryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      11 -> phoneNumberDialCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      // Each non-null array element goes through the buffered LoginMethod adapter, which needs
      // that buffering for its rewind.
      12 -> loginMethod = LoginMethod.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
      13 -> emailTokenValid = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
      14 -> smsTokenValid = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
      15 -> notifyToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      16 -> chatUserToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      17 -> about = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      // location is a single object, so only obj(true).nullable() is applied. The buffering is
      // needed because the Location adapter rewinds to re-read the object.
      18 -> location = Location.obj(true).nullable().fromJson(reader,
          customScalarAdapters)
      19 -> gender = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      20 -> birthday = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      21 -> timezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      // Like location, preferences is one buffered object or null.
      22 -> preferences = Preferences.obj(true).nullable().fromJson(reader,
          customScalarAdapters)
      23 -> privacy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
      24 -> isGoogle = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
      25 -> isAnnouncer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
      26 -> isTeamCreationRestricted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
      27 -> isContactCreationRestricted = NullableBooleanAdapter.fromJson(reader,
          customScalarAdapters)
      // badges holds plain strings, so it needs no obj wrapper or buffering. A null inside the
      // array becomes a null entry in the list.
      28 -> badges = NullableStringAdapter.list().nullable().fromJson(reader,
          customScalarAdapters)
      else -> break
      }
      }
      // Every value is passed through unchanged, nulls included; nothing is defaulted or checked
      // here.
      return com.dratebex.api.graphql.fragment.UserFragment(
        id = id,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        profileImage = profileImage,
        friendStatus = friendStatus,
        isActive = isActive,
        devices = devices,
        email = email,
        phoneNumber = phoneNumber,
        phoneNumberCountryCode = phoneNumberCountryCode,
        phoneNumberDialCode = phoneNumberDialCode,
        loginMethod = loginMethod,
        emailTokenValid = emailTokenValid,
        smsTokenValid = smsTokenValid,
        notifyToken = notifyToken,
        chatUserToken = chatUserToken,
        about = about,
        location = location,
        gender = gender,
        birthday = birthday,
        timezone = timezone,
        preferences = preferences,
        privacy = privacy,
        isGoogle = isGoogle,
        isAnnouncer = isAnnouncer,
        isTeamCreationRestricted = isTeamCreationRestricted,
        isContactCreationRestricted = isContactCreationRestricted,
        badges = badges
      )
    }

    /**
     * Writes all 29 fields in RESPONSE_NAMES order. A null field is still written as its name
     * followed by a JSON null rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.UserFragment
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("fullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("profileImage")
      // The adapter chain used when reading is reused here. A null list becomes a JSON null, a
      // null element becomes a null array entry, and obj(true) wraps each remaining element in its
      // own object.
      ProfileImage.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.profileImage)
      writer.name("friendStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendStatus)
      writer.name("isActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("devices")
      // Each device element is written as one object holding __typename followed by the device
      // fragment's fields.
      Device.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.devices)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("phoneNumberCountryCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumberCountryCode)
      writer.name("phoneNumberDialCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumberDialCode)
      writer.name("loginMethod")
      LoginMethod.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.loginMethod)
      writer.name("emailTokenValid")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.emailTokenValid)
      writer.name("smsTokenValid")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.smsTokenValid)
      writer.name("notifyToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.notifyToken)
      writer.name("chatUserToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatUserToken)
      writer.name("about")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.about)
      writer.name("location")
      // Location is written as one object or as a JSON null, matching the obj(true).nullable()
      // chain used when reading.
      Location.obj(true).nullable().toJson(writer, customScalarAdapters, value.location)
      writer.name("gender")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gender)
      writer.name("birthday")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.birthday)
      writer.name("timezone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezone)
      writer.name("preferences")
      // Preferences is written the same way as location: one object or a JSON null.
      Preferences.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.preferences)
      writer.name("privacy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.privacy)
      writer.name("isGoogle")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isGoogle)
      writer.name("isAnnouncer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAnnouncer)
      writer.name("isTeamCreationRestricted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeamCreationRestricted)
      writer.name("isContactCreationRestricted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isContactCreationRestricted)
      writer.name("badges")
      // badges is written as an array of strings and nulls, or as a JSON null. This method does
      // not close the object; the caller that began it does.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.badges)
    }
  }
}
