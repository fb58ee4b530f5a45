/*
 * Describes the fields the Event fragment selects. Dates, team data, location and attendance
 * counts are nullable scalars, and five fields are object-typed: reminders, uploads, members,
 * repeatInfo and teamProfileImage. Each object field uses a private list made of __typename and a
 * fragment spread that reuses another selection object's __root, so the EventReminder, Upload,
 * EventMember, EventRepeat and Image fields are defined once and shared. The private lists come
 * before __root because Kotlin initializes object properties in declaration order.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.EventMember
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

object EventFragmentSelections {

  /**
   * Each reminder element is matched against the EventReminder type condition through its non-null
   * __typename before the reminder fields are read.
   */
  private val __reminders: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("EventReminder", listOf(
          "EventReminder"
      )).apply {
        selections(EventReminderFragmentSelections.__root)
      }.build()
  )

  private val __uploads: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Upload", listOf(
          "Upload"
      )).apply {
        selections(UploadFragmentSelections.__root)
      }.build()
  )

  private val __members: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("EventMember", listOf(
          "EventMember"
      )).apply {
        selections(EventMemberFragmentSelections.__root)
      }.build()
  )

  /**
   * Unlike the other four nested selections, this one backs a single object rather than list
   * elements, because repeatInfo is declared with EventRepeat.type and no list().
   */
  private val __repeatInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("EventRepeat", listOf(
          "EventRepeat"
      )).apply {
        selections(EventRepeatFragmentSelections.__root)
      }.build()
  )

  /**
   * This uses the same ImageFragmentSelections.__root as the community cover and profile images,
   * so any change to that object alters all three fields.
   */
  private val __teamProfileImage: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Image", listOf(
          "Image"
      )).apply {
        selections(ImageFragmentSelections.__root)
      }.build()
  )

  /**
   * The start date, end date and timezone arrive as plain nullable strings, so these selections do
   * no date or time conversion.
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
      CompiledField.Builder("reminders", EventReminder.type.list()).apply {
        // reminders is a nullable list that may also hold null elements; each element is read with
        // __reminders.
        selections(__reminders)
      }.build(),
      CompiledField.Builder("uploads", Upload.type.list()).apply {
        selections(__uploads)
      }.build(),
      CompiledField.Builder("members", EventMember.type.list()).apply {
        // Each member is read with the EventMember fields, including that member's own attending
        // value, which is separate from the event-level attending at the end of this list.
        selections(__members)
      }.build(),
      CompiledField.Builder("repeatInfo", EventRepeat.type).apply {
        // repeatInfo is a single nullable EventRepeat object, so __repeatInfo applies to the
        // object itself.
        selections(__repeatInfo)
      }.build(),
      CompiledField.Builder("teamRoles", GraphQLString.type.list()).build(),
      CompiledField.Builder("isEditable", GraphQLBoolean.type).build(),
      CompiledField.Builder("teamProfileImage", Image.type.list()).apply {
        // teamProfileImage is a list of Image, and each element gets __typename plus the shared
        // Image fields.
        selections(__teamProfileImage)
      }.build(),
      CompiledField.Builder("createdById", GraphQLString.type).build(),
      CompiledField.Builder("allUsersCanViewAttendance", GraphQLBoolean.type).build(),
      CompiledField.Builder("isLargeTeam", GraphQLBoolean.type).build(),
      CompiledField.Builder("attending", GraphQLString.type).build()
  )
}
