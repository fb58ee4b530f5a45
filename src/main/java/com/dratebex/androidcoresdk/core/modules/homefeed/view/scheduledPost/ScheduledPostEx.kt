/*
 * Wraps one scheduled post from the GraphQL query and adds state for display: link metadata, a
 * fetch-in-progress flag, an expiry check, the target teams and a localized schedule label.
 * findUrls scans the message for links, fetches metadata for each on background coroutines and
 * appends results to metadataItems on the main dispatcher. isFetching reads the counter that
 * findUrls raises and lowers. The time methods both read the fragment's scheduledTime string.
 */
package com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost

import android.text.format.DateFormat
import android.util.Log
import com.dratebex.androidcoresdk.core.SYStaticApi
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.foundation.SYMetadata
import com.dratebex.androidcoresdk.core.foundation.ScheduledPost
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.utils.SYURLDetector
import com.dratebex.androidcoresdk.utils.isValidEmail
import com.dratebex.androidcoresdk.utils.isValidPhoneNumber
import com.dratebex.api.graphql.GetScheduledPostsQuery
import com.dratebex.api.graphql.fragment.ScheduledPostFragment
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import androidx.compose.runtime.snapshots.SnapshotStateList

open class ScheduledPostEx(post: GetScheduledPostsQuery.ScheduledPost) : ScheduledPost(post) {

    private var post: ScheduledPostFragment = post.scheduledPostFragment
    /**
     * Snapshot list, so Compose readers recompose as items arrive; items are added in fetch
     * completion order, not URL order.
     */
    var metadataItems = SnapshotStateList<SYMetadata>()
    private var fetchingCounter = 0

    suspend fun findUrls() {
        // Skips work when the message is empty or metadata already exists; if no URL yields
        // metadata, a later call scans again.
        if (message.value.isNotEmpty() && metadataItems.isEmpty()) {
            fetchingCounter++
            try {
                metadataItems.clear()

                withContext(Dispatchers.Default) {
                    val detectUrls = SYURLDetector.detectURLs(message.value)
                    if (detectUrls != null) {
                       // Keeps each detected item's first component and drops matches that parse
                       // as phone numbers or emails.
                       val validatedURLs: List<String> = detectUrls.map { (url) ->
                           if (!url.isValidPhoneNumber() && !url.isValidEmail()) url else null
                        }.filterNotNull()

                        // Starts one concurrent request per URL; a null metadata result is
                        // silently dropped.
                        val jobs = validatedURLs.map { url ->
                            async {
                                SYStaticApi.getMetadata(url)?.let { metadata ->
                                    withContext(Dispatchers.Main) {
                                        metadataItems.add(metadata)
                                    }
                                }
                            }
                        }

                        // Wait for all jobs to complete
                        jobs.awaitAll()
                    }
                }
            } catch (e: Exception) {
                // A failure is logged and swallowed, and any items already added stay in the list.
                Log.e("ScheduledPostEx", "Error fetching metadata: ${e.message}")
            } finally {
                // Runs on success or failure, so isFetching returns to false once every call ends.
                fetchingCounter--
            }
        }
    }

    fun isFetching(): Boolean {
        return fetchingCounter > 0
    }

    fun isExpired(): Boolean {
        // A post with no scheduled time counts as expired.
        val scheduledTime = post.scheduledTime ?: return true
        val dateFormatter = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
        try {
            val dateTime = LocalDateTime.parse(scheduledTime, DateTimeFormatter.ofPattern(dateFormatter))
            // Parses with the offset-bearing pattern and treats the post as expired when its time
            // compares below now.
            val nowDateTime = ZonedDateTime.parse(scheduledTime, DateTimeFormatter.ofPattern(dateFormatter))
            return nowDateTime.compareTo(ZonedDateTime.now()) == -1
        } catch (e: Exception) {
            // An unparseable time is also treated as expired.
            return true
        }
    }

    fun postingToTeams(): ArrayList<Team> {
        var teams = ArrayList<Team>()
        // Keeps each non-null team in posts order; duplicates are not removed.
        posts.forEach { post ->
            post.team?.let { team ->
                teams.add(team)
            }
        }

        return teams
    }

    fun scheduleLabelTitle(): String {
        val scheduledTime = post.scheduledTime ?: return "Invalid time"

        try {
            val dateFormatter = "EEEE MMM d @ hh:mm a"
            // Follows the device's 24-hour setting: 14:05 shows as "14:05", otherwise as "02:05
            // PM".
            val output1 = if (DateFormat.is24HourFormat(SYApplication.shared.appContext)){
                "EEEE MMM d @ HH:mm"
            } else {
                dateFormatter
            }

            // Parses the ISO zoned form, then the label is rendered in the system default zone.
            val dateTime = ZonedDateTime.parse(scheduledTime)

            // Set the time zone to the local time zone
            val localTimeZone = ZoneId.systemDefault()

            // Convert the date and time to the local time zone
            val localDateTime = dateTime.withZoneSameInstant(localTimeZone)

            // Format the local date and time in the desired output format
            val formatter = DateTimeFormatter.ofPattern(output1)
            val formattedDateTime = localDateTime.format(formatter)
            return formattedDateTime
        } catch (e: Exception) {
            return "Invalid time"
        }
    }
}
