/*
 * Converts one event summary JSON object to and from the EventSummaryOnlyFragment model through
 * the Apollo Adapter interface. Reading assigns each recognised key to a local nullable variable
 * by its index in RESPONSE_NAMES, then builds the model once the key loop ends. Writing emits all
 * the keys in that same order. Four nested adapters handle reminders, uploads, repeat info and
 * team profile images. Each reads __typename, rewinds, and passes the same JSON object to a
 * separate fragment adapter, so the fragment's fields sit beside __typename rather than under
 * their own key.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


/**
 * Inside this object, unqualified names such as Reminder or Upload resolve to the sibling adapter
 * objects below, not to the model classes. The model classes are always written fully qualified.
 */
object EventSummaryOnlyFragmentImpl_ResponseAdapter {
  /**
   * A stateless singleton, so one instance serves every read and write.
   */
  object EventSummaryOnlyFragment : Adapter<com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment> {
    /**
     * Position is meaningful. selectName returns a name's index in this list, and fromJson's when
     * branches hard-code those indices: "teamId" is index 11, so it lands in _teamId. Inserting or
     * reordering a name without renumbering every branch sends values to the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id",
    "type",
    "timezone",
    "timezoneName",
    "allDay",
    "color",
    "isEditable",
    "startDate",
    "endDate",
    "title",
    "titlePrefix",
    "teamId",
    "teamName",
    "teamType",
    "noEndTime",
    "notes",
    "yesCount",
    "noCount",
    "pendingCount",
    "maybeCount",
    "location",
    "formattedLocation",
    "locationLat",
    "locationLng",
    "reminders",
    "uploads",
    "repeatInfo",
    "teamRoles",
    "teamProfileImage",
    "createdById",
    "allUsersCanViewAttendance",
    "isLargeTeam",
    "attending")

    /**
     * Reads keys until selectName yields an index that no branch handles, then builds the model.
     * It never calls beginObject or endObject, so the caller must already be positioned inside the
     * object. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment {
      // Every local starts as null, so a key missing from the response produces a null property
      // rather than an error. None of this model's top-level properties are required.
      var _id:String? =null
      var _type:String? =null
      var _timezone:String? =null
      var _timezoneName:String? =null
      var _allDay:Boolean? =null
      var _color:String? =null
      var _isEditable:Boolean? =null
      var _startDate:String? =null
      var _endDate:String? =null
      var _title:String? =null
      var _titlePrefix:String? =null
      var _teamId:String? =null
      var _teamName:String? =null
      var _teamType:String? =null
      var _noEndTime:Boolean? =null
      var _notes:String? =null
      var _yesCount:Int? =null
      var _noCount:Int? =null
      var _pendingCount:Int? =null
      var _maybeCount:Int? =null
      var _location:String? =null
      var _formattedLocation:String? =null
      var _locationLat:Double? =null
      var _locationLng:Double? =null
      var _reminders:List<com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.Reminder?>? =null
      var _uploads:List<com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.Upload?>? =null
      var _repeatInfo:com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.RepeatInfo? =null
      var _teamRoles:List<String?>? =null
      var _teamProfileImage:List<com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.TeamProfileImage?>? =null
      var _createdById:String? =null
      var _allUsersCanViewAttendance:Boolean? =null
      var _isLargeTeam:Boolean? =null
      var _attending:String? =null
      // The only exit is the else branch, taken for any result outside 0..32.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _timezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _timezoneName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _allDay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _isEditable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _titlePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _teamName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _teamType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _noEndTime = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> _notes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _yesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          17 -> _noCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          18 -> _pendingCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          19 -> _maybeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          20 -> _location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> _formattedLocation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> _locationLat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          23 -> _locationLng = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Read the chain from right to left. The outer nullable accepts "reminders": null, list
          // reads the array, the inner nullable allows null elements, and obj(true) handles each
          // object. For example, [ {…}, null ] becomes a two-element list whose second entry is
          // null. The obj(true) wrapper buffers the object, which is what lets Reminder's rewind
          // re-read it.
          24 -> _reminders = Reminder.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          25 -> _uploads = Upload.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // A single optional object, so no list step: null gives a null repeatInfo.
          26 -> _repeatInfo = RepeatInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // A list of plain strings with no object wrapper. Both the list and its elements may be
          // null.
          27 -> _teamRoles = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          28 -> _teamProfileImage = TeamProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          29 -> _createdById = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          30 -> _allUsersCanViewAttendance = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          31 -> _isLargeTeam = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          32 -> _attending = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments decouple the model's parameter order from the order in which keys arrived
      // in the JSON.
      return com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment(
        id=_id,
        type=_type,
        timezone=_timezone,
        timezoneName=_timezoneName,
        allDay=_allDay,
        color=_color,
        isEditable=_isEditable,
        startDate=_startDate,
        endDate=_endDate,
        title=_title,
        titlePrefix=_titlePrefix,
        teamId=_teamId,
        teamName=_teamName,
        teamType=_teamType,
        noEndTime=_noEndTime,
        notes=_notes,
        yesCount=_yesCount,
        noCount=_noCount,
        pendingCount=_pendingCount,
        maybeCount=_maybeCount,
        location=_location,
        formattedLocation=_formattedLocation,
        locationLat=_locationLat,
        locationLng=_locationLng,
        reminders=_reminders,
        uploads=_uploads,
        repeatInfo=_repeatInfo,
        teamRoles=_teamRoles,
        teamProfileImage=_teamProfileImage,
        createdById=_createdById,
        allUsersCanViewAttendance=_allUsersCanViewAttendance,
        isLargeTeam=_isLargeTeam,
        attending=_attending
      )
    }

    /**
     * Writes all 33 names in RESPONSE_NAMES order into an object the caller has already opened,
     * since no beginObject or endObject is called here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment,
    ) {
      writer.name("id")
      // Null values are written as explicit JSON null, so every key is always present. A key that
      // was missing on read comes back out as "id": null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("timezone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezone)
      writer.name("timezoneName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.timezoneName)
      writer.name("allDay")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allDay)
      writer.name("color")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.color)
      writer.name("isEditable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEditable)
      writer.name("startDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("titlePrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titlePrefix)
      writer.name("teamId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
      writer.name("teamName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamName)
      writer.name("teamType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamType)
      writer.name("noEndTime")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.noEndTime)
      writer.name("notes")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.notes)
      writer.name("yesCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.yesCount)
      writer.name("noCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.noCount)
      writer.name("pendingCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pendingCount)
      writer.name("maybeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maybeCount)
      writer.name("location")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)
      writer.name("formattedLocation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.formattedLocation)
      writer.name("locationLat")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.locationLat)
      writer.name("locationLng")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.locationLng)
      writer.name("reminders")
      // Each list or object field uses the same adapter chain as in fromJson, so a written value
      // reads back through the same path.
      Reminder.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.reminders)
      writer.name("uploads")
      Upload.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.uploads)
      writer.name("repeatInfo")
      RepeatInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.repeatInfo)
      writer.name("teamRoles")
      // The chain mirrors the read side: a nullable list of nullable strings.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.teamRoles)
      writer.name("teamProfileImage")
      TeamProfileImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.teamProfileImage)
      writer.name("createdById")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdById)
      writer.name("allUsersCanViewAttendance")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.allUsersCanViewAttendance)
      writer.name("isLargeTeam")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLargeTeam)
      writer.name("attending")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.attending)
    }
  }

  /**
   * Reads and writes one team profile image element. Its only own key is __typename; every other
   * field comes from ImageFragmentImpl_ResponseAdapter reading the same JSON object.
   */
  object TeamProfileImage : Adapter<com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.TeamProfileImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.TeamProfileImage {
      var __typename:String? =null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null variant, unlike the nullable adapters used for the
          // parent's fields.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // After the rewind, the image fragment adapter starts again at the beginning of the object,
      // so it sees __typename as well as its own keys. This works only on a reader that supports
      // rewind, which is why the parent wraps this adapter with obj(true).
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,customScalarAdapters)
      // The !! throws if the loop never read a __typename key.
      return com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.TeamProfileImage(
        __typename=__typename!!,
        imageFragment=imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.TeamProfileImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // There is no writer.name call before this delegation, so the image fragment's fields are
      // written flat into the same object, directly after __typename. This matches how fromJson
      // reads them back.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }

  /**
   * Same __typename, rewind and delegate pattern, with EventReminderFragmentImpl_ResponseAdapter
   * supplying the fields.
   */
  object Reminder : Adapter<com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.Reminder> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.Reminder {
      var __typename:String? =null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // This call reads the whole reminder object from its start, so it must come after the
      // rewind. It returns the value passed as eventReminderFragment.
      val eventReminderFragment = EventReminderFragmentImpl_ResponseAdapter.EventReminderFragment.fromJson(reader,customScalarAdapters)
      return com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.Reminder(
        __typename=__typename!!,
        eventReminderFragment=eventReminderFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.Reminder,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the reminder fragment's fields straight into the open object beside __typename.
      EventReminderFragmentImpl_ResponseAdapter.EventReminderFragment.toJson(writer, customScalarAdapters, value.eventReminderFragment)
    }
  }

  /**
   * Same pattern for one upload element, delegating to UploadFragmentImpl_ResponseAdapter after
   * reading __typename.
   */
  object Upload : Adapter<com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.Upload> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.Upload {
      var __typename:String? =null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // This call re-reads the rewound object from its beginning to fill uploadFragment.
      val uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader,customScalarAdapters)
      return com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.Upload(
        __typename=__typename!!,
        uploadFragment=uploadFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.Upload,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters, value.uploadFragment)
    }
  }

  /**
   * Same pattern for the single repeat info object, delegating to
   * EventRepeatFragmentImpl_ResponseAdapter.
   */
  object RepeatInfo : Adapter<com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.RepeatInfo> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.RepeatInfo {
      var __typename:String? =null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // The local is named repeatFragment but is passed as the eventRepeatFragment constructor
      // argument.
      val repeatFragment = EventRepeatFragmentImpl_ResponseAdapter.EventRepeatFragment.fromJson(reader,customScalarAdapters)
      return com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.RepeatInfo(
        __typename=__typename!!,
        eventRepeatFragment=repeatFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment.RepeatInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the repeat fragment's fields into the same object after __typename, mirroring the
      // read side.
      EventRepeatFragmentImpl_ResponseAdapter.EventRepeatFragment.toJson(writer, customScalarAdapters, value.eventRepeatFragment)
    }
  }
}
