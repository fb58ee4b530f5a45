/*
 * Bundles 29 numbered jobs plus a fallback into one Runnable. run() picks the branch by taskId and
 * casts first and second to the types that branch expects, so a wrong pair fails with
 * ClassCastException. The image-capture branches 7–10 check that they run on the main thread. They
 * then post a new DispatchTask2 (ids 12–15) to the request callbacks' executor, so user callbacks
 * run on that executor. Other branches tear down camera threads and surfaces, finish scheduler
 * jobs, send observable results to callbacks or completers, and count down latches.
 */
package app.bridge

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.constraintlayout.motion.widget.d_2
import androidx.lifecycle.B_2
import androidx.lifecycle.F_2
import checks.Preconditions
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import futures.CallbackFutures.Completer
import futures.CallbackFutures.SafeFuture
import runtime.TransportImplHolder
import runtime.TransportRuntime
import sender.ForcedSenderTask
import strictmode.PolicyViolation
import strictmode.StrictModeDefaults
import transport.Priority
import utils.ThreadChecks
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

/**
 * Runs one of several small jobs, chosen by [taskId], on the two objects it was given.
 */
class DispatchTask2(
	val taskId: Int,
	val first: Any?,
	val second: Any?,
) : Runnable {

	/**
	 * Any taskId outside 0–28 falls to the else branch, which expects a Completer and a
	 * SafeFuture.
	 */
	override fun run() {
		when (taskId) {
			0 -> {
				val cameraRequest = first as CameraRequest
				second as impl.ResultConsumer<Any?>
				second.accept(cameraRequest)
			}
			
			1 -> {
				
				// Teardown: reset the logging helper and tracker, stop the serial executor and
				// handler thread, and only then complete the completer with null; if a step
				// throws, the completer is never completed.
				val cameraThreadTask = first as CameraThreadTask
				val completer = second as Completer<Any?>
				
				val sequentialExecutor = cameraThreadTask.sequentialExecutor
				
				val sequentialExecutorLoggingHelper = sequentialExecutor.loggingHelper
				// All four collections and the count are cleared under the helper's lock, so code
				// that takes the same lock never sees a half-reset state.
				synchronized(sequentialExecutorLoggingHelper.lock) {
					sequentialExecutorLoggingHelper.queued.clear()
					sequentialExecutorLoggingHelper.started.clear()
					sequentialExecutorLoggingHelper.finished.clear()
					sequentialExecutorLoggingHelper.failed.clear()
					sequentialExecutorLoggingHelper.count = 0
				}
				
				sequentialExecutor.requestTracker.reset()
				
				val handlerThread = cameraThreadTask.handlerThread
				if (handlerThread != null) {
					val executor = cameraThreadTask.executor
					// Only a SerialExecutor's delegate is shut down; the shutdown check and call
					// share the lock with other users of it.
					if (executor is SerialExecutor) {
						val serialExecutor = executor
						synchronized(serialExecutor.lock) {
							if (!serialExecutor.delegate.isShutdown) serialExecutor.delegate.shutdown()
						}
						
					}
					
					handlerThread.quit()
				}
				
				completer.set(null)
			}
			
			2 -> {
				CameraStateMachine.Companion
				// The second reader is optional; a null second is skipped.
				val imageReaderProxy = first as ImageReaderProxy
				imageReaderProxy.release()
				val other = second as ImageReaderProxy?
				other?.release()
			}
			
			3 -> {
				val executable = first as Executable
				second as impl.ResultConsumer<Any?>
				second.accept(executable)
			}
			
			4 -> {
				// Must run on the main thread; the resuming mode is activated only when the given
				// camera is the same instance (===) as the current one, so a request for a camera
				// that has since been replaced does nothing.
				val cameraUseCaseAdapter = first as CameraUseCaseAdapter
				val activeResumingMode = cameraUseCaseAdapter.activeResumingMode
				ThreadChecks.checkMainThread()
				val currentCamera = cameraUseCaseAdapter.currentCamera()
				val base = second as impl.LifecycleCamera?
				if (base === currentCamera) activeResumingMode.activate()
			}
			
			5 -> {
				CameraUseCaseAdapter.Companion
				val cameraControl = first as CameraControl
				val captureRequestData = second as CaptureRequestData
				cameraControl.submit(captureRequestData)
			}
			
			6 -> {
				// JobService.jobFinished with false tells the system not to reschedule this job.
				val c1 = JobInfoSchedulerService.c
				val jobInfoSchedulerService = first as JobInfoSchedulerService
				val jobParameters = second as JobParameters
				jobInfoSchedulerService.jobFinished(jobParameters, false)
			}
			
			7 -> {
				// An aborted request still owns the ImageProxy, so it is closed here. Otherwise
				// the request is marked completed and the proxy goes to branch 13 on the
				// callbacks' executor.
				val holder = first as capture.ImageCaptureHolder
				val request = holder.request as capture.ImageCaptureRequest
				request.javaClass
				ThreadChecks.checkMainThread()

				if (request.isAborted) {
					second as ImageProxy
					second.close()
				} else {
					// Fails with this message when the capture completer's future is not done yet,
					// so the final result can't be delivered before onImageCaptured.
					Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", request.captureCompleter.future.isDone)
					request.markCompleted()
					val callbacks = request.callbacks
					callbacks.executor()
						.execute(DispatchTask2(13, callbacks, second as ImageProxy))
				}
			}
			
			8 -> {
				val holder = first as capture.ImageCaptureHolder
				val request = holder.request as capture.ImageCaptureRequest
				request.javaClass
				ThreadChecks.checkMainThread()

				// Same steps as branch 7 for a saved-file result, routed to branch 15; an aborted
				// request drops the result.
				if (!request.isAborted) {
					Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", request.captureCompleter.future.isDone)
					request.markCompleted()
					val callbacks = request.callbacks
					callbacks.executor()
						.execute(DispatchTask2(15, callbacks, second as ImageCapture.ImageSavedResult))
				}
			}
			
			9 -> {
				val holder = first as capture.ImageCaptureHolder
				val request = holder.request as capture.ImageCaptureRequest
				request.javaClass
				ThreadChecks.checkMainThread()

				// Postview bitmap: unlike branches 7, 8 and 10 it neither checks nor marks
				// completion, and the bitmap goes to branch 14.
				if (!request.isAborted) {
					val callbacks = request.callbacks
					callbacks.executor()
						.execute(DispatchTask2(14, callbacks, second as Bitmap))
				}
			}
			
			10 -> {
				val holder = first as capture.ImageCaptureHolder
				val request = holder.request as capture.ImageCaptureRequest
				request.javaClass
				ThreadChecks.checkMainThread()

				// The failure is routed to branch 12 only when the request is not aborted, after
				// the same completion check as the success paths.
				if (!request.isAborted) {
					Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", request.captureCompleter.future.isDone)
					request.markCompleted()
					val failure = second as ImageCaptureException
					ThreadChecks.checkMainThread()
					val callbacks = request.callbacks
					callbacks.executor()
						.execute(DispatchTask2(12, callbacks, failure))
				}
			}
			
			11 -> {
				val pendingRequests = first as capture.PendingRequests
				val callback = second as capture.ImageCaptureRequest
				
				pendingRequests.requests.remove(callback)
			}
			
			12 -> {
				// Exactly one of the two callbacks must be set; both or neither throws. With only
				// a saved callback, it receives the error through onError.
				val callbacks = first as capture.ImageCaptureCallbacks
				
				val onimagecapturedcallback = callbacks.capturedCallback() != null
				val onimagesavedcallback = callbacks.savedCallback() != null
				if (onimagecapturedcallback && (!onimagesavedcallback)) {
					callbacks.capturedCallback()!!.javaClass
				} else if (onimagesavedcallback && !onimagecapturedcallback) {
					val callback = callbacks.savedCallback()
					callback!!.onError(second as ImageCaptureException)
				} else {
					throw IllegalStateException("One and only one callback is allowed.")
				}
			}
			
			13 -> {
				val callbacks = first as capture.ImageCaptureCallbacks
				
				callbacks.capturedCallback()!!.javaClass
				second as ImageProxy
			}
			
			14 -> {
				// When both callbacks are set, the saved callback gets the bitmap.
				val callbacks = first as capture.ImageCaptureCallbacks
				val b = second as Bitmap
				
				if (callbacks.savedCallback() != null) {
					callbacks.savedCallback()!!.onPostviewBitmapAvailable(b)
				} else if (callbacks.capturedCallback() != null) {
					callbacks.capturedCallback()!!.javaClass
				}
			}
			
			15 -> {
				// The saved callback is required here; the !! throws NullPointerException if it is
				// absent.
				val callbacks = first as capture.ImageCaptureCallbacks
				
				val callback = callbacks.savedCallback()!!
				val imageSavedResult = second as ImageCapture.ImageSavedResult
				callback.onImageSaved(imageSavedResult)
			}
			
			16 -> {
				// -1 turns each tag step off. With p = 5 and q = -1, every view gets tag 5 set to
				// the current nanoTime and no tag is cleared. The set pass runs before the clear
				// pass.
				val transition = first as d_2
				val views = second as Array<View>
				
				val setsTag = transition.p
				if (setsTag != -1) {
					for (view in views) {
						val value = System.nanoTime()
						
						view.setTag(setsTag, value.toLong())
					}
				}
				
				val clearsTag = transition.q
				if (clearsTag != -1) {
					for (view in views) {
						val value = null
						
						view.setTag(clearsTag, value)
					}
				}
			}
			
			17 -> {
				StrictModeDefaults.INSTANCE
				// homeDir may be null and then prints as "null". The violation is logged and
				// rethrown, so it ends the thread that runs this task.
				val homeDir = first as String?
				val violation = second as PolicyViolation
				
				Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $homeDir", violation)
				throw violation
			}
			
			18 -> {
				// Forces one event out at HIGHEST priority. All Exceptions are caught so the
				// countDown after the try still runs and the waiting thread is released.
				val forcedSenderTask = first as ForcedSenderTask
				val countDownLatch = second as CountDownLatch
				try {
					val transport = forcedSenderTask.transport
					val priority = Priority.HIGHEST
					if (transport is TransportImplHolder) {
						val transportImpl = (transport as TransportImplHolder).transportImpl
						val event = transportImpl.withPriority(priority)
						TransportRuntime.getInstance().scheduler.schedule(event, 1)
					} else {
						// The isLoggable check keeps the string from being formatted when WARN is
						// off for this tag.
						val tag = "TRuntime." + "ForcedSender"
						if (Log.isLoggable(tag, Log.WARN)) {
							Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
						}
					}
				} catch (unused: Exception) {
				}
				countDownLatch.countDown()
			}
			
			19 -> {
				impl.CameraStateRegistry.DEFAULT_STATE
				val base = first as impl.LifecycleCamera
				val observer = second as F_2
				base.lifecycleOwner().b().i(observer)
			}
			
			20 -> {
				impl.CameraStateRegistry.DEFAULT_STATE
				val owner = first as impl.LifecycleOwnerHolder
				val observer = second as impl.LifecycleObserverAdapter
				owner.b().f(observer)
			}
			
			21 -> {
				// The camera is removed under the closer's lock. When the set becomes empty, the
				// deinit completer gets null and both deinit fields are cleared. With two cameras,
				// the first call only removes one; the second empties the set and completes.
				val cameraCloser = first as impl.CameraCloser
				val base = second as impl.LifecycleCamera
				
				synchronized(cameraCloser.lock) {
					cameraCloser.cameras.remove(base)
					if (cameraCloser.cameras.isEmpty()) {
						val completer = cameraCloser.deinitCompleter
						completer.javaClass
						completer.set(null)
						cameraCloser.deinitCompleter = null
						cameraCloser.deinitFuture = null
					}
				}
			}
			
			22 -> {
				// Reading the value may block. ExecutionException and InterruptedException go to
				// onError; any other exception propagates out of run().
				val callback = second as impl.SurfaceCallback
				impl.FutureResult.DEFAULT
				val futureResult = first as impl.FutureResult<*>
				
				try {
					val param = futureResult.source.value
					callback.onValue(param)
				} catch (e: ExecutionException) {
					callback.onError(e)
				} catch (e: InterruptedException) {
					callback.onError(e)
				}
			}
			
			23 -> {
				// second is a stack trace string captured elsewhere and used only in the log. It
				// waits for termination; the active count is decremented only when termination
				// succeeds.
				val surface = first as impl.DeferrableSurfaceImpl
				val stackTrace = second as String?
				impl.DeferrableSurfaceImpl.DEFAULT_SIZE
				
				try {
					surface.terminationFuture.get()
					val activeCount = impl.DeferrableSurfaceImpl.ACTIVE_COUNT.decrementAndGet()
					val totalCount = impl.DeferrableSurfaceImpl.TOTAL_COUNT.get()
					val reason = "Surface terminated"
					surface.logCounts(activeCount, totalCount, reason)
				} catch (e: java.lang.Exception) {
					Logger.log("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
					// closed and useCount are read under the surface lock so the message reflects
					// one consistent state before the IllegalArgumentException is thrown.
					synchronized(surface.lock) {
						val objArr = arrayOf(surface, surface.closed, surface.useCount)
						val format = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", *objArr)
						throw IllegalArgumentException(format, e)
					}
				}
			}
			
			24 -> {
				val observableValue = first as impl.ObservableValue<*>
				// If no result is present, nothing is delivered. When a result exists, a non-null
				// error wins over the value.
				val result = observableValue.liveData.d() as impl.ObservableValue.Result<*>?
				result?.let { result2 ->
					val error = result2.error
					val callback = second as impl.SurfaceCallback
					if (error == null) {
						callback.onValue(result2.value)
					} else {
						callback.onError(error)
					}
				}
			}
			
			25 -> {
				val observableValue = first as impl.ObservableValue<*>
				// Unlike branch 24, a missing result completes the completer exceptionally instead
				// of doing nothing.
				val result = observableValue.liveData.d() as impl.ObservableValue.Result<*>?
				val completer = second as Completer<Any?>
				
				if (result == null) {
					completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
				} else {
					val error = result.error
					if (error == null) {
						completer.set(result.value)
					} else {
						completer.setException(error)
					}
				}
			}
			
			26 -> {
				// Only the entry's key, the callback, is used; the result to deliver comes from
				// second.
				val entry: Map.Entry<*, *> = first as Map.Entry<*, *>
				val callback = entry.key as impl.SurfaceCallback
				
				val result = second as impl.ObservableValue.Result<*>
				val error = result.error
				if (error == null) {
					callback.onValue(result.value)
				} else {
					callback.onError(error)
				}
			}
			
			27 -> {
				val observableSource = first as utils.ObservableSource<Long?>
				val extension: Function1<Long?, Unit> = utils.Transform<Long?, Unit>(observableSource, 0)
				val consumerAdapter: impl.ObserverAdapter<Long?> = impl.ObserverAdapter(extension, 1)
				val source = second as B_2

				observableSource.l(source, consumerAdapter)
			}
			
			28 -> {
				// finally makes sure the latch is counted down even when the runnable throws, so a
				// waiting thread is not left blocked.
				val dispatchRunnable = first as app.dispatch.DispatchRunnable
				val countDownLatch = second as CountDownLatch
				try {
					dispatchRunnable.run()
				} finally {
					countDownLatch.countDown()
				}
			}
			
			else -> {
				// The completer gets null before the future is cancelled. cancel(true) lets a
				// running computation be interrupted.
				defaults.CameraDefaults.DEFAULT
				val completer = first as Completer<Any?>
				completer.set(null)
				
				val future = second as SafeFuture<*>
				future.cancel(true)
			}
		}
	}
}
