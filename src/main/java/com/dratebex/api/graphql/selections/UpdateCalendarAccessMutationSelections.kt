package com.dratebex.api.graphql.selections

import graphql.ArgumentBuilder
import graphql.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object UpdateCalendarAccessMutationSelections {
  public val __root: List<Selection> = run {
    // The field name is calendarAccessUpdate, unlike the object name; one "update" variable
    // carries the input.
    val _field = FieldBuilder("calendarAccessUpdate", GraphQLString.type)
    listOf(_field.withArguments(listOf(ArgumentBuilder("update", Variable("update")).build())).build())
  }
}
