/*
 * Wraps the CreateCalendarAccess GraphQL mutation for the Apollo Kotlin runtime. Its one optional
 * teamId variable is serialized by a variables adapter, and the response is parsed into Data. The
 * result object is read through CalendarAccessFragment, so the document sent to the server carries
 * both fragment definitions after the operation itself. The runtime uses id(), name() and
 * document() to build the request, and rootField() supplies the selection tree.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.CreateCalendarAccessMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.CreateCalendarAccessMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.CalendarAccessFragment
import com.dratebex.api.graphql.selections.CreateCalendarAccessMutationSelections

/**
 * GraphQL mutation that creates calendar access, optionally for a team.
 */
data class CreateCalendarAccessMutation(
  val teamId: Optional<String?> = Optional.Absent,
) : Mutation<CreateCalendarAccessMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateCalendarAccessMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = CreateCalendarAccessMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.Companion.type)
      .selections(CreateCalendarAccessMutationSelections.__root)
      .build()

  data class Data(
    val calendarAccessCreate: CalendarAccessCreate?,
  ) : Mutation.Data

  /**
   * Holds the concrete __typename the server reports alongside the fields selected by
   * CalendarAccessFragment, so the fragment spread in the document comes back as one Kotlin
   * object.
   */
  data class CalendarAccessCreate(
    val __typename: String,
    val calendarAccessFragment: CalendarAccessFragment,
  )

  companion object {
    const val OPERATION_ID: String = "66420de17a6581b6af685d372871b96c9b0c032625bd8bde35d42b80b8e8841c"

    const val OPERATION_NAME: String = "CreateCalendarAccess"

    /**
     * CalendarAccessFragment spreads CalendarAccessEntryFragment for both personalAccess and
     * teamAccess, so both definitions must follow the operation for the server to resolve the
     * spreads.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateCalendarAccess(${'$'}teamId: String) { calendarAccessCreate(teamId: ${'$'}teamId) { __typename ...CalendarAccessFragment } }  fragment CalendarAccessEntryFragment on CalendarAccessEntry { teamId deletedAt includeEvents includeGames includeReminders includeAttachments includeTeamName }  fragment CalendarAccessFragment on CalendarAccess { id deletedAt accessToken personalAccess { __typename ...CalendarAccessEntryFragment } teamAccess { __typename ...CalendarAccessEntryFragment } url webcalUrl }"
  }
}
