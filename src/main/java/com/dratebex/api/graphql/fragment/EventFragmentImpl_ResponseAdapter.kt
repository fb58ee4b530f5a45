/*
 * Converts the EventFragment GraphQL model to and from JSON through Apollo's Adapter interface.
 * The EventFragment adapter reads up to 34 flat fields by matching each key against RESPONSE_NAMES
 * and dispatching on its index, then builds the model in one constructor call. Its toJson writes
 * the same keys back in the same fixed order. Five nested adapters handle the object-valued
 * fields: each reads __typename, rewinds the reader and hands the whole object to another
 * fragment's adapter, and when writing puts __typename first and lets that adapter add its fields
 * to the same JSON object. No state is kept between calls.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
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
 * Holds one adapter object per model type. Each one's only property is an immutable RESPONSE_NAMES
 * list, so one instance serves every parse.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST")
object EventFragmentImpl_ResponseAdapter {

  /**
   * Top-level adapter for EventFragment. The list and object fields reach the sibling adapters
   * below through obj(true), which buffers each element so that their rewind() calls have
   * something to go back to.
   */
  object EventFragment : Adapter<com.dratebex.api.graphql.fragment.EventFragment> {
    /**
     * Reads the keys of the current JSON object in whatever order they arrive. It neither opens
     * nor closes the object, so the caller must already have the reader positioned inside it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.EventFragment {
      // Every local starts as null, so a key missing from the response leaves the matching
      // constructor argument null instead of failing. None of the 34 fields is required.
      var id: String? = null
      var type: String? = null
      var timezone: String? = null
      var timezoneName: String? = null
      var allDay: Boolean? = null
      var color: String? = null
      var isEditable: Boolean? = null
      var startDate: String? = null
      var endDate: String? = null
      var title: String? = null
      var titlePrefix: String? = null
      var teamId: String? = null
      var teamName: String? = null
      var teamType: String? = null
      var noEndTime: Boolean? = null
      var notes: String? = null
      var yesCount: Int? = null
      var noCount: Int? = null
      var pendingCount: Int? = null
      var maybeCount: Int? = null
      var location: String? = null
      var formattedLocation: String? = null
      var locationLat: Double? = null
      var locationLng: Double? = null
      var reminders: List<com.dratebex.api.graphql.fragment.EventFragment.Reminder?>? = null
      var uploads: List<com.dratebex.api.graphql.fragment.EventFragment.Upload?>? = null
      var members: List<com.dratebex.api.graphql.fragment.EventFragment.Member?>? = null
      var repeatInfo: com.dratebex.api.graphql.fragment.EventFragment.RepeatInfo? = null
      var teamRoles: List<String?>? = null
      var teamProfileImage: List<com.dratebex.api.graphql.fragment.EventFragment.TeamProfileImage?>? = null
      var createdById: String? = null
      var allUsersCanViewAttendance: Boolean? = null
      var isLargeTeam: Boolean? = null
      var attending: String? = null
      // Each pass reads one value. If a key appears twice it is read twice and the later value
      // wins, because the branch simply reassigns the local.
      while(true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, so each branch
        // number must equal that key's index: "yesCount" sits at position 16 and lands in branch
        // 16. Any other result goes to else and ends the loop. Example: {"title":"A","yesCount":3}
        // gives 9 and then 16, so title is "A", yesCount is 3 and the other 32 fields stay null.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> timezone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> timezoneName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> allDay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> color = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> isEditable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> titlePrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> teamName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> teamType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> noEndTime = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> notes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> yesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          17 -> noCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          18 -> pendingCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          19 -> maybeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          20 -> location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> formattedLocation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          22 -> locationLat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          23 -> locationLng = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads from the inside out. obj(true) parses one Reminder object, the first
          // nullable() allows a null element, list() reads a JSON array of them, and the outer
          // nullable() allows the whole field to be null. So [null, {...}] becomes a two-item list
          // whose first item is null.
          24 -> reminders = Reminder.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          25 -> uploads = Upload.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          26 -> members = Member.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // RepeatInfo is a single object rather than an array, so the chain has no list() step. A
          // JSON null here gives a null repeatInfo.
          27 -> repeatInfo = RepeatInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Because of type erasure the cast is checked only as a List at runtime. It restates the
          // element type as nullable String and does not inspect the elements.
          28 -> teamRoles = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters) as List<String?>?
          29 -> teamProfileImage = TeamProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          30 -> createdById = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          31 -> allUsersCanViewAttendance = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          32 -> isLargeTeam = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          33 -> attending = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each local is passed straight through by name. The model therefore holds exactly what was
      // read, with null for every key that was missing or JSON null.
      return com.dratebex.api.graphql.fragment.EventFragment(
        id = id,
        type = type,
        timezone = timezone,
        timezoneName = timezoneName,
        allDay = allDay,
        color = color,
        isEditable = isEditable,
        startDate = startDate,
        endDate = endDate,
        title = title,
        titlePrefix = titlePrefix,
        teamId = teamId,
        teamName = teamName,
        teamType = teamType,
        noEndTime = noEndTime,
        notes = notes,
        yesCount = yesCount,
        noCount = noCount,
        pendingCount = pendingCount,
        maybeCount = maybeCount,
        location = location,
        formattedLocation = formattedLocation,
        locationLat = locationLat,
        locationLng = locationLng,
        reminders = reminders,
        uploads = uploads,
        members = members,
        repeatInfo = repeatInfo,
        teamRoles = teamRoles,
        teamProfileImage = teamProfileImage,
        createdById = createdById,
        allUsersCanViewAttendance = allUsersCanViewAttendance,
        isLargeTeam = isLargeTeam,
        attending = attending
      )
    }

    /**
     * Writes the 34 name/value pairs in RESPONSE_NAMES order without opening or closing an object,
     * so the caller must already have begun one. Null values are written as JSON null rather than
     * skipped, so every key is always present in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.EventFragment) {
      writer.name("id")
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
      // Writing uses the same adapter chains as reading. A null list is written as null, a null
      // element inside a list is written as null, and each non-null element gets its own JSON
      // object from obj().
      writer.name("reminders")
      Reminder.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.reminders)
      writer.name("uploads")
      Upload.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.uploads)
      writer.name("members")
      Member.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.members)
      writer.name("repeatInfo")
      RepeatInfo.obj(true).nullable().toJson(writer, customScalarAdapters, value.repeatInfo)
      writer.name("teamRoles")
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

    /**
     * The order of this list fixes the branch numbers in fromJson. Inserting or moving a name
     * without renumbering those branches would store values in the wrong fields. toJson writes the
     * keys in this same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "timezone", "timezoneName",
        "allDay", "color", "isEditable", "startDate", "endDate", "title", "titlePrefix", "teamId",
        "teamName", "teamType", "noEndTime", "notes", "yesCount", "noCount", "pendingCount",
        "maybeCount", "location", "formattedLocation", "locationLat", "locationLng", "reminders",
        "uploads", "members", "repeatInfo", "teamRoles", "teamProfileImage", "createdById",
        "allUsersCanViewAttendance", "isLargeTeam", "attending")
  }

  /**
   * Adapter for one reminder entry. The model keeps only __typename itself and puts every other
   * field into an EventReminderFragment, which that fragment's adapter builds from the same JSON
   * object.
   */
  object Reminder : Adapter<com.dratebex.api.graphql.fragment.EventFragment.Reminder> {
    /**
     * Reads the object in two passes. The first pass only picks out __typename: with a one-name
     * RESPONSE_NAMES list, 0 is the only possible match, and anything else ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.EventFragment.Reminder {
      var __typename: String? = null
      // Once this loop ends, the reader has gone past the keys of the object. That is why the
      // second pass cannot start without the rewind below.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it whole
      reader.rewind()
      // The fragment adapter sees the full object, __typename included, and reads whichever keys
      // it needs.
      val eventReminderFragment = EventReminderFragmentImpl_ResponseAdapter.EventReminderFragment.fromJson(reader,
          customScalarAdapters)
      // The !! throws a NullPointerException when the object had no __typename key. A reminder
      // without one therefore aborts the parse instead of producing a partial object.
      return com.dratebex.api.graphql.fragment.EventFragment.Reminder(
        __typename = __typename!!,
        eventReminderFragment = eventReminderFragment
      )
    }

    /**
     * Writes __typename first and then lets the fragment adapter append its own pairs. Both end up
     * as keys of the one JSON object opened by the enclosing obj() adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.EventFragment.Reminder) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventReminderFragmentImpl_ResponseAdapter.EventReminderFragment.toJson(writer, customScalarAdapters, value.eventReminderFragment)
    }

    /**
     * Only __typename is matched in the first pass. Every other key is left for the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Same two-pass shape as Reminder. The rest of each upload object goes to UploadFragment's
   * adapter.
   */
  object Upload : Adapter<com.dratebex.api.graphql.fragment.EventFragment.Upload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.EventFragment.Upload {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it whole
      reader.rewind()
      val uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader,
          customScalarAdapters)
      // As with Reminder, a missing __typename throws here for any upload element.
      return com.dratebex.api.graphql.fragment.EventFragment.Upload(
        __typename = __typename!!,
        uploadFragment = uploadFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.EventFragment.Upload) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters, value.uploadFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Member follows the same pattern: each element of the members array is split into __typename
   * and an EventMemberFragment.
   */
  object Member : Adapter<com.dratebex.api.graphql.fragment.EventFragment.Member> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.EventFragment.Member {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it whole
      reader.rewind()
      val eventMemberFragment = EventMemberFragmentImpl_ResponseAdapter.EventMemberFragment.fromJson(reader,
          customScalarAdapters)
      return com.dratebex.api.graphql.fragment.EventFragment.Member(
        __typename = __typename!!,
        eventMemberFragment = eventMemberFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.EventFragment.Member) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventMemberFragmentImpl_ResponseAdapter.EventMemberFragment.toJson(writer, customScalarAdapters, value.eventMemberFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * RepeatInfo uses the same pattern, but it is read at most once per event rather than per array
   * element, because EventFragment reads it with obj(true).nullable() and no list().
   */
  object RepeatInfo : Adapter<com.dratebex.api.graphql.fragment.EventFragment.RepeatInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.EventFragment.RepeatInfo {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it whole
      reader.rewind()
      // EventRepeatFragment's adapter reads the rewound object starting from its first key.
      val eventRepeatFragment = EventRepeatFragmentImpl_ResponseAdapter.EventRepeatFragment.fromJson(reader,
          customScalarAdapters)
      return com.dratebex.api.graphql.fragment.EventFragment.RepeatInfo(
        __typename = __typename!!,
        eventRepeatFragment = eventRepeatFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.EventFragment.RepeatInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EventRepeatFragmentImpl_ResponseAdapter.EventRepeatFragment.toJson(writer, customScalarAdapters, value.eventRepeatFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * TeamProfileImage uses the same pattern, with ImageFragment holding the image fields.
   * EventFragment reads these as an array, so each element passes through here once.
   */
  object TeamProfileImage : Adapter<com.dratebex.api.graphql.fragment.EventFragment.TeamProfileImage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.EventFragment.TeamProfileImage {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it whole
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)
      return com.dratebex.api.graphql.fragment.EventFragment.TeamProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    /**
     * The image fragment's pairs are written after __typename into the same JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.EventFragment.TeamProfileImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    /**
     * If this key were renamed, __typename would never be found and the !! in fromJson would throw
     * for every element.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
