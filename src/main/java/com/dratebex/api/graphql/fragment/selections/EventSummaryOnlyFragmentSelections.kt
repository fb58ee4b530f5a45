package com.dratebex.api.graphql.fragment.selections

import util.AdapterUtils
import graphql.Field2
import graphql.InlineFragment
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.EventReminder
import com.dratebex.api.graphql.type.EventRepeat
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLFloat
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.dratebex.api.graphql.type.Upload

/**
 * Selection set for the event summary fragment. Every field except __typename is nullable, so
 * readers must handle null for any of them.
 */
object EventSummaryOnlyFragmentSelections {
  /**
   * Nested sets sit above __root because object properties initialize in textual order. Moving one
   * below __root would leave null in that slot of the list.
   */
  private val __reminders: List<Selection> = listOf(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder("EventReminder", listOf("EventReminder")).selections(EventReminderFragmentSelections.__root).build(),
  )

  private val __uploads: List<Selection> = listOf(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder("Upload", listOf("Upload")).selections(UploadFragmentSelections.__root).build(),
  )

  private val __repeatInfo: List<Selection> = listOf(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder("EventRepeat", listOf("EventRepeat")).selections(EventRepeatFragmentSelections.__root).build(),
  )

  private val __teamProfileImage: List<Selection> = listOf(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    AdapterUtils.fragmentSelection(com.dratebex.api.graphql.fragment.selections.`ImageFragmentSelections`, InlineFragment.InlineFragmentBuilder("Image", listOf("Image")))
  )

  val __root: List<Selection> = listOf(
    Field2.FieldBuilder("id", GraphQLString.type).build(),
    Field2.FieldBuilder("type", GraphQLString.type).build(),
    Field2.FieldBuilder("timezone", GraphQLString.type).build(),
    Field2.FieldBuilder("timezoneName", GraphQLString.type).build(),
    Field2.FieldBuilder("allDay", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("color", GraphQLString.type).build(),
    Field2.FieldBuilder("isEditable", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("startDate", GraphQLString.type).build(),
    Field2.FieldBuilder("endDate", GraphQLString.type).build(),
    Field2.FieldBuilder("title", GraphQLString.type).build(),
    Field2.FieldBuilder("titlePrefix", GraphQLString.type).build(),
    Field2.FieldBuilder("teamId", GraphQLString.type).build(),
    Field2.FieldBuilder("teamName", GraphQLString.type).build(),
    Field2.FieldBuilder("teamType", GraphQLString.type).build(),
    Field2.FieldBuilder("noEndTime", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("notes", GraphQLString.type).build(),
    Field2.FieldBuilder("yesCount", GraphQLInt.type).build(),
    Field2.FieldBuilder("noCount", GraphQLInt.type).build(),
    Field2.FieldBuilder("pendingCount", GraphQLInt.type).build(),
    Field2.FieldBuilder("maybeCount", GraphQLInt.type).build(),
    Field2.FieldBuilder("location", GraphQLString.type).build(),
    Field2.FieldBuilder("formattedLocation", GraphQLString.type).build(),
    Field2.FieldBuilder("locationLat", GraphQLFloat.type).build(),
    Field2.FieldBuilder("locationLng", GraphQLFloat.type).build(),
    Field2.FieldBuilder("reminders", TypeWrapper.list(EventReminder.type)).selections(__reminders).build(),
    Field2.FieldBuilder("uploads", TypeWrapper.list(Upload.type)).selections(__uploads).build(),
    Field2.FieldBuilder("repeatInfo", EventRepeat.type).selections(__repeatInfo).build(),
    Field2.FieldBuilder("teamRoles", TypeWrapper.list(GraphQLString.type)).build(),
    Field2.FieldBuilder("isEditable", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("teamProfileImage", TypeWrapper.list(Image.type)).selections(__teamProfileImage).build(),
    Field2.FieldBuilder("createdById", GraphQLString.type).build(),
    Field2.FieldBuilder("allUsersCanViewAttendance", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("isLargeTeam", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("attending", GraphQLString.type).build(),
  )
}
