/*
 * Builds a developer screen with three panels: a chat websocket monitor backed by
 * SYSystemDevViewModel, buttons that drive SystemStatusChecker's simulated outage, and a cookie
 * inspector. SYSystemDevView owns the view model and ties its startMonitor and stopMonitor to
 * entering and leaving composition. The cookie inspector reads the syCookies preferences and
 * SYAPI's in-memory cookie store, first on Search and then every second. Both readers look up
 * recorded expiries in syCookieExpiries through expiryKey, so the two lists can be compared cookie
 * by cookie.
 */
package com.dratebex.androidcoresdk.core.modules.system.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.androidcoresdk.component.SYButton
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.modules.system.SystemStatusChecker
import com.dratebex.androidcoresdk.network.SynchronizedCookieJar
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.HttpCookie
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay

internal val domainLabel = @Composable {
    Text("Domain")
}

internal val domainPlaceholder = @Composable {
    Text("enter domain or leave it blank to search all")
}

/**
 * Typed as a RowScope extension so it fits a Button's content slot directly, unlike the two plain
 * composable labels above.
 */
internal val findButtonLabel: @Composable RowScope.() -> Unit = {
    Text("find")
}


@Composable
fun ChatWebsocketMonitorView(vm: SYSystemDevViewModel) {
    // Local toggle state that starts at true and is not read back from the view model; each tap
    // flips it and passes the new value to enableWebSocket.
    var isWebSocketEnabled by remember { mutableStateOf(true) }
    Column(verticalArrangement = Arrangement.Top) {
        Text("Websocket for chat", style = SYTextStyle.syTextStyleTeamSection())
        Divider()
        Row {
            Text("Connection status: ")
            Text(if (vm.isWebSocketConnected.value) "connected" else "disconnected")
        }
        Row {
            Text("Number of listeners: ")
            Text(vm.numOfChatEventListners.toString())
        }
        Row {
            Text("Number of synced chat rooms: ")
            Text(vm.numOfSyncedChatRooms.toString())
        }
        Button(
            onClick = {
                isWebSocketEnabled = !isWebSocketEnabled
                vm.enableWebSocket(isWebSocketEnabled)
            },
        ) {
            // The label names the action a tap will take, which is the opposite of the current
            // toggle state.
            if (isWebSocketEnabled) {
                Text("Disable ChatWebSocket")
            } else {
                Text("Enable ChatWebSocket")
            }
        }
    }
}

/**
 * Developer utility view that lists the cookies matching a domain query, both from
 * persistent storage (`syCookies`) and from the in-memory cookie store.
 *
 * Once a search has been run, both lists refresh every second.
 */
@Composable
private fun LocalCookiesView() {
    val context = LocalContext.current
    var domainQuery by remember { mutableStateOf("") }
    // The filter runs on each recomposition, so ticking the checkbox changes the lists at once
    // without reloading either cookie source.
    var showAll by remember { mutableStateOf(false) }
    var hasSearched by remember { mutableStateOf(false) }
    var persistentResults by remember { mutableStateOf<List<LocalCookieRecord>>(emptyList()) }
    var memoryResults by remember { mutableStateOf<List<LocalCookieRecord>>(emptyList()) }

    // Unless "show all" is checked, only the cloudFrontSet cookie is listed.
    fun applyVisibilityFilter(list: List<LocalCookieRecord>): List<LocalCookieRecord> =
        if (showAll) list else list.filter { it.name == "cloudFrontSet" }

    val displayedPersistent = applyVisibilityFilter(persistentResults)
    val displayedMemory = applyVisibilityFilter(memoryResults)

    // Auto-refresh every second while a search is active.
    LaunchedEffect(hasSearched) {
        while (hasSearched) {
            // domainQuery is read fresh on each pass, so editing the field changes the results
            // within a second without pressing Search again.
            persistentResults = loadAllLocalCookies(context)
                .filter { matchesDomain(it, domainQuery) }
            memoryResults = loadAllMemoryCookies(context)
                .filter { matchesDomain(it, domainQuery) }
            delay(1_000L)
        }
    }

    Column {
        Text("Local cookies", style = SYTextStyle.syTextStyleTeamSection())
        Divider()
        Text(
            "Compares cookies in persistent storage vs. the in-memory cookie store.",
            style = SYTextStyle.syTextStylePlainTextLink(),
        )

        TextField(
            value = domainQuery,
            onValueChange = { domainQuery = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Domain") },
            placeholder = { Text("Filter by domain") },
            singleLine = true,
        )

        // Loads at once so results show without waiting for the refresh loop, whose first pass
        // then repeats the same load.
        Button(
            onClick = {
                persistentResults = loadAllLocalCookies(context)
                    .filter { matchesDomain(it, domainQuery) }
                memoryResults = loadAllMemoryCookies(context)
                    .filter { matchesDomain(it, domainQuery) }
                hasSearched = true
            },
        ) {
            Text("Search")
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = showAll,
                onCheckedChange = { showAll = it },
            )
            Text("Show all cookies (default: cloudFrontSet only)")
        }

        if (hasSearched) {
            CookieListSection(
                title = "Persistent storage",
                items = displayedPersistent,
            )
            CookieListSection(
                title = "In-memory",
                items = displayedMemory,
            )
        }
    }
}

@Composable
private fun CookieListSection(title: String, items: List<LocalCookieRecord>) {
    Text(
        buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(title) }
            // The count is of the items passed in, which are already filtered, e.g. "(1)" when
            // only cloudFrontSet is shown.
            append("  (${items.size})")
        },
        modifier = Modifier.padding(top = 8.dp, bottom = 0.dp),
        fontSize = 14.sp,
    )
    // Dividers go only between items, so three records get two dividers.
    items.forEachIndexed { index, record ->
        if (index > 0) Divider()
        CookieListItem(record)
    }
}

@Composable
private fun CookieListItem(record: LocalCookieRecord) {
    Column(modifier = Modifier.padding(vertical = 4.dp), verticalArrangement = Arrangement.Top) {
        Text(buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(record.name) }
            append(" = ${record.value}")
            if (record.expired) append("  [EXPIRED]")
        }, fontSize = 12.sp, fontFamily = FontFamily.Monospace)
        // Null attributes are printed as the text "null" by the string template.
        Text(
            "uri=${record.uri} domain=${record.domain} path=${record.path}" +
                " maxAge=${record.maxAge} secure=${record.secure} httpOnly=${record.httpOnly}",
            fontSize = 10.sp,
            fontFamily = FontFamily.Monospace,
        )
        Text(buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append("expiresAt:") }
            append(" ${formatExpiresAt(record)}")
        }, fontSize = 14.sp, fontFamily = FontFamily.Monospace)
    }
}

@Composable
fun SYSystemDevView() {
    val vm = remember { SYSystemDevViewModel() }
    // Runs once when the screen enters composition; the constant key below makes onDispose run
    // only when it leaves, so monitoring is paired with the screen's lifetime.
    LaunchedEffect(Unit) { vm.startMonitor() }
    DisposableEffect("") {
        onDispose {
            vm.stopMonitor()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        ChatWebsocketMonitorView(vm)
        ServerMaintenanceSimulation()
        LocalCookiesView()
    }
}

@Composable
private fun ServerMaintenanceSimulation() {
    Column(verticalArrangement = Arrangement.Top) {
        Text("Server status simulator", style = SYTextStyle.syTextStyleTeamSection())
        Divider()
        // Sets the flag and then checks right away, so the banner appears after that single check
        // instead of at the next scheduled poll; the flag matters only in the Dev environment.
        SYButton(
            modifier = Modifier.width(200.dp),
            text = "Simulate Server Downtime",
            onClick = {
                SystemStatusChecker.shared.debugSimulateServerError = true
                SystemStatusChecker.shared.checkServer()
            },
        )
        // Clearing the flag and checking again lets the normal status URL report the server as up,
        // which dismisses the banner.
        SYButton(
            modifier = Modifier.width(200.dp),
            text = "End simulation",
            onClick = {
                SystemStatusChecker.shared.debugSimulateServerError = false
                SystemStatusChecker.shared.checkServer()
            },
        )
    }
}

/**
 * Builds the key used to look up expiry data in `syCookieExpiries` from a
 * domain, path and cookie name, delegating to [SynchronizedCookieJar.metaKey].
 */
private fun expiryKey(domain: String?, path: String?, name: String): String =
    SynchronizedCookieJar.metaKey(domain ?: "", path ?: "/", name)

/**
 * Formats the expiration datetime of a [LocalCookieRecord] for display.
 *
 * Uses the recorded epoch-ms expiry when available; otherwise falls back to
 * `now + maxAge * 1000`.
 */
private fun formatExpiresAt(record: LocalCookieRecord): String {
    // Formatted in the device's default locale and time zone.
    val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault())
    return when {
        // A recorded expiry wins even when maxAge is set; otherwise maxAge decides: negative means
        // a session cookie, zero means deleted, positive is estimated from now.
        record.recordedExpiresAt != null ->
            fmt.format(Date(record.recordedExpiresAt))
        record.maxAge != null && record.maxAge < 0L ->
            "session (no expiry)"
        record.maxAge != null && record.maxAge == 0L ->
            "expired (maxAge=0)"
        // Estimated from the moment of display, not from when the cookie was set; maxAge 3600
        // gives now + 3,600,000 ms, and the time shown moves forward on each refresh.
        record.maxAge != null && record.maxAge > 0L ->
            fmt.format(Date(System.currentTimeMillis() + record.maxAge * 1000L)) + " (estimated)"
        else -> "unknown"
    }
}

/**
 * Reads cookies from persistent SharedPreferences storage (`syCookies`).
 *
 * Every string entry is parsed as a JSON list of cookie maps; entries that
 * cannot be parsed are skipped. Expiry is looked up in `syCookieExpiries`.
 */
private fun loadAllLocalCookies(context: Context): List<LocalCookieRecord> {
    val prefs = context.getSharedPreferences("syCookies", Context.MODE_PRIVATE)
    val expiryPrefs = loadCookieExpiries(context)
    val gson = Gson()
    val listType = object : TypeToken<List<Map<String, Any?>>>() {}.type
    // Each preferences key is used as the record's uri; entries whose value is not a String, or
    // whose JSON fails to parse, give no records.
    return prefs.all.flatMap { (k, rawValue) ->
        val json = rawValue as? String ?: return@flatMap emptyList()
        val list = runCatching { gson.fromJson<List<Map<String, Any?>>>(json, listType) }
            .getOrNull() ?: return@flatMap emptyList()
        list.mapNotNull { map ->
            val name = map["name"] as? String ?: return@mapNotNull null
            val value = map["value"] as? String ?: ""
            val domain = map["domain"] as? String
            val path = map["path"] as? String
            // Gson decodes untyped JSON numbers as Double, so maxAge is read as Number and then
            // converted.
            val maxAge = (map["maxAge"] as? Number)?.toLong()
            val secure = map["secure"] as? Boolean
            val httpOnly = map["httpOnly"] as? Boolean
            // The recorded expiry, when present, decides the expired flag.
            val expiresAtMs = expiryPrefs[expiryKey(domain, path, name)]
            val expired = if (expiresAtMs != null) {
                // Expired once the clock reaches the recorded time, e.g. expiresAtMs equal to now
                // already counts as expired.
                System.currentTimeMillis() >= expiresAtMs
            } else {
                // Fall back to the cookie's own maxAge when no expiry is recorded.
                HttpCookie(name, value).also {
                    it.domain = domain
                    it.path = path
                    if (maxAge != null) it.maxAge = maxAge
                }.hasExpired()
            }
            LocalCookieRecord(
                uri = k,
                name = name,
                value = value,
                domain = domain,
                path = path,
                maxAge = maxAge,
                secure = secure,
                httpOnly = httpOnly,
                expired = expired,
                recordedExpiresAt = expiresAtMs,
            )
        }
    }
}

/**
 * Snapshot of the in-memory cookie store of [SYAPI]'s cookie manager, used for comparison.
 */
private fun loadAllMemoryCookies(context: Context): List<LocalCookieRecord> {
    val jar = SYAPI.getCookieManager().cookieStore
    val expiryPrefs = loadCookieExpiries(context)
    val seen = mutableSetOf<String>()
    // A null URI list or a null cookie list for one uri yields empty results rather than failing.
    return jar.urIs?.flatMap { uri ->
        (jar.get(uri) ?: emptyList()).mapNotNull { cookie ->
            val key = "$uri|${cookie.name}|${cookie.domain}|${cookie.path}"
            // The key includes the uri, so only repeats within one uri's list are dropped; the
            // same cookie listed under two uris gives two records.
            if (!seen.add(key)) return@mapNotNull null
            // Derive expiration from the persisted expiry store, like the local column.
            val expiresAtMs = expiryPrefs[expiryKey(cookie.domain, cookie.path, cookie.name)]
            val expired = if (expiresAtMs != null) {
                System.currentTimeMillis() >= expiresAtMs
            } else {
                // Without a recorded expiry, the cookie's own maxAge, counted from its creation in
                // the store, decides.
                cookie.hasExpired()
            }
            LocalCookieRecord(
                uri = uri.toString(),
                name = cookie.name,
                value = cookie.value,
                domain = cookie.domain,
                path = cookie.path,
                maxAge = cookie.maxAge,
                secure = cookie.secure,
                httpOnly = cookie.isHttpOnly,
                expired = expired,
                recordedExpiresAt = expiresAtMs,
            )
        }
    } ?: emptyList()
}

/**
 * Reads all Long entries from `syCookieExpiries` into a map of expiry key to
 * expiresAtMs. Both columns of [LocalCookiesView] use it.
 */
private fun loadCookieExpiries(context: Context): Map<String, Long> {
    val prefs = context.getSharedPreferences("syCookieExpiries", Context.MODE_PRIVATE)
    // Only Long values count; an entry stored as Int or String is left out, so its cookie falls
    // back to maxAge.
    return prefs.all
        .filter { it.value is Long }
        .mapValues { it.value as Long }
}

private fun matchesDomain(record: LocalCookieRecord, query: String): Boolean {
    // A blank query matches every record, so an empty field lists all cookies.
    if (query.isBlank()) return true
    // Trimmed and lowercased, so " ABC " matches any uri or domain containing "abc"; a record with
    // a null domain can match only on its uri.
    val q = query.trim().lowercase()
    return record.uri.lowercase().contains(q) ||
        record.domain?.lowercase()?.contains(q) == true
}
