/*
 * Describes one GraphQL mutation that sends an optional list of team ids to the setTeamsSort field
 * and reads back a nullable string. An Apollo client takes the text, name and id from document,
 * name and id, writes the variables through serializeVariables, and parses the reply into Data
 * with the adapter from adapter().
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetTeamsSortMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetTeamsSortMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetTeamsSortMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Optional separates leaving teamIds out (the default Absent) from sending an explicit null; the
 * list and its items may be null, matching [String] in the document.
 */
data class SetTeamsSortMutation(
  val teamIds: Optional<List<String?>?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<SetTeamsSortMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    SetTeamsSortMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SetTeamsSortMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    // The root field is named "data", typed as Mutation, and carries the generated selections for
    // this operation.
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(SetTeamsSortMutationSelections.__root)
    return builder.build()
  }

  data class Data(
    val setTeamsSort: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "a107042bf9975dd41571f59f0057e875edbc8a1ecf0d895ac276c56111230e6d"

    val OPERATION_DOCUMENT: String
      get() = "mutation SetTeamsSort(${'$'}teamIds: [String]) { setTeamsSort(teamIds: ${'$'}teamIds) }"

    const val OPERATION_NAME: String = "SetTeamsSort"
  }
}
