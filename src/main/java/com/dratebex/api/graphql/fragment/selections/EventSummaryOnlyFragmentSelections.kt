package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.EventReminder
import com.dratebex.api.graphql.type.EventRepeat
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLFloat
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.dratebex.api.graphql.type.Upload
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledFragment as InlineFragment
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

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
    Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder("EventReminder", listOf("EventReminder")).selections(EventReminderFragmentSelections.__root).build(),
  )

  private val __uploads: List<Selection> = listOf(
    Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder("Upload", listOf("Upload")).selections(UploadFragmentSelections.__root).build(),
  )

  private val __repeatInfo: List<Selection> = listOf(
    Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder("EventRepeat", listOf("EventRepeat")).selections(EventRepeatFragmentSelections.__root).build(),
  )

  private val __teamProfileImage: List<Selection> = listOf(
    Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder("Image", listOf("Image")).selections(com.dratebex.api.graphql.fragment.selections.`ImageFragmentSelections`.__root).build()
  )

  val __root: List<Selection> = listOf(
    Field2.Builder("id", GraphQLString.type).build(),
    Field2.Builder("type", GraphQLString.type).build(),
    Field2.Builder("timezone", GraphQLString.type).build(),
    Field2.Builder("timezoneName", GraphQLString.type).build(),
    Field2.Builder("allDay", GraphQLBoolean.type).build(),
    Field2.Builder("color", GraphQLString.type).build(),
    Field2.Builder("isEditable", GraphQLBoolean.type).build(),
    Field2.Builder("startDate", GraphQLString.type).build(),
    Field2.Builder("endDate", GraphQLString.type).build(),
    Field2.Builder("title", GraphQLString.type).build(),
    Field2.Builder("titlePrefix", GraphQLString.type).build(),
    Field2.Builder("teamId", GraphQLString.type).build(),
    Field2.Builder("teamName", GraphQLString.type).build(),
    Field2.Builder("teamType", GraphQLString.type).build(),
    Field2.Builder("noEndTime", GraphQLBoolean.type).build(),
    Field2.Builder("notes", GraphQLString.type).build(),
    Field2.Builder("yesCount", GraphQLInt.type).build(),
    Field2.Builder("noCount", GraphQLInt.type).build(),
    Field2.Builder("pendingCount", GraphQLInt.type).build(),
    Field2.Builder("maybeCount", GraphQLInt.type).build(),
    Field2.Builder("location", GraphQLString.type).build(),
    Field2.Builder("formattedLocation", GraphQLString.type).build(),
    Field2.Builder("locationLat", GraphQLFloat.type).build(),
    Field2.Builder("locationLng", GraphQLFloat.type).build(),
    Field2.Builder("reminders", EventReminder.type.list()).selections(__reminders).build(),
    Field2.Builder("uploads", Upload.type.list()).selections(__uploads).build(),
    Field2.Builder("repeatInfo", EventRepeat.type).selections(__repeatInfo).build(),
    Field2.Builder("teamRoles", GraphQLString.type.list()).build(),
    Field2.Builder("isEditable", GraphQLBoolean.type).build(),
    Field2.Builder("teamProfileImage", Image.type.list()).selections(__teamProfileImage).build(),
    Field2.Builder("createdById", GraphQLString.type).build(),
    Field2.Builder("allUsersCanViewAttendance", GraphQLBoolean.type).build(),
    Field2.Builder("isLargeTeam", GraphQLBoolean.type).build(),
    Field2.Builder("attending", GraphQLString.type).build(),
  )
}
