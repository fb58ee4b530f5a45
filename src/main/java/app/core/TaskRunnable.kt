/*
 * Runs one of many unrelated small jobs chosen by taskKind, and each job reads its inputs from
 * target, firstArg and secondArg. Each kind casts these three slots to its own types and keeps no
 * state shared with other kinds, so the caller must supply objects that match the kind or run()
 * throws ClassCastException. The jobs forward task, HTTP and camera results and finish worker
 * bookkeeping. Others update media analytics queues, end fragment transitions, set up or stop
 * video encoder sessions, register audio callbacks and manage view draw hooks. Any kind outside 0
 * to 28 falls to the surface preview branch.
 */
package app.core

import actions.IndexedAction
import adapter.FutureAdapter
import analytics.AnalyticsHub
import analytics.PlatformCalls
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.fragment.app.g0_2
import asserts.Check
import audio.AudioBridge
import audio.AudioInput
import camera.CamLog
import camera.CameraDetails
import camera.CaptureFailure
import camera.SurfaceProvision
import camerabase.CameraUnit
import camerabase.RequestDispatcher
import camerabase.StateObservable
import camerabase.StateObserver
import camerabase.TimeSource
import checks.Require
import codec.DataSpaces
import codec.EncoderCore
import codec.EncoderEventSink
import codec.EventRunnable
import codec.VideoEncoderSettings
import collect.FrozenList
import com.android.billingclient.api.BillingClient
import com.google.android.gms.internal.play_billing.N3_2
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher
import com.revenuecat.purchases.interfaces.Callback
import compat.SyncGroups
import drawing.PendingDraw
import encoderconfig.DefaultEncoderConfigSupplier
import encoderconfig.MimeResolver
import encoderconfig.ProfileEncoderConfigSupplier
import events.ErrorEvent
import events.ErrorListener
import executors.SerialExecutor
import futures.FutureUtils
import futures.ImmediateFuture
import graphics.TransactionFactory
import http.ExecutorCallback
import http.HttpCallback
import http.HttpResponse
import io.ktor.utils.io.H_2
import lambdas.BoundTask
import preview.SurfaceViewPreview
import quirks.VideoQuirks
import replay.ReplayRecorder
import replaystatus.DrawStatus
import source.PeriodId
import state.EntryProcessor
import state.EntryScope
import state.ToggleHost
import surfaces.SurfaceSync
import tasks.PendingTask
import tasks.TaskCompletion
import threads.ThreadUtil
import toggles.SwitchTarget
import video.AudioStateCallback
import video.EncoderSession
import video.RecorderCapabilities
import video.SessionConfigureCallback
import video.SessionFutureResolver
import video.SessionReadyCallback
import video.SurfaceUpdateTask
import video.VideoRecorder
import video.VideoTask
import work.ExecutionListener
import work.TaskProcessor
import work.WorkerRunner
import workfutures.SettableResult
import worklog.WorkLog
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs one of several small tasks, chosen by [taskKind], on the objects it was given.
 */
class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val taskKind: Int
) : Runnable {

    /** Registers [observer] on [registry], to be notified through [executor]. */
    constructor(registry: EncoderCore.CallbackRegistry?, observer: StateObserver?, executor: Executor?) :
        this(registry, executor, observer, 25)

    /**
     * Every branch returns after its own work, so no kind ever runs the code of another.
     */
    override fun run() {
        when (this.taskKind) {
            0 -> {
                val factory = target as TaskFactory
                val executor = firstArg as Executor?
                val completion = secondArg as TaskCompletion
                // The factory's PendingTask reports its outcome to completion on executor. If
                // call() throws an Exception, completion gets that error directly, so it is still
                // settled.
                try {
                    (factory.call() as PendingTask).addCompletionListener(executor, CompletionForwarder(2, completion))
                } catch (e: Exception) {
                    completion.setError(e)
                }
                return
            }
            1 -> {
                val loaderCallback = target as EmojiCompatInitializer.b_2
                val loadCallback = firstArg as androidx.emoji2.text.c_2.g_2
                val executor = secondArg as ThreadPoolExecutor
                // Any Throwable while finding the config or starting the load goes to
                // loadCallback, and the executor is shut down.
                try {
                    val config = androidx.emoji2.text.a_2.a(loaderCallback.a)
                    // A null config means no font provider was found; throwing sends this case to
                    // the catch below.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = config.a as androidx.emoji2.text.f_2.b_2
                    // The executor is stored under the monitor of loader.d before the load is
                    // started with it.
                    synchronized(loader.d) {
                        loader.f = executor
                    }
                    config.a.a(androidx.emoji2.text.e_2(loaderCallback, loadCallback, executor))
                } catch (e: Throwable) {
                    loadCallback.a(e)
                    executor.shutdown()
                }
                return
            }
            2 -> {
                val error = target as CaptureFailure?
                val pending = firstArg as RequestDispatcher.Pending
                // A non-null failure takes precedence; the results in secondArg are delivered only
                // when no error is given.
                if (error != null) {
                    pending.callback.onError(error)
                } else {
                    pending.callback.onResults(secondArg as List<Nothing>?)
                }
                return
            }
            3 -> {
                val cameras = target as ArrayList<*>
                val observer = firstArg as androidx.lifecycle.F_2?
                val cameraId = secondArg as String?
                try {
                    var match: Any? = null
                    // This is a linear search for the first camera whose id equals cameraId.
                    // Kotlin's == means a null cameraId matches only a camera whose id is also
                    // null.
                    for (item in cameras) {
                        if ((item as CameraUnit).cameraId() == cameraId) {
                            match = item
                            break
                        }
                    }
                    val camera: CameraDetails? = match as CameraUnit?
                    if (camera != null) {
                        val stateData = camera.stateLiveData()
                        if (stateData != null) {
                            // Only a matched camera with non-null state data receives the
                            // observer. An IllegalArgumentException from this call is swallowed,
                            // and run() returns normally.
                            stateData.i(observer)
                            return
                        }
                    }
                    return
                } catch (e: IllegalArgumentException) {
                    // the observer was not registered; nothing to remove
                }
                return
            }
            4 -> {
                val call = (target as ExecutorCallback).call
                // Cancellation is checked at delivery time, so a call canceled after its response
                // arrived reports IOException("Canceled") instead of the response.
                val canceled = call.delegate.isCanceled()
                val callback = firstArg as HttpCallback
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, secondArg as HttpResponse?)
                }
                return
            }
            5 -> {
                val call = (target as ExecutorCallback).call
                // Unlike kind 4, the failure is forwarded without checking for cancellation.
                val failure = secondArg as Throwable?
                (firstArg as HttpCallback).onFailure(call, failure)
                return
            }
            6 -> {
                val e1: ToggleHost = target as ToggleHost
                val v: Runnable? = firstArg as Runnable?
                val w: Runnable? = secondArg as Runnable?
                if (e1.enabled) {
                    v!!.run()
                } else {
                    w!!.run()
                }

                return
            }
            7 -> {
                (this.target as EntryProcessor).process(
                    this.firstArg as EntryScope?,
                    this.secondArg as Map.Entry<*, *>?
                )
                return
            }
            8 -> {
                val e1: SwitchTarget = target as SwitchTarget
                val v: Runnable? = firstArg as Runnable?
                val w: Runnable? = secondArg as Runnable?
                if (e1.active) {
                    v!!.run()
                } else {
                    w!!.run()
                }

                return
            }
            9 -> {
                val processor = target as TaskProcessor
                val future = firstArg as SettableResult<*>
                val runner = secondArg as WorkerRunner
                // If the future is interrupted or fails, the default stays true, so a worker whose
                // outcome is unknown is rescheduled.
                var reschedule = true

                try {
                    reschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                    // keep the default and reschedule
                } catch (e: ExecutionException) {
                    // keep the default and reschedule
                }

                // Removing the worker and notifying listeners both happen under processor.lock, so
                // no other holder of the lock sees one step without the other.
                synchronized(processor.lock) {
                    val workKey = N3_2.u(runner.workSpec)
                    val workId = workKey.workId
                    // The entry is removed only if it is still this runner. A newer runner
                    // registered under the same workId stays in place.
                    if (processor.getActiveWorker(workId) === runner) {
                        processor.removeWorker(workId)
                    }

                    WorkLog.get()
                        .debug(
                            TaskProcessor.TAG,
                            processor.javaClass.simpleName + " " + workId + " executed; reschedule = " + reschedule
                        )
                    // Every listener receives the same workKey and reschedule flag.
                    for (listener in processor.listeners as ArrayList<*>) {
                        (listener as ExecutionListener).onExecuted(workKey, reschedule)
                    }
                }
                return
            }
            10 -> {
                val player = target as androidx.media3.exoplayer.f_2
                val periods = (firstArg as FrozenList.Builder).build()
                val hub = player.c as AnalyticsHub
                val handle = hub.player
                val tracker = hub.queueTracker
                // The queue is replaced by an immutable copy of the built list.
                tracker.mediaPeriodQueue = FrozenList.copyOf(periods)
                // With an empty list, the playing and reading periods keep their old values.
                // Otherwise the first period becomes playing and secondArg becomes the reading
                // period.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods.get(0) as PeriodId?
                    val readingPeriod = secondArg as PeriodId
                    tracker.readingPeriod = readingPeriod
                }

                // The current period is derived only when none is set. It is computed from the
                // player handle, the new queue, the playing period and the timeline period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = AnalyticsHub.PeriodQueue.resolveCurrentPeriod(
                        handle,
                        tracker.mediaPeriodQueue,
                        tracker.playingPeriod,
                        tracker.timelinePeriod
                    )
                }

                tracker.updateTimeline((handle as androidx.media3.exoplayer.b_2).u())
                return
            }
            11 -> {
                val collector = (target as androidx.media3.exoplayer.g_2.a_2).`this$0`.h
                val args = firstArg as Pair<*, *>
                // firstArg must be a Pair of an Int window index and a period id; both go to
                // handleError with the exception from secondArg.
                val windowIndex = args.first as Int
                val periodId = args.second as PeriodId?
                (collector as AnalyticsHub).handleError(windowIndex, periodId, secondArg as Exception?)
                return
            }
            12 -> {
                val container = target as ViewGroup
                val animationInfo = secondArg as androidx.fragment.app.f_2.a_2
                // The container's transition for the view is ended before animationInfo is passed
                // on.
                container.endViewTransition(firstArg as View?)
                animationInfo.c.a.c(animationInfo)
                return
            }
            13 -> {
                val transitionInfo = secondArg as androidx.fragment.app.f_2.g_2
                androidx.fragment.app.Y_2.a(
                    (target as androidx.fragment.app.k0_2.d_2).c,
                    (firstArg as androidx.fragment.app.k0_2.d_2).c,
                    transitionInfo.o,
                    transitionInfo.n
                )
                return
            }
            14 -> {
                val impl = target as g0_2
                val lastInEpicenterRect = secondArg as Rect
                val view = firstArg as View?
                g0_2.j(lastInEpicenterRect, view)
                return
            }
            15 -> {
                val handler = target as VideoRecorder.SurfaceHandler
                val request = firstArg as SurfaceProvision
                val timeSource = secondArg as TimeSource?
                var configure = false
                // A request that is already serviced is never configured and reaches the warning
                // below.
                if (!request.isServiced()) {
                    val current = handler.`this$0`.encoderSession
                    // Ordinals 0, 2 and 4 always reconfigure, and any ordinal not listed throws.
                    // For 1 and 3, configuration is skipped only when the current session already
                    // holds this exact request and hasPersistentRecording() is false. For example,
                    // ordinal 3 with the same request and no persistent recording gives configure
                    // = false.
                    when (current.status.ordinal) {
                        0, 2, 4 -> configure = true
                        // a session already bound to this request is kept while a persistent recording runs
                        1, 3 -> configure = !(current.surfaceRequest === request && !handler.`this$0`.hasPersistentRecording())
                        else -> throw IllegalStateException("State " + current.status + " is not handled")
                    }
                }

                if (configure) {
                    val recorder = handler.`this$0`
                    val session = EncoderSession(recorder.encoderFactory, recorder.recorderExecutor, recorder.encoderExecutor)
                    val capabilities = VideoRecorder.capabilitiesFor(recorder.cameraInfo) as RecorderCapabilities
                    val dynamicRange = request.dynamicRange
                    val mimeInfo = MimeResolver.resolve(capabilities, dynamicRange, recorder.mediaSpec)
                    val videoSpec = capabilities.getVideoSpec()
                    val resolution = request.resolution
                    val frameRate = request.expectedFrameRate
                    val profile = mimeInfo.profile
                    // A resolved profile selects the profile-based supplier; without one, the
                    // default supplier builds settings from the mime type, spec, resolution,
                    // dynamic range and frame rate.
                    var config = (if (profile != null) {
                        ProfileEncoderConfigSupplier(mimeInfo.mimeType, timeSource, videoSpec, resolution, profile, dynamicRange, frameRate)
                    } else {
                        DefaultEncoderConfigSupplier(mimeInfo.mimeType, timeSource, videoSpec, resolution, dynamicRange, frameRate)
                    }).get() as VideoEncoderSettings
                    val dataSpaceOverrideEnabled = recorder.dataSpaceOverrideEnabled
                    // Only an unspecified data space is replaced. This happens only when the
                    // override is enabled and MediaCodecDefaultDataSpaceQuirk is present, and then
                    // the config is rebuilt with DataSpaces.FALLBACK.
                    if (config.dataSpace() === DataSpaces.UNSPECIFIED) {
                        val quirk = VideoQuirks.all.get(MediaCodecDefaultDataSpaceQuirk::class.java) as MediaCodecDefaultDataSpaceQuirk?
                        if (dataSpaceOverrideEnabled && quirk != null) {
                            val dataSpace = DataSpaces.FALLBACK
                            val builder = config.toBuilder()
                            builder.setDataSpace(dataSpace)
                            config = builder.build()
                        }
                    }
                    recorder.videoEncoderConfig = config

                    // A session not in ordinal 0 gets an already-failed future, and its fields are
                    // left untouched.
                    val result = if (session.status.ordinal != 0) {
                        val error = IllegalStateException("configure() shouldn't be called in " + session.status)
                        ImmediateFuture.Failed(error)
                    } else {
                        session.status = EncoderSession.Status.INITIALIZING
                        session.surfaceRequest = request
                        CamLog.debug("VideoEncoderSession", "Create VideoEncoderSession: " + session)
                        // The ready and release futures exist before configuration starts. The
                        // configure outcome is reported to SessionConfigureCallback on the
                        // session's executor.
                        session.readyFuture = FutureAdapter.getFuture(SessionFutureResolver(session, 0))
                        session.releaseFuture = FutureAdapter.getFuture(SessionFutureResolver(session, 1))
                        val configureFuture = FutureAdapter.getFuture(BoundTask(session, request, config, 8))
                        FutureUtils.addCallback(configureFuture, SessionConfigureCallback(session), session.executor)
                        // The caller receives a view of configureFuture whose cancellation does
                        // not propagate back into it.
                        FutureUtils.nonCancellationPropagating(configureFuture)
                    }
                    // The recorder switches to the new session right away, before configuration
                    // completes. SessionReadyCallback later receives the result on the recorder
                    // executor.
                    recorder.encoderSession = session
                    FutureUtils.addCallback(result, SessionReadyCallback(handler, session), recorder.recorderExecutor)
                    return
                }

                CamLog.warn(
                    "Recorder",
                    "Ignore the SurfaceRequest " + request + " isServiced: " + request.isServiced() + " VideoEncoderSession: "
                        + handler.`this$0`.encoderSession + " has been configured with a persistent in-progress recording."
                )
                return
            }
            16 -> {
                // This must run on the main thread. The flag is set before the listener is removed
                // from both the owner's observers and the pending set.
                Require.checkCondition("Surface update cancellation should only occur on main thread.", ThreadUtil.isMainThread())
                (this.target as AtomicBoolean).set(true)
                val listener = this.secondArg as SurfaceUpdateTask?
                val wrapper = this.firstArg as StateObservable.Wrapper
                wrapper.owner.observers.remove(listener)
                wrapper.pending.remove(listener)
                return
            }
            17 -> {
                val intent = firstArg as Intent?
                val completion = secondArg as TaskCompletion
                val service = target as com.google.firebase.messaging.f_2

                // completion is set to null in finally, so it is settled even if handleIntent
                // throws. That exception still leaves run().
                try {
                    service.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }

                return
            }
            18 -> {
                val callback = secondArg as Callback?
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.b(
                    target as BillingClient?,
                    firstArg as AtomicBoolean?,
                    callback
                )
                return
            }
            19 -> {
                GoogleDeviceIdentifiersFetcher.a(
                    target as GoogleDeviceIdentifiersFetcher?,
                    firstArg as Application?,
                    secondArg as ((Any?) -> Unit)?
                )
                return
            }
            20 -> {
                val event = target as ErrorEvent
                val index = event.index
                val listener = firstArg as ErrorListener
                val error = secondArg as Exception?
                listener.onEventError(index, event.id, error)
                return
            }
            21 -> {
                val source = target as AudioInput
                // Only ordinal 0 accepts the executor and callback, and ordinals 1 and 2 fail with
                // AssertionError. Any higher ordinal leaves both unchanged and raises no error.
                val ordinal = source.state.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                    }
                } else {
                    source.callbackExecutor = firstArg as SerialExecutor?
                    source.callback = secondArg as AudioStateCallback?
                }
                return
            }
            22 -> {
                (target as AudioBridge).source.setCallback(firstArg as AudioInput.Listener?, secondArg as SerialExecutor?)
                return
            }
            23 -> {
                val attacher = target as SurfaceSync.Attacher
                val rootSurfaceControl = (firstArg as SurfaceView).rootSurfaceControl
                // Without a root surface control, nothing happens and the pending draw is not run.
                if (rootSurfaceControl != null) {
                    // A new sync group is created on each run, and add must return true or
                    // checkState throws.
                    attacher.syncGroup = SyncGroups.create()
                    Check.checkState(attacher.syncGroup.add(rootSurfaceControl, IndexedAction(1)))
                    (secondArg as PendingDraw).run()
                    PlatformCalls.applyOnDraw(rootSurfaceControl, TransactionFactory.newTransaction())
                }
                return
            }
            24 -> {
                val encoder = target as EncoderCore
                val buffers = firstArg as ArrayList<*>
                val onStopped = secondArg as Runnable
                // In ERROR phase the codec is left alone, but onStopped and the phase handling
                // below still run.
                if (encoder.phase != EncoderCore.Phase.ERROR) {
                    if (!buffers.isEmpty()) {
                        CamLog.debug(encoder.tag, "encoded data and input buffers are returned")
                    }
                    // With surface input, keepCodec false and no
                    // StopCodecAfterSurfaceRemovalCrashMediaServerQuirk, the codec is stopped or
                    // flushed depending on stopOnSignal, and codecReset is set. Every other case
                    // simply stops the codec.
                    if (encoder.input is EncoderCore.SurfaceInput && !encoder.keepCodec
                        && VideoQuirks.all.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) == null
                    ) {
                        if (encoder.stopOnSignal) {
                            CamLog.debug(encoder.tag, "mMediaCodec.stop()")
                            encoder.mediaCodec.stop()
                        } else {
                            CamLog.debug(encoder.tag, "mMediaCodec.flush()")
                            encoder.mediaCodec.flush()
                        }
                        encoder.codecReset = true
                    } else {
                        CamLog.debug(encoder.tag, "mMediaCodec.stop()")
                        encoder.mediaCodec.stop()
                    }
                }
                onStopped.run()
                // The phase is read after onStopped has run, so it reflects any change that
                // callback made.
                val phase = encoder.phase
                // PENDING_RELEASE releases the encoder. Any other phase resets the encoder unless
                // codecReset is set, returns it to CONFIGURED, and starts it again for
                // PENDING_START. PENDING_START_PAUSED also starts it and then pauses it.
                if (phase == EncoderCore.Phase.PENDING_RELEASE) {
                    encoder.release()
                } else {
                    if (!encoder.codecReset) {
                        encoder.reset()
                    }
                    encoder.setPhase(EncoderCore.Phase.CONFIGURED)
                    if (phase == EncoderCore.Phase.PENDING_START || phase == EncoderCore.Phase.PENDING_START_PAUSED) {
                        encoder.start()
                        if (phase == EncoderCore.Phase.PENDING_START_PAUSED) {
                            encoder.pause()
                        }
                    }
                }
                return
            }
            // The secondary constructor stores the executor as firstArg and the observer as
            // secondArg, which matches these casts.
            25 -> {
                val registry = target as EncoderCore.CallbackRegistry
                val observers = registry.observers
                val observer = secondArg as StateObserver
                val executor = firstArg as Executor
                observers.put(observer, executor)
                val currentState = registry.currentState
                // The new observer gets the registry's current state right away, through its own
                // executor.
                executor.execute(VideoTask(26, observer, currentState))
                return
            }
            26 -> {
                val executor = firstArg as Executor
                val sink = secondArg as EncoderEventSink?
                val encoder = (target as EncoderCore.CodecCallbacks).`this$0`
                // Nothing is posted once the encoder is in ERROR. A null sink makes requireNonNull
                // throw out of run(); only a rejected execute is caught and logged.
                if (encoder.phase != EncoderCore.Phase.ERROR) {
                    try {
                        Objects.requireNonNull(sink)
                        executor.execute(EventRunnable(sink, 1))
                    } catch (e: RejectedExecutionException) {
                        CamLog.error(encoder.tag, "Unable to post to the supplied executor.", e)
                    }
                }
                return
            }
            27 -> {
                val view = target as View
                val status = firstArg as DrawStatus
                val recorder = secondArg as ReplayRecorder
                // Removal is tried only when H_2.G(view) holds and the view is attached. Any
                // Throwable is logged as a warning instead of being thrown.
                if (H_2.G(view) && view.isAttachedToWindow) {
                    try {
                        val viewTreeObserver = view.viewTreeObserver
                        if (viewTreeObserver != null) {
                            viewTreeObserver.removeOnDrawListener(status.drawListener)
                        }
                    } catch (e: Throwable) {
                        recorder.config.logger.warn("Removing the viewTreeObserver failed: $e.")
                    }
                }
                return
            }
            28 -> {
                val recorder = target as ReplayRecorder
                val decorView = firstArg as View
                val window = secondArg as Window
                try {
                    // Only weak references to the decor view and window are passed on, and a
                    // snapshot failure is logged, not rethrown.
                    ReplayRecorder.captureSnapshot(recorder, WeakReference(decorView), WeakReference(window))
                } catch (e: Throwable) {
                    recorder.config.logger.warn("Session Replay generateSnapshot failed: $e.")
                }
                return
            }
            else -> {
                val callback = (target as SurfaceViewPreview).surfaceCallback
                // Pending work on the callback is cancelled before the new request is examined.
                callback.cancelPending()
                val skip = callback.skipRequest
                val request = firstArg as SurfaceProvision
                // A set skip flag consumes exactly one request. The flag is cleared, the request
                // is told no surface will be provided, and its completer is set to null.
                if (skip) {
                    callback.skipRequest = false
                    request.willNotProvideSurface()
                    request.surfaceCompleter.set(null)
                } else {
                    callback.request = request
                    callback.frameListener = secondArg as BoundTask?
                    val size = request.resolution
                    callback.targetSize = size
                    // If tryToComplete cannot finish now, the holder is sized to the requested
                    // resolution while a new surface is awaited. For example, a 1920x1080 request
                    // calls setFixedSize(1920, 1080).
                    callback.surfaceProvided = false
                    if (!callback.tryToComplete()) {
                        CamLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        callback.`this$0`.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
                return
            }
        }
    }
}
