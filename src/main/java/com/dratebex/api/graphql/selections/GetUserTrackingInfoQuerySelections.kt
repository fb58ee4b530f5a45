/*
 * Builds the compiled selection tree for the user-tracking query. Its one nullable userTracking
 * field takes an argument bound to the generateIntercomHash operation variable and expands the
 * UserTracking fragment's fields.
 */
package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.fragment.selections.UserTrackingFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.UserTracking
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object GetUserTrackingInfoQuerySelections {
  /**
   * The fragment's type condition lists only UserTracking, so it applies when the returned
   * non-null __typename equals that name.
   */
  private val __userTracking: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("UserTracking", listOf("UserTracking")).selections(UserTrackingFragmentSelections.__root).build()
  )

  /**
   * CompiledVariable holds only the variable name, and the operation's variable of that name
   * supplies the argument value at runtime.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("userTracking", UserTracking.type).arguments(listOf(CompiledArgument.Builder("generateIntercomHash",
      CompiledVariable("generateIntercomHash")).build())).selections(__userTracking).build())
}
