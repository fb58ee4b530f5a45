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
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledFragment.Builder as InlineFragmentBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Selection set for the Event fragment. Five private lists feed the nested selections of the
 * object-typed fields in __root.
 */
object EventFragmentSelections {

  /**
   * Must stay above __root, since object properties initialize top to bottom and __root reads
   * these lists while it is built.
   */
  private val __reminders: List<Selection> = listOf(
      FieldBuilder("__typename", GraphQLString.type.notNull()).build(),
      InlineFragmentBuilder("EventReminder", listOf(
          "EventReminder"
      )).apply {
        // __typename accompanies the inline fragment so each reminder in the list can be matched
        // to the EventReminder type condition.
        selections(EventReminderFragmentSelections.__root)
      }.build()
  )

  private val __uploads: List<Selection> = listOf(
      FieldBuilder("__typename", GraphQLString.type.notNull()).build(),
      InlineFragmentBuilder("Upload", listOf(
          "Upload"
      )).apply {
        selections(UploadFragmentSelections.__root)
      }.build()
  )

  private val __members: List<Selection> = listOf(
      FieldBuilder("__typename", GraphQLString.type.notNull()).build(),
      InlineFragmentBuilder("EventMember", listOf(
          "EventMember"
      )).apply {
        selections(EventMemberFragmentSelections.__root)
      }.build()
  )

  private val __repeatInfo: List<Selection> = listOf(
      FieldBuilder("__typename", GraphQLString.type.notNull()).build(),
      InlineFragmentBuilder("EventRepeat", listOf(
          "EventRepeat"
      )).apply {
        selections(EventRepeatFragmentSelections.__root)
      }.build()
  )

  private val __teamProfileImage: List<Selection> = listOf(
      FieldBuilder("__typename", GraphQLString.type.notNull()).build(),
      InlineFragmentBuilder("Image", listOf(
          "Image"
      )).apply {
        selections(ImageFragmentSelections.__root)
      }.build()
  )

  /**
   * Scalar fields take no nested selection. Object fields and object lists each take one of the
   * private lists above.
   */
  val __root: List<Selection> = listOf(
      FieldBuilder("id", GraphQLString.type).build(),
      FieldBuilder("type", GraphQLString.type).build(),
      FieldBuilder("timezone", GraphQLString.type).build(),
      FieldBuilder("timezoneName", GraphQLString.type).build(),
      FieldBuilder("allDay", GraphQLBoolean.type).build(),
      FieldBuilder("color", GraphQLString.type).build(),
      FieldBuilder("isEditable", GraphQLBoolean.type).build(),
      FieldBuilder("startDate", GraphQLString.type).build(),
      FieldBuilder("endDate", GraphQLString.type).build(),
      FieldBuilder("title", GraphQLString.type).build(),
      FieldBuilder("titlePrefix", GraphQLString.type).build(),
      FieldBuilder("teamId", GraphQLString.type).build(),
      FieldBuilder("teamName", GraphQLString.type).build(),
      FieldBuilder("teamType", GraphQLString.type).build(),
      FieldBuilder("noEndTime", GraphQLBoolean.type).build(),
      FieldBuilder("notes", GraphQLString.type).build(),
      FieldBuilder("yesCount", GraphQLInt.type).build(),
      FieldBuilder("noCount", GraphQLInt.type).build(),
      FieldBuilder("pendingCount", GraphQLInt.type).build(),
      FieldBuilder("maybeCount", GraphQLInt.type).build(),
      FieldBuilder("location", GraphQLString.type).build(),
      FieldBuilder("formattedLocation", GraphQLString.type).build(),
      FieldBuilder("locationLat", GraphQLFloat.type).build(),
      FieldBuilder("locationLng", GraphQLFloat.type).build(),
      FieldBuilder("reminders", EventReminder.type.list()).apply {
        selections(__reminders)
      }.build(),
      FieldBuilder("uploads", Upload.type.list()).apply {
        selections(__uploads)
      }.build(),
      FieldBuilder("members", EventMember.type.list()).apply {
        selections(__members)
      }.build(),
      FieldBuilder("repeatInfo", EventRepeat.type).apply {
        selections(__repeatInfo)
      }.build(),
      FieldBuilder("teamRoles", GraphQLString.type.list()).build(),
      FieldBuilder("isEditable", GraphQLBoolean.type).build(),
      FieldBuilder("teamProfileImage", Image.type.list()).apply {
        selections(__teamProfileImage)
      }.build(),
      FieldBuilder("createdById", GraphQLString.type).build(),
      FieldBuilder("allUsersCanViewAttendance", GraphQLBoolean.type).build(),
      FieldBuilder("isLargeTeam", GraphQLBoolean.type).build(),
      FieldBuilder("attending", GraphQLString.type).build()
  )
}
