/*
 * Converts an UploadSearchResultFragment to and from Apollo's streaming JSON. The top-level
 * adapter matches each key against a fixed name list, stores the value in a local var and builds
 * the model once the object ends. Four nested object kinds (creator images, poster, transcodes and
 * zip progress) each read their own __typename, rewind, and pass the same JSON object to a shared
 * fragment adapter. Writing emits fields in the same order as the name list. Nested adapters are
 * wrapped with obj(true), which buffers each nested object so that the rewind inside its adapter
 * can read it a second time.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST",
    "FunctionName", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments", "PropertyName",
    "EnumEntryName", "ClassName", "Annotator", "JSON_FORMAT_REDUNDANT", "PrivatePropertyName")

/**
 * Holds one adapter per selection set; the four nested adapters are reached only through the field
 * cases of UploadSearchResultFragment below.
 */
object UploadSearchResultFragmentImpl_ResponseAdapter {
  /**
   * @see ImageFragment
   */
  object CreatedByProfileImage :
      Adapter<com.dratebex.api.graphql.fragment.UploadSearchResultFragment.CreatedByProfileImage> {
    /**
     * Only __typename is read directly. selectName returns 0 for it, and any other result ends the
     * loop, leaving the remaining keys to the fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UploadSearchResultFragment.CreatedByProfileImage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null variant, so an explicit JSON null here fails instead of
          // yielding null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object
      reader.rewind()
      // The image fragment adapter reads the whole object again from its start and picks its own
      // fields. The wrapper and the fragment therefore share one JSON object rather than nesting.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      // The !! throws if the object had no __typename key, because the variable then keeps its
      // initial null.
      return com.dratebex.api.graphql.fragment.UploadSearchResultFragment.CreatedByProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    /**
     * Writes only fields, with no beginObject or endObject. The obj() wrapper at the call site
     * opens and closes the object, so __typename and the fragment's fields land in one flat JSON
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.UploadSearchResultFragment.CreatedByProfileImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Must come after __typename so that the output mirrors the read side, where __typename is
      // selected first.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * @see ImageFragment
   */
  object Poster : Adapter<com.dratebex.api.graphql.fragment.UploadSearchResultFragment.Poster> {
    /**
     * Same single-name list as CreatedByProfileImage; the rest of the poster object is parsed by
     * ImageFragment after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UploadSearchResultFragment.Poster {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null __typename makes the !! below throw.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object
      reader.rewind()
      // Re-reads the buffered poster object from its first key, so the image fields are picked up
      // even though the loop above stopped early.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      return com.dratebex.api.graphql.fragment.UploadSearchResultFragment.Poster(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    /**
     * Writes fields into an object that the enclosing obj(true) wrapper has already opened.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.UploadSearchResultFragment.Poster,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * @see ImageFragment
   */
  object Transcode : Adapter<com.dratebex.api.graphql.fragment.UploadSearchResultFragment.Transcode> {
    /**
     * Transcode elements follow the same read-twice scheme as Poster; each array element is
     * buffered separately by obj(true) in the list chain.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UploadSearchResultFragment.Transcode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object
      reader.rewind()
      // Parsed once per transcode element, after that element's own rewind.
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters)

      return com.dratebex.api.graphql.fragment.UploadSearchResultFragment.Transcode(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    /**
     * Called once per non-null list element by the list adapter in the parent toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.UploadSearchResultFragment.Transcode,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * @see ZipProgressFragment
   */
  object ZipProgress : Adapter<com.dratebex.api.graphql.fragment.UploadSearchResultFragment.ZipProgress> {
    /**
     * Uses the same pattern, but the delegate is ZipProgressFragment rather than ImageFragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UploadSearchResultFragment.ZipProgress {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object
      reader.rewind()
      // Parses the zip progress fields from the rewound, buffered object.
      val zipProgressFragment =
          ZipProgressFragmentImpl_ResponseAdapter.ZipProgressFragment.fromJson(reader,
          customScalarAdapters)

      return com.dratebex.api.graphql.fragment.UploadSearchResultFragment.ZipProgress(
        __typename = __typename!!,
        zipProgressFragment = zipProgressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.UploadSearchResultFragment.ZipProgress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the zip progress fragment's fields after __typename in the same open object.
      ZipProgressFragmentImpl_ResponseAdapter.ZipProgressFragment.toJson(writer,
          customScalarAdapters, value.zipProgressFragment)
    }
  }

  /**
   * Adapter for the root fragment object; it calls the four nested adapters above for its
   * object-typed fields.
   */
  object UploadSearchResultFragment :
      Adapter<com.dratebex.api.graphql.fragment.UploadSearchResultFragment> {
    /**
     * The position of each name is the index that selectName returns, and it must match the when
     * branches below. For example, "poster" is index 15, so inserting a name before it would shift
     * every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("clipId", "contentType", "createdAt", "createdById",
        "createdByFullName", "createdByProfileImage", "deletedAt", "durationInMs", "fileName",
        "height", "id", "isAnimated", "isTeamMedia", "postId", "postIds", "poster", "processedAt",
        "profileType", "signedUrl", "teamId", "teamName", "transcodes", "videoTeamId", "viewUrl",
        "width", "zipProgress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UploadSearchResultFragment {
      // Every local starts as null, and every model field is nullable, so a key absent from the
      // response simply stays null with no error.
      var clipId: String? = null
      var contentType: String? = null
      var createdAt: String? = null
      var createdById: String? = null
      var createdByFullName: String? = null
      var createdByProfileImage: List<com.dratebex.api.graphql.fragment.UploadSearchResultFragment.CreatedByProfileImage?>? = null
      var deletedAt: String? = null
      var durationInMs: Int? = null
      var fileName: String? = null
      var height: Int? = null
      var id: String? = null
      var isAnimated: Boolean? = null
      var isTeamMedia: Boolean? = null
      var postId: String? = null
      var postIds: List<String?>? = null
      var poster: com.dratebex.api.graphql.fragment.UploadSearchResultFragment.Poster? = null
      var processedAt: String? = null
      var profileType: String? = null
      var signedUrl: String? = null
      var teamId: String? = null
      var teamName: String? = null
      var transcodes: List<com.dratebex.api.graphql.fragment.UploadSearchResultFragment.Transcode?>? = null
      var videoTeamId: String? = null
      var viewUrl: String? = null
      var width: Int? = null
      var zipProgress: com.dratebex.api.graphql.fragment.UploadSearchResultFragment.ZipProgress? = null
      // Keys may arrive in any order. Each match fills its variable, and the loop ends when
      // selectName reports no further match.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> clipId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdById = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> createdByFullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads from the inside out: obj(true) buffers each element, nullable() allows
          // null elements, list() reads the array, and the outer nullable() allows the field
          // itself to be null. For example, [null, {...}] gives a two-item list whose first item
          // is null.
          5 -> createdByProfileImage =
              CreatedByProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> durationInMs = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          10 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> isAnimated = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> isTeamMedia = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> postId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list elements are NullableString, so ["a", null] keeps the null entry; the outer
          // nullable() accepts a null postIds.
          14 -> postIds = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // A single buffered object rather than a list; a JSON null gives a null poster without
          // calling Poster.fromJson.
          15 -> poster = Poster.obj(true).nullable().fromJson(reader, customScalarAdapters)
          16 -> processedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> profileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          18 -> signedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          19 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> teamName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> transcodes =
              Transcode.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          22 -> videoTeamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          23 -> viewUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          24 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // This is the last name in the list, index 25; any branch added after it needs index 26.
          25 -> zipProgress = ZipProgress.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Builds the model directly from the locals, with no checks, because no field is required.
      return com.dratebex.api.graphql.fragment.UploadSearchResultFragment(
        clipId = clipId,
        contentType = contentType,
        createdAt = createdAt,
        createdById = createdById,
        createdByFullName = createdByFullName,
        createdByProfileImage = createdByProfileImage,
        deletedAt = deletedAt,
        durationInMs = durationInMs,
        fileName = fileName,
        height = height,
        id = id,
        isAnimated = isAnimated,
        isTeamMedia = isTeamMedia,
        postId = postId,
        postIds = postIds,
        poster = poster,
        processedAt = processedAt,
        profileType = profileType,
        signedUrl = signedUrl,
        teamId = teamId,
        teamName = teamName,
        transcodes = transcodes,
        videoTeamId = videoTeamId,
        viewUrl = viewUrl,
        width = width,
        zipProgress = zipProgress
      )
    }

    /**
     * Writes all 26 keys in the same order as RESPONSE_NAMES, writing nulls explicitly rather than
     * leaving keys out. It does not open or close the object itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.UploadSearchResultFragment,
    ) {
      writer.name("clipId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clipId)

      writer.name("contentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("createdById")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdById)

      writer.name("createdByFullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdByFullName)

      writer.name("createdByProfileImage")
      // This chain must stay identical to the one in fromJson; otherwise round-tripped data would
      // change shape, for example by dropping null list elements.
      CreatedByProfileImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.createdByProfileImage)

      writer.name("deletedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedAt)

      writer.name("durationInMs")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.durationInMs)

      writer.name("fileName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)

      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)

      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("isAnimated")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAnimated)

      writer.name("isTeamMedia")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeamMedia)

      writer.name("postId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postId)

      writer.name("postIds")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.postIds)

      writer.name("poster")
      // A null poster writes JSON null, and a present one is written through the wrapper that
      // opens an object around Poster.toJson.
      Poster.obj(true).nullable().toJson(writer, customScalarAdapters, value.poster)

      writer.name("processedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.processedAt)

      writer.name("profileType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileType)

      writer.name("signedUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.signedUrl)

      writer.name("teamId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)

      writer.name("teamName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamName)

      writer.name("transcodes")
      // The list adapter writes one object per element, or null for null elements, each through
      // Transcode.toJson.
      Transcode.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.transcodes)

      writer.name("videoTeamId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoTeamId)

      writer.name("viewUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewUrl)

      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)

      writer.name("zipProgress")
      // This is the final field; nothing follows it inside the object, which the caller closes.
      ZipProgress.obj(true).nullable().toJson(writer, customScalarAdapters, value.zipProgress)
    }
  }
}
