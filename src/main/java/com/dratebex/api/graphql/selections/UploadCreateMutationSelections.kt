package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.ImageFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledArgument.Builder as ArgumentBuilder
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledFragment.Builder as InlineFragmentBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable
import com.apollographql.apollo3.api.notNull

public object UploadCreateMutationSelections {
  /**
   * Must precede __root, since object properties initialise top to bottom and __root reads this
   * list.
   */
  private val __uploadCreate: List<Selection> = run {
    val _typename = FieldBuilder("__typename", GraphQLString.type.notNull()).build()
    // Image fragment fields apply only when __typename is Image; __typename itself is always
    // requested and non-null.
    val _infragment_Image = InlineFragmentBuilder("Image", listOf("Image")).apply {
      this.selections(ImageFragmentSelections.__root)
    }.build()
    listOf(_typename,
        _infragment_Image)
  }

  public val __root: List<Selection> = run {
    val _field = FieldBuilder("uploadCreate", Image.type)
    // Fifteen arguments in alphabetical order, each bound to the same-named variable. size and
    // sizeLong are distinct arguments, and each needs its own variable.
    listOf(_field.arguments(listOf(ArgumentBuilder("chunkUpload", Variable("chunkUpload")).build(),
        ArgumentBuilder("contentType", Variable("contentType")).build(),
        ArgumentBuilder("fileName", Variable("fileName")).build(),
        ArgumentBuilder("finishedAtTranscode", Variable("finishedAtTranscode")).build(),
        ArgumentBuilder("height", Variable("height")).build(),
        ArgumentBuilder("maxChunkSize", Variable("maxChunkSize")).build(),
        ArgumentBuilder("showOnMedia", Variable("showOnMedia")).build(),
        ArgumentBuilder("sid", Variable("sid")).build(),
        ArgumentBuilder("size", Variable("size")).build(),
        ArgumentBuilder("sizeLong", Variable("sizeLong")).build(),
        ArgumentBuilder("skipTranscoding", Variable("skipTranscoding")).build(),
        ArgumentBuilder("teamId", Variable("teamId")).build(),
        ArgumentBuilder("transcodeSizes", Variable("transcodeSizes")).build(),
        ArgumentBuilder("uploadType", Variable("uploadType")).build(),
        ArgumentBuilder("width", Variable("width")).build())).selections(__uploadCreate).build())
  }
}
