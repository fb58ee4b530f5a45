/*
 * Describes the GetCalendarAccess GraphQL query for Apollo Kotlin. The two optional constructor
 * fields are its variables, and serializeVariables writes them through the variables adapter.
 * adapter() parses the response into Data, whose calendarAccess list holds entries that wrap a
 * CalendarAccessFragment, and the companion constants back document(), name() and id().
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetCalendarAccessQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetCalendarAccessQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.CalendarAccessFragment
import com.dratebex.api.graphql.selections.GetCalendarAccessQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both variables default to Optional.Absent, so GetCalendarAccessQuery() sends an empty variables
 * object; Optional.Present(null) would send an explicit null instead.
 */
data class GetCalendarAccessQuery(
  val accessToken: Optional<String?> = Optional.Absent,
  val teamId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetCalendarAccessQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Builds the root "data" field of type Query with this operation's selections; Apollo's
   * normalized cache reads and writes the response through this tree.
   */
  override fun rootField(): CompiledField {
    val rootFieldBuilder = CompiledField.Builder(name = "data", type = Query.type)
      rootFieldBuilder.selections(selections = GetCalendarAccessQuerySelections.__root)
    return rootFieldBuilder.build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetCalendarAccessQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetCalendarAccessQuery_ResponseAdapter.Data.obj(false)

  override fun toString(): String = "GetCalendarAccessQuery(accessToken=$accessToken, teamId=$teamId)"

  companion object {
    const val OPERATION_ID: String =
        "7a2f3282ad41c0e1c90ee4cfc0c7e108e5482bdb9f4d4b5bc21762dfed0134e4"

    /**
     * This getter rebuilds the string on each access. The text defines CalendarAccessEntryFragment
     * because CalendarAccessFragment spreads it into personalAccess and teamAccess.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetCalendarAccess(${'$'}accessToken: String, ${'$'}teamId: String) { calendarAccess(accessToken: ${'$'}accessToken, teamId: ${'$'}teamId) { __typename ...CalendarAccessFragment } }  fragment CalendarAccessEntryFragment on CalendarAccessEntry { teamId deletedAt includeEvents includeGames includeReminders includeAttachments includeTeamName }  fragment CalendarAccessFragment on CalendarAccess { id deletedAt accessToken personalAccess { __typename ...CalendarAccessEntryFragment } teamAccess { __typename ...CalendarAccessEntryFragment } url webcalUrl }"

    const val OPERATION_NAME: String = "GetCalendarAccess"
  }

  /**
   * Both the list and each entry may be null, so callers check both before reading
   * calendarAccessFragment.
   */
  data class Data(
    val calendarAccess: List<CalendarAccess?>?,
  ) : com.apollographql.apollo3.api.Query.Data {
    override fun toString(): String = "Data(calendarAccess=$calendarAccess)"
  }

  /**
   * The selection is only __typename plus the fragment spread, so every other field lands in
   * calendarAccessFragment.
   */
  data class CalendarAccess(
    val __typename: String,
    val calendarAccessFragment: CalendarAccessFragment,
  ) {
    override fun toString(): String = "CalendarAccess(__typename=$__typename, calendarAccessFragment=$calendarAccessFragment)"
  }
}
