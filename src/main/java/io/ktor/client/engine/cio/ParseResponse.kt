/*
 * Reads one HTTP response head from input and turns it into ResponseData, with a body chosen from
 * the status and the request kind. Status, headers and version are copied out before use closes
 * the parsed head. A 101 reply hands the raw input and output to an upgraded session. Replies that
 * carry no body get an empty channel. Any other body is copied by a writer coroutine from input
 * into a new channel.
 */
package io.ktor.client.engine.cio

import callinfo.RequestOptions

import clientcall.ResponseData
import clientcall.ResponseSource

import http.HttpHeaders
import http.HttpProtocolVersion
import http.HttpRequestBody
import http.HttpStatusCode
import http.RequestKind

import httpparser.ChannelBodyReader
import httpparser.Connection
import httpparser.HttpResponseParser

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writer

import java.io.EOFException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope

import upgrade.UpgradedSession

internal suspend fun parseResponse(
    input: ByteReadChannel,
    output: ByteWriteChannel,
    coroutineContext: CoroutineContext,
    requestOptions: RequestOptions,
    source: ResponseSource,
): ResponseData {
    // A null result from the parser means the stream ended before a full response head, and this
    // is reported as EOFException rather than as an empty response.
    val response = HttpResponseParser.read(input) ?: run {
        throw EOFException("Failed to parse HTTP response: unexpected EOF")
    }

    return response.use {
        val status = HttpStatusCode(response.status, response.reason.toString())
        // A missing Content-Length gives -1. A value that is not a number makes toLong throw
        // NumberFormatException.
        val contentLength = response.headers[HttpHeaders.ContentLength]?.toString()?.toLong() ?: -1L
        val transferEncoding = response.headers[HttpHeaders.TransferEncoding]?.toString()
        val connectionType = Connection.findConnectionType(response.headers[HttpHeaders.Connection])
        val rawHeaders = HttpRequestBody(H_2.c(response.headers))
        val version = HttpProtocolVersion.parse(response.version)

        // On a protocol switch the connection itself becomes the body: a two-way session over input and output.
        if (status == HttpStatusCode.SwitchingProtocols) {
            // Returning from inside use still closes the parsed head, but input and output are
            // passed on to the session and stay open.
            val session = UpgradedSession(input, output, Int.MAX_VALUE.toLong(), true, coroutineContext)
            return ResponseData(
                status,
                requestOptions,
                rawHeaders,
                version,
                session,
                coroutineContext
            )
        }

        // A 204 or 304 reply, a reply to HEAD, and any 1xx status (for example 100 / 100 == 1) all
        // get the shared empty channel. Only the remaining cases start a body reader.
        val bodyChannel: ByteReadChannel = when {
            status == HttpStatusCode.NoContent || status == HttpStatusCode.NotModified -> {
                ByteReadChannel.Empty
            }
            source.kind == RequestKind.HEAD -> {
                ByteReadChannel.Empty
            }
            status.value / 100 == 1 -> ByteReadChannel.Empty
            else -> CoroutineScope(
                coroutineContext + CoroutineName("Response")
            ).writer {
                // The copy runs in its own coroutine, named "Response", in the caller's context,
                // so parseResponse returns before the body is read. The channel returned to the
                // caller is the writer's own channel, which this call fills.
                ChannelBodyReader.read(
                    version,
                    contentLength,
                    transferEncoding,
                    connectionType,
                    input,
                    channel,
                )
            }.channel
        }

        return ResponseData(
            status,
            requestOptions,
            rawHeaders,
            version,
            bodyChannel,
            coroutineContext
        )
    }
}
