/*
 * Describes the TeamAddMembers GraphQL mutation, which adds people to a team by email or by id in
 * four role lists and can attach an invite note. The flow matches the other mutations: the
 * instance holds the variables, serializeVariables writes them through the variables adapter, and
 * adapter() parses the reply into Data. rootField binds the result to the Mutation type's
 * selections. Every variable is optional, so each request carries only the fields the caller sets.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.TeamAddMembersMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamAddMembersMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.TeamAddMembersMutationSelections

data class TeamAddMembersMutation(
  val teamId: Optional<String?> = Optional.Absent,
  val coachEmails: Optional<List<String?>?> = Optional.Absent,
  val playerEmails: Optional<List<String?>?> = Optional.Absent,
  val parentEmails: Optional<List<String?>?> = Optional.Absent,
  val otherEmails: Optional<List<String?>?> = Optional.Absent,
  val coachIds: Optional<List<String?>?> = Optional.Absent,
  val playerIds: Optional<List<String?>?> = Optional.Absent,
  val parentIds: Optional<List<String?>?> = Optional.Absent,
  val otherIds: Optional<List<String?>?> = Optional.Absent,
  val inviteNote: Optional<String?> = Optional.Absent,
) : Mutation<TeamAddMembersMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * teamAddMembers is a bare scalar, so the whole reply is one nullable String.
   */
  data class Data(
    val teamAddMembers: String?,
  ) : Mutation.Data

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TeamAddMembersMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) reads the response object field by field as it streams, without buffering it first.
   */
  override fun adapter(): Adapter<TeamAddMembersMutation.Data> =
      TeamAddMembersMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", type = com.dratebex.api.graphql.type.Mutation.type)
      .selections(TeamAddMembersMutationSelections.__root)
      .build();

  companion object {
    const val OPERATION_ID: String = "6e648059a57ee7f73063e7ff438ac93de8615a1e9479724944017bf0ccae7776";

    /**
     * Each variable name here must match the name the variables adapter writes, or the server will
     * not bind it; ${'$'} yields the literal dollar sign.
     */
    val OPERATION_DOCUMENT: String
      get() = """mutation TeamAddMembers(${'$'}teamId: String, ${'$'}coachEmails: [String], ${'$'}playerEmails: [String], ${'$'}parentEmails: [String], ${'$'}otherEmails: [String], ${'$'}coachIds: [String], ${'$'}playerIds: [String], ${'$'}parentIds: [String], ${'$'}otherIds: [String], ${'$'}inviteNote: String) { teamAddMembers(teamId: ${'$'}teamId, coachEmails: ${'$'}coachEmails, playerEmails: ${'$'}playerEmails, parentEmails: ${'$'}parentEmails, otherEmails: ${'$'}otherEmails, coachIds: ${'$'}coachIds, playerIds: ${'$'}playerIds, parentIds: ${'$'}parentIds, otherIds: ${'$'}otherIds, inviteNote: ${'$'}inviteNote) }""";

    const val OPERATION_NAME: String = "TeamAddMembers";
  }
}
