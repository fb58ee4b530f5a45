/*
 * Describes, as Apollo compiled selections, which fields an event summary fragment asks for and
 * the GraphQL type of each. Scalar fields sit directly in the public __root list. The
 * object-valued fields reminders, uploads, repeatInfo and teamProfileImage each point to a private
 * sub-list. Each sub-list selects __typename and then spreads another object's fragment
 * selections. All lists are built once, when the object is first accessed, and nothing here
 * changes them afterwards.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.EventReminder
import com.dratebex.api.graphql.type.EventRepeat
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLFloat
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.dratebex.api.graphql.type.Upload
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object EventSummaryOnlyFragmentSelections {
  /**
   * Sub-selection for each reminders element. The non-null __typename is requested beside the
   * fragment so the runtime can tell whether the object is an EventReminder. The fragment, whose
   * type condition and only possible type are "EventReminder", applies
   * EventReminderFragmentSelections.__root only in that case.
   */
  private val __reminders: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("EventReminder", listOf("EventReminder")).selections(EventReminderFragmentSelections.__root).build(),
  )

  /**
   * Same two-part pattern for each uploads element, applying UploadFragmentSelections.__root when
   * __typename is Upload.
   */
  private val __uploads: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Upload", listOf("Upload")).selections(UploadFragmentSelections.__root).build(),
  )

  /**
   * repeatInfo is a single object rather than a list, but its sub-selection follows the same
   * __typename plus fragment pattern.
   */
  private val __repeatInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("EventRepeat", listOf("EventRepeat")).selections(EventRepeatFragmentSelections.__root).build(),
  )

  /**
   * Applied to every item of the teamProfileImage list, so each image also pulls in the chunk
   * upload selections nested inside ImageFragmentSelections.
   */
  private val __teamProfileImage: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Image", listOf("Image")).selections(com.dratebex.api.graphql.fragment.selections.`ImageFragmentSelections`.__root).build()
  )

  /**
   * Must stay below the private sub-lists, because Kotlin initializes object properties in source
   * order; moved above them, it would capture null references. No field is wrapped in notNull(),
   * so a response may carry null for any of them. Lists such as teamRoles may be null themselves
   * and may hold null items.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("type", GraphQLString.type).build(),
    CompiledField.Builder("timezone", GraphQLString.type).build(),
    CompiledField.Builder("timezoneName", GraphQLString.type).build(),
    CompiledField.Builder("allDay", GraphQLBoolean.type).build(),
    CompiledField.Builder("color", GraphQLString.type).build(),
    CompiledField.Builder("isEditable", GraphQLBoolean.type).build(),
    CompiledField.Builder("startDate", GraphQLString.type).build(),
    CompiledField.Builder("endDate", GraphQLString.type).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("titlePrefix", GraphQLString.type).build(),
    CompiledField.Builder("teamId", GraphQLString.type).build(),
    CompiledField.Builder("teamName", GraphQLString.type).build(),
    CompiledField.Builder("teamType", GraphQLString.type).build(),
    CompiledField.Builder("noEndTime", GraphQLBoolean.type).build(),
    CompiledField.Builder("notes", GraphQLString.type).build(),
    CompiledField.Builder("yesCount", GraphQLInt.type).build(),
    CompiledField.Builder("noCount", GraphQLInt.type).build(),
    CompiledField.Builder("pendingCount", GraphQLInt.type).build(),
    CompiledField.Builder("maybeCount", GraphQLInt.type).build(),
    CompiledField.Builder("location", GraphQLString.type).build(),
    CompiledField.Builder("formattedLocation", GraphQLString.type).build(),
    CompiledField.Builder("locationLat", GraphQLFloat.type).build(),
    CompiledField.Builder("locationLng", GraphQLFloat.type).build(),
    CompiledField.Builder("reminders", EventReminder.type.list()).selections(__reminders).build(),
    CompiledField.Builder("uploads", Upload.type.list()).selections(__uploads).build(),
    CompiledField.Builder("repeatInfo", EventRepeat.type).selections(__repeatInfo).build(),
    CompiledField.Builder("teamRoles", GraphQLString.type.list()).build(),
    CompiledField.Builder("isEditable", GraphQLBoolean.type).build(),
    CompiledField.Builder("teamProfileImage", Image.type.list()).selections(__teamProfileImage).build(),
    CompiledField.Builder("createdById", GraphQLString.type).build(),
    CompiledField.Builder("allUsersCanViewAttendance", GraphQLBoolean.type).build(),
    CompiledField.Builder("isLargeTeam", GraphQLBoolean.type).build(),
    CompiledField.Builder("attending", GraphQLString.type).build(),
  )
}
