/*
 * Describes the postUpdate mutation as one root field with three arguments, color, message and
 * postId, each bound to the same-named variable. Unlike the scalar mutations, the field returns a
 * nullable Post object. Its contents are described by a nested set that the root passes to
 * selections(), which is why that set is declared first.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.PostFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Post
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object UpdatePostMutationSelections {
  private val __postUpdate: List<CompiledSelection> = run {
    val _typename = CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    // The Post fragment's selections apply only when the returned object's __typename is Post.
    // They are drawn from the shared PostFragmentSelections root.
    val _infragment_Post = CompiledFragment.Builder("Post", listOf("Post")).apply {
      this.selections(PostFragmentSelections.__root)
    }.build()
    listOf(_typename,
        _infragment_Post)
  }

  public val __root: List<CompiledSelection> = run {
    val _field = CompiledField.Builder("postUpdate", Post.type)
    listOf(_field.arguments(listOf(CompiledArgument.Builder("color", CompiledVariable("color")).build(),
        CompiledArgument.Builder("message", CompiledVariable("message")).build(),
        CompiledArgument.Builder("postId", CompiledVariable("postId")).build())).selections(__postUpdate).build())
  }
}
