package app.bridge

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.util.Range
import app.access.TouchExplorationListener
import app.events.DispatchingCallback
import app.camera.CameraRepository
import app.camera.ImageListener
import app.camera.ImageSource
import app.camera.Interpolation
import app.camera.ObservableSource
import app.chunks.ChunkCodec
import app.chunks.CodecEngine
import app.chunks.EncodedChunk
import app.concurrent.ResultFuture
import app.consume.ValueConsumer
import app.crash.CrashExecutors
import app.crash.CrashReport
import app.events.EventStoreTask
import app.events.SQLiteEventStore
import app.executors.ThreadPool
import app.extractor.ChunkTimeline
import app.extractor.TimeIndexMapper
import app.functions.Transform
import app.futures.CameraFuture
import app.futures.ResultHolder
import app.futureutil.ReadyFuture
import app.holders.ResultHolderSource
import app.injection.FrameInjector
import app.logging.CrashLog
import app.media.ListenerEvent
import app.media.RangeClamp
import app.media.ValueFunction
import app.metrics.DropRecord
import app.metrics.EventStats
import app.playback.ItemConsumer
import app.player.MediaInfo
import app.player.MetadataEntry
import app.player.PlayerListener
import app.player.SelectionParams
import app.rows.RowBuilder
import app.session.PlayerCallback
import app.sqlite.ConfigResult
import app.sqlite.Configuration
import app.sqlite.HelperFactory
import app.sqliteframework.SupportFactory
import app.stream.ChunkConsumer
import app.surface.SurfaceHolder
import app.surface.SurfaceOutput
import app.bridge.Executable
import app.tasks.ReportResult
import app.tasks.ResultConsumer
import app.text.CueGroup
import app.transport.TransportTarget
import app.uploader.ContextHolder
import app.uploader.EventHolder
import app.zoom.ZoomResult
import com.google.android.material.search.SearchBar
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch

// One callback object for many call sites; kind selects what is done with target.
class ActionAdapter(val target: Any, val kind: Int) : ResultHolder, ImageListener, TimeIndexMapper, ResultConsumer,
    Executable, EventStoreTask, Transform, ListenerEvent, ItemConsumer, ValueConsumer, TouchExplorationListener,
    HelperFactory, ChunkConsumer, ValueFunction, PlayerCallback {

    /**
     * Converts a time in microseconds to a sample index by multiplying by the timeline's sample
     * rate, dividing by one million and clamping to the last valid index; at 44100 samples per
     * second, 2,500,000 us gives 110250, and any time past the end gives sampleCount - 1.
     */
    override fun indexForTime(timeUs: Long): Long {
        val timeline = target as ChunkTimeline
        return RangeClamp.clamp((timeUs * timeline.sampleRate) / 1000000L, 0L, timeline.sampleCount - 1L)
    }
    /**
     * Kind 16 feeds encoded chunks into a CodecEngine; any other kind appends the chunk to a
     * RowBuilder.Builder held as target.
     */
    override fun accept(value: Any?) {
        when (kind) {
            // -9223372036854775807L marks an unset seek time
            16 -> { val chunk = value as EncodedChunk; val engine = target as CodecEngine; val timeUs = chunk.timeUs; val encoded = ChunkCodec.encode(chunk.items, chunk.duration); val entry = CodecEngine.Entry(timeUs, encoded, null); engine.pending.add(entry); val seekTimeUs = engine.seekTimeUs; if (seekTimeUs == -9223372036854775807L || chunk.timeUs >= seekTimeUs) { engine.output(entry) } }
            else -> { (target as RowBuilder.Builder).append(value as EncodedChunk) }
        }
    }
    /**
     * Kind picks how value is read: 9 expects a database, 10 a cursor, 11 a zoom sample; any other
     * kind ignores value and returns target itself.
     */
    override fun apply(value: Any?): Any? {
        val source = target
        when (kind) {
            // Clears every dropped-event count and stamps the current clock time as the last
            // metrics upload; the caller must supply the transaction, as execute kind 7 does
            // through runInTransaction.
            9 -> { val database = value as SQLiteDatabase; val store = source as SQLiteEventStore; database.compileStatement("DELETE FROM log_event_dropped").execute(); database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time()).execute(); return null }
            // Groups rows by the id in column 0, creating the set the first time an id is seen, so
            // several rows with one id end up in one set; columns 1 and 2 fill each Row.
            10 -> { val cursor = value as Cursor; while (cursor.moveToNext()) { val id = cursor.getLong(0); val map = source as HashMap<Long, MutableSet<SQLiteEventStore.Row>>; var set = map[id]; if (set == null) { set = HashSet(); map[id] = set }; set.add(SQLiteEventStore.Row(cursor.getString(1), cursor.getString(2), null)) }; return null }
            // Packs the sample's ratio with the range's upper and lower bounds and the ratio
            // normalized against that range into one ZoomResult.
            11 -> { val sample = value as ZoomSample; val ratio = sample.ratio(); val range = source as Range<Float>; val upper = range.upper; val lower = range.lower; val fraction = Interpolation.normalize(sample.ratio(), range.lower, range.upper); return ZoomResult(ratio, upper, lower, fraction) }
            else -> { return source as ResultHolderSource }
        }
    }
    /**
     * Only the name and callback are copied from the incoming configuration; no-backup and
     * allow-data-loss are always switched on before SupportFactory builds the result.
     */
    override fun create(configuration: Configuration): ConfigResult {
        val context = target as Context
        val builder = Configuration.Builder(context)
        builder.name = configuration.name
        val callback = configuration.callback
        builder.callback = callback
        builder.noBackup = true
        builder.allowDataLoss = true
        return SupportFactory().create(builder.build())
    }
    /**
     * Kind 1 counts the image and then hands it on; any other kind forwards the latest frame to a
     * FrameInjector.
     */
    override fun onImageAvailable(source: ImageSource) {
        when (kind) {
            // The count is raised under the counter's lock, but consume runs after the lock is
            // released.
            1 -> { val counter = target as TaskCounter; synchronized(counter.lock) { counter.count++ }; counter.consume(source) }
            else -> {
                val injector = target as FrameInjector
                // Everything below runs under the injector's lock, so the closed check and the
                // queueing cannot interleave with other code that takes that lock.
                synchronized(injector.lock) {
                    // A closed injector, a missing frame or a frame without an image each end the
                    // call with nothing queued.
                    if (injector.closed) return
                    val frame = source.acquireLatest() ?: return
                    val image = frame.image() ?: return
                    if (injector.useTimestamp) {
                        val timestamp = injector.timestamp
                        // -1 means no timestamp has been set, so the image keeps its own;
                        // otherwise the injector's timestamp replaces it.
                        if (timestamp != -1L) {
                            image.timestamp = timestamp
                        }
                    }
                    injector.writer.queueInputImage(image)
                }
            }
        }
    }
    /**
     * Kind 3 reports whether a crash report was enqueued; any other kind releases a waiting latch.
     */
    override fun then(task: ReportResult): Any? {
        val source = target
        when (kind) {
            // Returns true on success even if the report file could not be deleted; a failed task
            // only logs its error and returns false.
            3 -> { val sent: Boolean; if (task.succeeded()) { val report = task.value() as CrashReport; val log = CrashLog.DEFAULT; log.debug("Crashlytics report successfully enqueued to DataTransport: " + report.id(), null); val file = report.file(); if (file.delete()) { log.debug("Deleted report file: " + file.path, null) } else { log.warn("Crashlytics could not delete report file: " + file.path, null) }; sent = true } else { CrashLog.DEFAULT.warn("Crashlytics report could not be enqueued to DataTransport", task.error()); sent = false }; return sent }
            else -> { val executor = CrashExecutors.executor; val latch = source as CountDownLatch; latch.countDown(); return null }
        }
    }
    override fun invoke(listener: Any?) {
        val source = target
        val eventKind = kind
        val playerListener = listener as PlayerListener
        // Each kind forwards target to one listener method; kinds 24 and 27 both end in
        // onMediaMetadataChanged.
        when (eventKind) {
            24 -> playerListener.onMediaMetadataChanged(source as MediaInfo)
            25 -> playerListener.onTrackSelectionParametersChanged(source as SelectionParams)
            26 -> playerListener.onCues(source as CueGroup)
            27 -> playerListener.onMediaMetadataChanged((source as androidx.media3.exoplayer.b_2.a_2).`this$0`.P)
            else -> playerListener.onMetadata(source as MetadataEntry)
        }
    }
    /**
     * Kinds 5, 6 and the default open their own transaction and end it in finally, so an exception
     * skips setTransactionSuccessful and the work is rolled back; kind 7 delegates to
     * runInTransaction.
     */
    override fun execute(): Any? {
        val source = target
        when (kind) {
            // Reads every dropped-event row through a DispatchingCallback that shares hashMap and
            // builder, returning what readCursor produces.
            5 -> { val store = source as SQLiteEventStore; val builder = EventStats.Builder(); val hashMap = HashMap<Any, Any>(); val database = store.database(); database.beginTransaction(); val stats = try { val result = SQLiteEventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf()), DispatchingCallback(store, hashMap, builder, 3)); database.setTransactionSuccessful(); result } finally { database.endTransaction() }; return stats }
            // The cutoff is now minus the retention period; with now at 1,000,000,000 ms and a
            // retention of 86,400,000 ms, events before 913,600,000 are first counted per
            // transport and recorded as dropped for being too old, then deleted, and the delete
            // count is returned. Both queries share args, so they use the same cutoff.
            6 -> { val store = source as SQLiteEventStore; val cutoff = store.clock.time() - store.config.retentionMs(); val database = store.database(); database.beginTransaction(); return try { val args = arrayOf(cutoff.toString()); val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args); try { while (cursor.moveToNext()) { val count = cursor.getInt(0); val transportName = cursor.getString(1); store.recordDropped(count, DropRecord.Reason.MESSAGE_TOO_OLD, transportName) } } finally { cursor.close() }; val deleted = database.delete("events", "timestamp_ms < ?", args); database.setTransactionSuccessful(); deleted } finally { database.endTransaction() } }
            // Wraps kind 9 around the holder's store, so the reset of dropped counts runs inside
            // the store's transaction.
            7 -> { val holder = source as EventHolder; val store = holder.store as SQLiteEventStore; store.runInTransaction(ActionAdapter(store, 9)); return null }
            else -> { val contextHolder = source as ContextHolder; val database = (contextHolder.eventStore as SQLiteEventStore).database(); database.beginTransaction(); val list = try { val result = SQLiteEventStore.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf()), RowMapper(3)); database.setTransactionSuccessful(); result } finally { database.endTransaction() }; for (transport in list as List<TransportTarget>) { contextHolder.scheduler.schedule(transport, 1) }; return null }
        }
    }
    /**
     * Each kind stores or uses the completer and returns a label string that names the future.
     */
    override fun attach(completer: CameraFuture.Completer): Any? {
        when (kind) {
            // Under the repository lock, an empty repository reuses its deinit future or an
            // already-succeeded one; otherwise the deinit future is created at most once, every
            // camera is moved to releasing, asked to release and removed from the map. The monitor
            // is stopped first, and the holder's completer is resolved through CameraTask 1 once
            // that future finishes.
            0 -> { val holder = target as CameraHolder; holder.monitor.stop(); val repository = holder.repository; val lock = repository.lock; val future: ResultFuture; synchronized(lock) { if (repository.cameras.isEmpty()) { future = repository.deinitFuture ?: ReadyFuture.Success.NONE } else { var deinit = repository.deinitFuture; if (deinit == null) { deinit = CameraFuture.create(ActionAdapter(repository, 12)); repository.deinitFuture = deinit }; repository.releasing.addAll(repository.cameras.values); for (camera in repository.cameras.values) { camera.release().addListener(CameraTask(21, repository, camera), ThreadPool.direct()) }; repository.cameras.clear(); future = deinit } }; future.addListener(CameraTask(1, holder, completer), holder.executor); return "CameraX shutdownInternal" }
            // Runs when the deinit future is created in kind 0; the completer is saved under the
            // same lock that kind 0 holds.
            12 -> { val repository = target as CameraRepository; synchronized(repository.lock) { repository.deinitCompleter = completer }; return "CameraRepository-deinit" }
            // The fetch is done on the shared pool, and the label carries the uptime at which it
            // was started.
            13 -> { val observable = target as ObservableSource; ThreadPool.shared().execute(CameraTask(25, observable, completer)); return "$observable [fetch@" + SystemClock.uptimeMillis() + "]" }
            // The completer is only stored here, and code that holds the builder completes it
            // later.
            14 -> { val settable = target as SurfaceHolder.Builder; settable.completer = completer; return "SettableFuture hashCode: " + settable.hashCode() }
            else -> { val output = target as SurfaceOutput; output.closeCompleter = completer; return "SurfaceOutputImpl close future complete" }
        }
    }
    /**
     * Focusable-in-touch-mode follows the touch exploration state: true while it is enabled, false
     * otherwise.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (target as SearchBar).isFocusableInTouchMode = enabled
    }
}
