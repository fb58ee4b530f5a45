/*
 * Describes one GraphQL mutation that deletes a chat identified by a token, optionally as a team
 * chat, and models its reply for the Apollo Kotlin runtime. A caller builds an instance and an
 * Apollo client writes its variables through serializeVariables. The client then sends the
 * operation from document() or id() together with name(), and parses the reply through adapter()
 * into Data. Data's nullable chatDelete carries the chat as a ChatFragment. The explicit equals,
 * hashCode and toString overrides compare, hash and print each type field by field.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.SetChatDeleteMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetChatDeleteMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatFragment
import com.dratebex.api.graphql.selections.SetChatDeleteMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * deleteTeamChat defaults to Optional.Absent, which is distinct from Optional.Present(null): the
 * two compare unequal here, and the variables adapter receives whichever one the caller chose. The
 * document declares this variable as a nullable Boolean.
 */
data class SetChatDeleteMutation(
      val token: String,
      val deleteTeamChat: Optional<Boolean?> =  Optional.Absent
) : com.apollographql.apollo3.api.Mutation<SetChatDeleteMutation.Data> {
      /**
       * Parses the reply into Data through an object adapter that does not buffer the fields
       * first.
       */
      override fun adapter(): Adapter<Data> = SetChatDeleteMutation_ResponseAdapter.Data.obj(false)
      override fun document(): String = OPERATION_DOCUMENT

      /**
       * Hands token and deleteTeamChat to the variables adapter, which decides how an Absent
       * deleteTeamChat is written.
       */
      override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
            SetChatDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
      }

      override fun id(): String = OPERATION_ID
      override fun name(): String =  OPERATION_NAME

      /**
       * Builds the root field named data of type Mutation with this operation's selections.
       * Runtime code that walks the response by selection, such as the normalized cache, relies on
       * it.
       */
      override fun rootField(): CompiledField {
            val builder = CompiledField.Builder("data",Mutation.type)
            builder.selections(SetChatDeleteMutationSelections.__root)
            return builder.build()
      }

      /**
       * __typename names the concrete type the server returned, and chatFragment holds the chat
       * fields that the deletion reply selects through ChatFragment.
       */
      data class ChatDelete(
            val __typename: String,
            val chatFragment: ChatFragment
      ){
            override fun equals(other: Any?): Boolean {
                  if (this === other) return true
                  if (other !is ChatDelete) return false

                  if (__typename != other.__typename) return false
                  if (chatFragment != other.chatFragment) return false

                  return true
            }

            override fun hashCode(): Int {
                  var result = __typename.hashCode()
                  result = 31 * result + chatFragment.hashCode()
                  return result
            }

            override fun toString(): String {
                  return "ChatDelete(__typename=$__typename, chatFragment=$chatFragment)"
            }
      }

      /**
       * chatDelete is nullable, and hashCode maps a null chatDelete to 0, so callers must handle a
       * reply with no chat.
       */
      data class Data(
            val chatDelete: ChatDelete?,
      ) : com.apollographql.apollo3.api.Mutation.Data {
            override fun equals(other: Any?): Boolean {
                  if (this === other) return true
                  if (other !is Data) return false

                  if (chatDelete != other.chatDelete) return false

                  return true
            }

            override fun hashCode(): Int {
                  return if(chatDelete == null) 0 else chatDelete.hashCode()
            }

            override fun toString(): String {
                  return "Data(chatDelete=$chatDelete)"
            }
      }

      override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetChatDeleteMutation) return false

            if (token != other.token) return false
            if (deleteTeamChat != other.deleteTeamChat) return false

            return true
      }

      override fun hashCode(): Int {
            var result = token.hashCode()
            // Optional supplies its own equality and hash, so Absent and Present values hash
            // differently. If token hashed to 5 and deleteTeamChat to 7, the result would be 31 *
            // 5 + 7 = 162.
            result = 31 * result + deleteTeamChat.hashCode()
            return result
      }

      override fun toString(): String {
            return "SetChatDeleteMutation(token=$token, deleteTeamChat=$deleteTeamChat)"
      }


      companion object {
            /**
             * Read through a getter, the text sends the SetChatDelete mutation plus every fragment
             * that ChatFragment pulls in. ${'$'} keeps each variable marker from being read as a
             * Kotlin template.
             */
            val OPERATION_DOCUMENT: String
                  get() = "mutation SetChatDelete(${'$'}token: String!, ${'$'}deleteTeamChat: Boolean) { chatDelete(token: ${'$'}token, deleteTeamChat: ${'$'}deleteTeamChat) { __typename ...ChatFragment } }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ChatTeamInfoFragment on ChatTeamInfo { teamId teamName teamType profileImage { __typename ...ImageFragment } isAdmin }  fragment ChatParticipantFragment on ChatParticipant { id isActive isExisting firstName lastName fullName chatUserToken createdAt deletedAt viewedAt profileImage { __typename ...ImageFragment } isCurrentUser teamId chatTitle badges }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment ChatMessageLikeCountsFragment on ChatMessageLikeCounts { likeType count currentUser }  fragment ChatMessageFragment on ChatMessage { chatId createdAt createdById deletedAt id message messageType modifiedAt playlistDeleted playlists { __typename ...VideoPlaylistSummaryFragment } uploadDeleted uploads { __typename ...UploadFragment } likes { __typename ...ChatMessageLikeCountsFragment } }  fragment ChatFragment on Chat { id userId chatTitle customChatTitle token chatType chatDirection announcers createdAt createdById deletedAt modifiedAt viewedAt fullTeam lastMessage devices { __typename ...UserDeviceFragment } team { __typename ...ChatTeamInfoFragment } participants { __typename ...ChatParticipantFragment } chatViewedBy { __typename ...ChatParticipantFragment } lastMessages { __typename ...ChatMessageFragment } blocks isBlockedBy isMuted numberScheduledMessages }"
            /**
             * Identifier returned by id(); an Apollo runtime may send it in place of the document
             * when the server already recognises the operation.
             */
            const val OPERATION_ID: String = "f739c6cf3bfc63900a2ee61928d55dc6fbbb595f3407d6c9ecc7cac5544a021c"
            /**
             * Returned by name(), and matches the operation name written in the document text.
             */
            const val OPERATION_NAME: String = "SetChatDelete"
      }
}
