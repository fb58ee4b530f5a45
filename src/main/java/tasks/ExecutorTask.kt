/*
 * Runs one of many unrelated one-step actions, chosen by kind, and casts target and arg to
 * whatever types that branch expects. A wrong pairing fails with ClassCastException only when run
 * is called. Most branches pass a result or error to a callback, set a field, or remove a
 * registered callback or pending check. A few carry more logic: the surface hand-off for a video
 * encoder session, the sequential executor step, use-case deactivation and the camera list
 * refresh.
 */
package tasks

import actiontask.ActionTask

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface

import androidx.work.impl.workers.ConstraintTrackingWorker

import bundles.TaskBundle

import callbacks.DataResponse
import app.bridge.ResultCallback
import callbacks.StatusResponse

import camera.AppLog
import camera.CameraDescriptor
import camera.CameraIdentifier
import camera.SurfaceRequest

import camera2.CameraErrorFactory
import camera2.CameraPresenceSource
import camera2.CameraSession
import camera2.CaptureControl
import camera2.MeteringControl
import camera2.ResultCheck

import cameraaccess.CameraAccessError

import cameracore.AttachState
import cameracore.CaptureCallback
import cameracore.SessionErrorListener
import cameracore.SessionSetup

import concurrent.ObservableFuture

import consumers.ConsumerTask

import datatask.DataTask

import errors.MessageError
import errors.RequestError
import errors.ServiceError

import events.MediaEventConsumer

import executors.SequentialExecutor

import extractor.SeekIndex

import futures.FutureAdapter

import java.util.Objects

import kotlin.jvm.internal.Ref

import media.MediaEvent
import media.ProgressivePeriod

import preview.PreviewState
import preview.PreviewSurfaceHost
import preview.TexturePreview

import querytask.QueryTask

import runners.TaskRunner

import statustask.StatusTask

import timeline.TimestampedStore

import video.VideoEncoderSession
import video.VideoTask

/**
 * Runnable that performs one of several small tasks, chosen by [kind], on [target] with [arg].
 */
class ExecutorTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg: Any?
) : Runnable {

    override fun run() {
        // Kinds 0 to 28 each have their own branch. Any other value, negatives included, falls
        // through to the camera list refresh in the else branch.
        when (kind) {
            0 -> {
                val item = arg as WorkItem
                (target as WorkQueue).submit(item)
            }
            // The action depends on the ordinal of the session state. With 1 the surface goes to
            // the request unless the request is already serviced. With 3 only the update callback
            // is notified, and the completer is not set. With 0, 2 and 4 the completer gets null.
            // Any other ordinal throws.
            1 -> {
                val bundle = target as TaskBundle
                val surface = arg as Surface
                val session = bundle.third as VideoEncoderSession
                val ordinal = session.state.ordinal
                val completer = bundle.second as FutureAdapter.Completer
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        val request = bundle.first as SurfaceRequest
                        // When the request is already serviced, the surface is not offered. The
                        // completer gets null and the session is released before returning.
                        if (request.isServiced()) {
                            AppLog.debug(
                                "VideoEncoderSession",
                                "Not provide surface, " + Objects.toString(request, "EMPTY")
                                    + " is already serviced."
                            )
                            completer.set(null)
                            session.release()
                            return
                        }
                        // activeSurface is set before the request receives the surface. The state
                        // moves to READY only after provideSurface returns, and then the completer
                        // receives session.result.
                        session.activeSurface = surface
                        AppLog.debug("VideoEncoderSession", "provide surface: " + surface)
                        val listener = ConsumerTask(session, 5)
                        request.provideSurface(surface, session.executor, listener)
                        session.state = VideoEncoderSession.State.READY
                        completer.set(session.result)
                        return
                    }
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            if (session.surfaceUpdateCallback != null) {
                                val executor = session.callbackExecutor
                                if (executor != null) {
                                    // The update task is posted only when both the callback and
                                    // its executor are non-null. In every case a warning is logged
                                    // and the method returns early.
                                    executor.execute(VideoTask(4, session, surface))
                                }
                            }
                            AppLog.warn("VideoEncoderSession", "Surface is updated in READY state: " + surface)
                            return
                        }
                        // Ordinal 4 goes on, like 0 and 2, to the null completion below. Any other
                        // ordinal is an unhandled state.
                        if (ordinal != 4) {
                            throw IllegalStateException("State " + session.state + " is not handled")
                        }
                    }
                }
                AppLog.debug("VideoEncoderSession", "Not provide surface in " + session.state)
                completer.set(null)
            }
            2 -> {
                val runnable = arg as Runnable
                val task = target as SequentialExecutor.Task
                // The finally block calls scheduleNext even when runnable throws, so the sequence
                // keeps moving; the exception still propagates to the caller.
                try {
                    runnable.run()
                } finally {
                    task.scheduleNext()
                }
            }
            3 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = arg as ObservableFuture
                // Depending on worker.v, the worker's future is either set directly or made to
                // follow innerFuture. Both the check and the update happen under the lock on
                // worker.e, so no other holder of that lock can run between them.
                synchronized(worker.e) {
                    if (worker.v) {
                        val future = worker.future
                        future.set(androidx.work.c_2.a_2.b_2())
                    } else {
                        worker.future.setFuture(innerFuture)
                    }
                }
            }
            4 -> (target as PreviewState).descriptor = arg as CameraDescriptor
            5 -> (target as PreviewSurfaceHost.SurfaceCallback).host.requestHandler.handle(arg as SurfaceRequest)
            6 -> {
                val preview = target as TexturePreview
                val request = preview.surfaceRequest
                // The comparison is by identity. The stored request and pending surface are
                // cleared only if arg is that exact request object, while the pending bundle is
                // disposed and cleared in either case.
                if (request != null && request === arg as SurfaceRequest) {
                    preview.surfaceRequest = null
                    preview.pendingSurface = null
                }
                val bundle = preview.pendingBundle
                if (bundle != null) {
                    bundle.dispose()
                    preview.pendingBundle = null
                }
            }
            7 -> {
                val callback = target as ResultCallback
                val e = arg as Exception
                // Only the exception's message reaches the callback, wrapped in a new
                // MessageError.
                callback.onError(MessageError(e.message))
            }
            8 -> {
                val runner = target as TaskRunner
                val runnable = arg as PendingRunnable
                runner.runTask(runnable)
            }
            9 -> {
                val callback = target as ResultCallback
                // arg is passed on without a cast, so whatever value was posted, null included,
                // reaches onError.
                val exception = arg
                callback.onError(exception)
            }
            10 -> (target as MediaEventConsumer).accept(arg as MediaEvent)
            11 -> (target as ProgressivePeriod).applySeekMap(arg as SeekIndex)
            12 -> {
                val task = target as QueryTask
                val response = arg as DataResponse
                task.callback.onResult(response)
            }
            13 -> {
                val task = target as QueryTask
                val exception = arg as Ref.ObjectRef<*>
                // The error is read from the ref's element when this runs, not when the task was
                // created. A value stored into the ref in between is the one delivered.
                task.callback.onError(exception.element)
            }
            14 -> {
                val task = target as QueryTask
                val e = arg as RequestError
                task.callback.onError(e)
            }
            15 -> {
                val task = target as ActionTask
                val e = arg as ServiceError
                task.callback.onError(e)
            }
            16 -> {
                val task = target as ActionTask
                val response = arg as StatusResponse
                task.callback.onResult(response)
            }
            17 -> {
                val task = target as StatusTask
                val response = arg as StatusResponse
                task.callback.onResult(response)
            }
            18 -> {
                val task = target as DataTask
                val response = arg as DataResponse
                task.callback.onResult(response)
            }
            19 -> {
                val task = target as DataTask
                val exception = arg as Ref.ObjectRef<*>
                // As with kind 13, the ref's element at run time is the error delivered.
                task.callback.onError(exception.element)
            }
            20 -> {
                val task = target as DataTask
                val e = arg as RequestError
                task.callback.onError(e)
            }
            21 -> {
                val task = target as DataTask
                val e = arg as Exception
                task.callback.onError(e)
            }
            22 -> TimestampedStore.merge(target as TimestampedStore, arg as LongSparseArray<*>)
            23 -> {
                val registry = (target as CaptureControl).callbackRegistry
                val callbacks = registry.callbacks
                val callback = arg as CaptureCallback
                // The callback is removed from both the callback list and the executor map.
                // Removing it from only one would leave an entry in the other.
                callbacks.remove(callback)
                registry.callbackExecutors.remove(callback)
            }
            24 -> {
                val listener = target as CaptureControl.ResultListener
                // Matches are collected first and removed afterwards, because removing from
                // pendingChecks while iterating over it would throw
                // ConcurrentModificationException for the standard collections. For example, with
                // checks A, B and C where only B passes, matched is {B} and pendingChecks ends as
                // {A, C}.
                val matched = HashSet<ResultCheck>()
                val pendingChecks = listener.pendingChecks
                for (check in pendingChecks) {
                    if (check.test(arg as TotalCaptureResult)) {
                        matched.add(check)
                    }
                }
                if (!matched.isEmpty()) {
                    pendingChecks.removeAll(matched)
                }
            }
            25 -> {
                (target as Surface).release()
                (arg as SurfaceTexture).release()
            }
            26 -> {
                val camera = target as CameraSession
                val useCaseId = arg as String
                camera.debugLog("Use case " + useCaseId + " INACTIVE", null)
                val entries = camera.attachState.useCaseEntries
                // The entry is marked inactive and is removed only if it is also not attached, so
                // an entry that is attached but inactive stays. The capture session is updated in
                // every case, even for an id with no entry.
                if (entries.containsKey(useCaseId)) {
                    val entry = entries[useCaseId] as AttachState.Entry
                    entry.active = false
                    if (!entry.attached) {
                        entries.remove(useCaseId)
                    }
                }
                camera.updateCaptureSession()
            }
            27 -> {
                val error = SessionSetup.SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET
                (target as SessionErrorListener).onError(arg as SessionSetup, error)
            }
            28 -> {
                val check = arg as MeteringControl.CompletionCheck
                (target as CaptureControl).resultListener.pendingChecks.remove(check)
            }
            else -> {
                // On success the identifiers, in the order cameraIdList returns them, go to both
                // the source and the completer. On CameraAccessError the converted error goes to
                // both instead. Any other exception is not caught here and leaves the completer
                // unset.
                val source = target as CameraPresenceSource
                val completer = arg as FutureAdapter.Completer
                try {
                    val ids: Array<String> = source.cameraManager.cameraIdList
                    val list = ArrayList<CameraIdentifier>(ids.size)
                    for (id in ids) {
                        list.add(CameraIdentifier.create(id))
                    }
                    Log.d(
                        "Camera2PresenceSrc",
                        "[FetchData] Refreshed camera list: " + list.joinToString()
                    )
                    source.updateCameras(list, null)
                    completer.set(list)
                } catch (error: CameraAccessError) {
                    Log.e("Camera2PresenceSrc", "[FetchData] Failed to get camera list for refresh.", error)
                    val cameraError = CameraErrorFactory.createFrom(error)
                    source.updateCameras(null, cameraError)
                    completer.setException(cameraError)
                }
            }
        }
    }
}
