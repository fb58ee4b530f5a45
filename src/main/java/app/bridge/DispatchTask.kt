/*
 * Bundles one of several deferred jobs into a single Runnable. The constructor stores a numeric
 * kind plus up to four untyped values, and run() picks a branch by kind and casts those values to
 * the types that branch expects. Callers must pair each kind with arguments of the matching types
 * in the matching order, because a mismatch only shows at run time as a ClassCastException. The
 * class itself keeps no state between runs, but kinds 5 and 7 change state held elsewhere: a
 * shared counter and executor, and fields on the passed view.
 */
package app.bridge

import B.K_2
import B.Q0_2
import B.e0_2
import B.r0_2
import Q1.a1_2
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioTrack
import android.os.Handler
import android.view.Surface
import android.view.View
import androidx.work.impl.WorkDatabase
import com.dratebex.androidcoresdk.component.camerax.`SYCameraX$captureImage$1`
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

/**
 * target is the object acted on in most branches, and first, second and third are its arguments in
 * call order. Null is accepted only where a branch casts to a nullable type: the listener, handler
 * and audio data in kind 5 and the two comparison references in kind 7.
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Runnable {
    override fun run() {
        // Kinds 8 and 9, and every value outside 0 to 9, call the same wrapped callback object.
        // For example kind 42 reaches the failure branch, so an unknown kind still needs
        // failure-shaped arguments.
        when (kind) {
            0 -> (target as e0_2).N(
                first as e0_2.g_2,
                second as Executor,
                third as `SYCameraX$captureImage$1`
            )

            // Hand the event to its registered transport backend
            1 -> {
                val destination = first as x8.q_2
                val callback = second as u8.k_2
                val event = third as x8.c_2
                val scheduler = target as C8.b_2
                try {
                    // The backend is looked up by the destination's name, and a null result means
                    // nothing is registered under that name, so the event is rejected instead of
                    // encoded.
                    val backend = (scheduler.c as y8.k_2).a(destination.b())
                    if (backend == null) {
                        val msg = "Transport backend '${destination.b()}' is not registered"
                        C8.b_2.f.warning(msg)
                        callback.k(IllegalArgumentException(msg))
                        // Returning here skips scheduling and the success call, so the callback
                        // receives exactly one outcome on every path.
                        return
                    }
                    val encoded = (backend as v8.b_2).a(event)
                    (scheduler.e as E8.p_2).r0(C8.a_2(scheduler, destination, encoded, 0))
                    callback.k(null)
                } catch (e: Exception) {
                    // Any Exception from lookup, encoding or scheduling is logged and passed to
                    // the callback instead of escaping run().
                    C8.b_2.f.warning("Error scheduling event ${e.message}")
                    callback.k(e)
                }
            }

            2 -> {
                val key = first as K_2
                val pos = second as Map<*, *>
                val out = third as v2.c_2.a_2
                val owner = target as S.f_2
                // Only RuntimeException is caught, so a checked exception or Error from owner.c.e
                // escapes run() and neither out.b nor out.d is called.
                try {
                    owner.c.e(key, pos)
                    out.b(null)
                } catch (e: RuntimeException) {
                    out.d(e)
                }
            }

            // Same flow as kind 2; only the owner's type differs.
            3 -> {
                val key = first as K_2
                val pos = second as Map<*, *>
                val out = third as v2.c_2.a_2
                val owner = target as T.f_2
                try {
                    owner.c.e(key, pos)
                    out.b(null)
                } catch (e: RuntimeException) {
                    out.d(e)
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val listeners = target as List<Y5.u_2>
                val holder = first as g6.k_2
                // Every listener receives holder.a before the list is passed on with the
                // configuration and database, so this notification always comes first.
                listeners.forEach { it.d(holder.a) }
                Y5.w_2.b(
                    second as androidx.work.a_2,
                    third as WorkDatabase,
                    listeners
                )
            }

            // Flush and release the audio track, then shut the shared executor down once unused
            5 -> {
                val track = target as AudioTrack
                val listener = first as b4.F_2.a_2?
                val handler = second as Handler?
                val audioData = third as b4.l_2?
                try {
                    track.flush()
                    track.release()
                } finally {
                    // This runs even when flush or release throws. The listener is posted only
                    // while the handler's looper thread is alive, because a message posted to a
                    // dead looper is not delivered.
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        handler.post(O.a_2(28, listener, audioData))
                    }
                    // l0 counts users of the shared executor k0 under the j0 lock. When the last
                    // user finishes, for example l0 going from 1 to 0, the executor is shut down
                    // and the field cleared.
                    synchronized(b4.z_2.j0) {
                        --b4.z_2.l0
                        if (b4.z_2.l0 == 0) {
                            b4.z_2.k0.shutdown()
                            b4.z_2.k0 = null
                        }
                    }
                }

            }

            // Collect the Compose widgets that Session Replay has to mask
            6 -> {
                val rootView = target as View
                val rootData = first as lb.g_2
                val latch = second as CountDownLatch
                @Suppress("UNCHECKED_CAST")
                val compose = third as ArrayList<Any?>
                try {
                    val semanticsOwner = (rootView as? a1_2)?.semanticsOwner
                    if (semanticsOwner == null) {
                        rootData.e.A.a("View is not a RootForTest: $rootView")
                    } else {
                        val map = LinkedHashMap<Int, Y1.t_2>()
                        val root = Y1.u_2.a(semanticsOwner.a, true)
                        // Nodes are collected only when the root's c.E0 is false. Otherwise the
                        // map stays empty and no widget is added.
                        if (!root.c.E0) {
                            W1.e_2.m(map, root)
                        }
                        val nodes = map.values.toList()
                        for (node in nodes) {
                            val hasText = node.i().c.b(Y1.w_2.A)
                            val hasEditableText = node.i().c.b(Y1.w_2.E)
                            val hasPassword = node.i().c.b(Y1.w_2.J)
                            val hasImage = node.i().c.b(Y1.w_2.b_4)
                            val masked = lb.g_2.k(node, lb.b_2.b)
                            // An explicit unmask wins over everything else
                            if (lb.g_2.k(node, lb.b_2.c)) {
                                continue
                            }
                            // A node flagged with lb.b_2.b is added without its content being
                            // checked.
                            if (masked) {
                                compose.add(lb.g_2.u(node.f()))
                                continue
                            }
                            // Text or editable text is added when rootData.e.V.a is on, or
                            // whenever the node holds a password, and images only when V.b is on.
                            // For example, a password field is added even with V.a off.
                            if ((hasText || hasEditableText) && (rootData.e.V.a || hasPassword)) {
                                compose.add(lb.g_2.u(node.f()))
                            } else if (hasImage && rootData.e.V.b) {
                                compose.add(lb.g_2.u(node.f()))
                            }
                        }
                    }
                } catch (t: Throwable) {
                    rootData.e.A.a("Session Replay findMaskableComposeWidgets (main thread) failed: $t")
                } finally {
                    // countDown sits in finally so the thread waiting on the latch is released
                    // even when the scan throws or no semantics owner is found.
                    latch.countDown()
                }
            }

            // Release the preview surface and drop the references tied to it
            7 -> {
                val view = target as m0.B_2
                r0_2.a(
                    "TextureViewImpl",
                    "Safe to release surface."
                )
                // l is finished with d() and cleared before the surface itself is released.
                view.l?.let {
                    it.d()
                    view.l = null
                }
                (first as Surface).release()
                // The identity checks clear g and h only if they still hold the objects given to
                // this task, so any newer value set in the meantime is kept.
                if (view.g === second as v2.c_2.c_3?) {
                    view.g = null
                }
                if (view.h === third as Q0_2?) {
                    view.h = null
                }
            }

            // Forward the camera capture callbacks
            8 -> (target as v.f_2.a_2).a.onCaptureCompleted(
                first as CameraCaptureSession,
                second as CaptureRequest,
                third as TotalCaptureResult
            )

            9 -> (target as v.f_2.a_2).a.onCaptureProgressed(
                first as CameraCaptureSession,
                second as CaptureRequest,
                third as CaptureResult
            )

            else -> (target as v.f_2.a_2).a.onCaptureFailed(
                first as CameraCaptureSession,
                second as CaptureRequest,
                third as CaptureFailure
            )
        }
    }
}
