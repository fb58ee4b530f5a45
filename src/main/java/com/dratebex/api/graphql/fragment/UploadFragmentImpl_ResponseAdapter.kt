/*
 * Converts an upload fragment's JSON to and from its Kotlin model classes through Apollo's Adapter
 * interface. UploadFragment.fromJson walks the object's keys once and sends each known key to a
 * scalar adapter or to one of the three nested adapters. It then builds the model from whatever
 * values it found. Poster, Transcode and ZipProgress each read only __typename, then rewind the
 * same object and let a shared image or zip-progress fragment adapter read the rest. No toJson
 * here calls beginObject or endObject, so each one writes its keys into an object that its caller
 * has opened.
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


/**
 * Holds one adapter for the fragment itself and one for each of its three nested object fields.
 * Inside UploadFragment, the nested adapters are only reached through obj(true) wrappers.
 */
object UploadFragmentImpl_ResponseAdapter {
  /**
   * @see com.dratebex.api.graphql.fragment.UploadFragment.Poster
   */
  object Poster : Adapter<com.dratebex.api.graphql.fragment.UploadFragment.Poster> {
    /**
     * Only __typename is matched here; the other keys of the object are left for the image
     * fragment adapter to read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UploadFragment.Poster {
      // Stays null if the object has no __typename key, and then the !! below throws a
      // NullPointerException.
      var __typename: String? = null
      while (true) {
        // selectName gives the index of the next key within RESPONSE_NAMES. Index 0 is __typename,
        // and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object so the image fragment adapter sees every
      // key, including __typename again. The obj(true) wrapper used by UploadFragment buffers the
      // object, which is what lets it be read a second time.
      reader.rewind()
      val imageFragmentImpl = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters = customScalarAdapters)

      // Combines the type name with the parsed image fragment. If __typename was never read, the
      // __typename!! argument fails here.
      return com.dratebex.api.graphql.fragment.UploadFragment.Poster(
        __typename = __typename!!,
        imageFragment = imageFragmentImpl
      )
    }

    /**
     * Writes no braces of its own. The obj(true) wrapper that calls it opens and closes the JSON
     * object, so the type name and the image fragment's fields share one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.UploadFragment.Poster
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the image fragment's own keys after __typename in the same object, not as a nested
      // object.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * @see com.dratebex.api.graphql.fragment.UploadFragment.Transcode
   */
  object Transcode : Adapter<com.dratebex.api.graphql.fragment.UploadFragment.Transcode> {
    /**
     * Uses the same single-key scan as Poster: __typename is read first, and the rest of the
     * object goes to the image fragment adapter after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UploadFragment.Transcode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same rewind as in Poster. Without the buffering from obj(true) in the parent,
      // the image fragment adapter could not reread the keys.
      reader.rewind()
      val imageFragmentImpl = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader,
          customScalarAdapters = customScalarAdapters)

      return com.dratebex.api.graphql.fragment.UploadFragment.Transcode(
        __typename = __typename!!,
        imageFragment = imageFragmentImpl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.UploadFragment.Transcode
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }

  /**
   * @see com.dratebex.api.graphql.fragment.UploadFragment.ZipProgress
   */
  object ZipProgress : Adapter<com.dratebex.api.graphql.fragment.UploadFragment.ZipProgress> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UploadFragment.ZipProgress {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Here the replayed object goes to the zip-progress fragment adapter instead of the image
      // one.
      reader.rewind()
      val zipProgressFragmentImpl =
          ZipProgressFragmentImpl_ResponseAdapter.ZipProgressFragment.fromJson(reader,
          customScalarAdapters = customScalarAdapters)

      return com.dratebex.api.graphql.fragment.UploadFragment.ZipProgress(
        __typename = __typename!!,
        zipProgressFragment = zipProgressFragmentImpl
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.UploadFragment.ZipProgress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Zip-progress keys are written flat after __typename, which mirrors how fromJson reads them
      // from the same object.
      ZipProgressFragmentImpl_ResponseAdapter.ZipProgressFragment.toJson(writer,
          customScalarAdapters, value.zipProgressFragment)
    }
  }

  /**
   * @see com.dratebex.api.graphql.fragment.UploadFragment
   */
  object UploadFragment : Adapter<com.dratebex.api.graphql.fragment.UploadFragment> {
    /**
     * Each name's position is the index that selectName returns and that the when branches in
     * fromJson match on. For example, "poster" is index 12 and "zipProgress" is index 22, so
     * adding or reordering names means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "clipId",
      "contentType",
      "createdAt",
      "createdById",
      "deletedAt",
      "durationInMs",
      "fileName",
      "height",
      "id",
      "isAnimated",
      "isTeamMedia",
      "postIds",
      "poster",
      "processedAt",
      "profileType",
      "signedUrl",
      "teamId",
      "teamName",
      "transcodes",
      "videoTeamId",
      "viewUrl",
      "width",
      "zipProgress"
    )

    /**
     * Reads the keys in any order. An absent key leaves its field null, and a key that appears
     * twice ends with the later value because each branch just reassigns its variable. No key is
     * checked for presence, so a missing key never causes a failure here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.UploadFragment {
      var clipId: String? = null
      var contentType: String? = null
      var createdAt: String? = null
      var createdById: String? = null
      var deletedAt: String? = null
      var durationInMs: Int? = null
      var fileName: String? = null
      var height: Int? = null
      var id: String? = null
      var isAnimated: Boolean? = null
      var isTeamMedia: Boolean? = null
      var postIds: List<String?>? = null
      var poster: com.dratebex.api.graphql.fragment.UploadFragment.Poster? = null
      var processedAt: String? = null
      var profileType: String? = null
      var signedUrl: String? = null
      var teamId: String? = null
      var teamName: String? = null
      var transcodes: List<com.dratebex.api.graphql.fragment.UploadFragment.Transcode?>? = null
      var videoTeamId: String? = null
      var viewUrl: String? = null
      var width: Int? = null
      var zipProgress: com.dratebex.api.graphql.fragment.UploadFragment.ZipProgress? = null
      // Loops until selectName returns an index that has no branch below, which ends the scan of
      // this object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> clipId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> contentType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdById = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> durationInMs = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> isAnimated = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> isTeamMedia = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Reads a list that may itself be null and whose items may each be null; the cast gives
          // the result the declared element type.
          11 -> postIds = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters) as List<String?>?
          12 -> poster = Poster.obj(true).nullable().fromJson(reader, customScalarAdapters)
          13 -> processedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> profileType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          15 -> signedUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> teamName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: each element is a buffered Transcode object or null, those
          // elements form a list, and the whole list may be null.
          18 -> transcodes =
              Transcode.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          19 -> videoTeamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          20 -> viewUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          21 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the object so that ZipProgress.fromJson can rewind it and pass it on
          // to the zip-progress fragment adapter.
          22 -> zipProgress = ZipProgress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Passes every field, null or not, straight to the model without applying any default or
      // check.
      return com.dratebex.api.graphql.fragment.UploadFragment(
        clipId = clipId,
        contentType = contentType,
        createdAt = createdAt,
        createdById = createdById,
        deletedAt = deletedAt,
        durationInMs = durationInMs,
        fileName = fileName,
        height = height,
        id = id,
        isAnimated = isAnimated,
        isTeamMedia = isTeamMedia,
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
     * Writes all 23 keys in the same order as RESPONSE_NAMES, including those whose value is null.
     * Nullable adapters write an explicit JSON null for a null field rather than leaving the key
     * out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.UploadFragment
    ) {
      // Each writer.name call has to come right before its value, because the writer pairs a name
      // with the next value written.
      writer.name("clipId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.clipId)

      writer.name("contentType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentType)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("createdById")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdById)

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

      writer.name("postIds")
      // Mirrors the read side: a null list is written as null, and otherwise each item is written
      // as a string or as null.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.postIds)

      // The obj(true) wrapper opens and closes the braces for the poster object around the keys
      // that Poster.toJson writes.
      writer.name("poster")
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
      // A null list is written as null; otherwise each element is written as null or as a
      // Transcode object wrapped in its own braces.
      Transcode.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.transcodes)

      writer.name("videoTeamId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoTeamId)

      writer.name("viewUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewUrl)

      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)

      writer.name("zipProgress")
      // This is the last key. No endObject follows, so closing the object is left to the caller
      // that opened it.
      ZipProgress.obj(true).nullable().toJson(writer, customScalarAdapters, value.zipProgress)
    }
  }
}
