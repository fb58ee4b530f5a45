/*
 * A single Runnable carries many small deferred actions. The kind fixed at construction picks one
 * branch in run, and that branch casts target to the type it expects before acting on it. Callers
 * must pair each kind with a target of the matching type, because a mismatch only throws
 * ClassCastException when run executes, not when the object is built. Apart from the two fields,
 * the instance holds no state of its own.
 */
package app.dispatch

import B.r0_2
import Ba.b0_2
import android.util.Log
import android.view.inputmethod.InputMethodManager
import app.dispatch.b_2
import app.dispatch.e_2
import app.dispatch.f_2
import b4.z_2
import c0.Q_2
import c0.c0_2
import c0.j0_2
import c0.p0_2
import textinput.l_2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.E_2
import com.google.firebase.messaging.P_2
import com.revenuecat.purchases.amazon.AmazonBilling
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.simulatedstore.SimulatedStoreBillingWrapper
import e.j_2
import f4.m_2
import g5.i_2
import g5.t_2
import h2.N_2
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.blocks.views.VideoPreviewView
import java.util.ArrayDeque
import kotlin.jvm.functions.Function1

/**
 * Both fields are vals, so one instance always dispatches the same branch on the same target.
 * Typing target as Any? lets every branch share one class.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    // The flag is not used; this form always runs kind 20.
    constructor(recording: Q_2, muted: Boolean) : this(recording, 20)

    override fun run() {
        when (kind) {
            0 -> {
                val entry = target as e_2
                entry.g()
                val registry = entry.d
                val selected = entry.h
                // Lookups and calls to k run while holding registry.a's monitor, so code that also
                // locks it cannot change registry.b during the loop.
                synchronized(registry.a) {
                    // Without a selection every registered key is processed.
                    for (candidate in selected ?: registry.b.keys) {
                        val key = candidate as f_2.a_2
                        // A selected key may no longer be registered, and this check skips it
                        // instead of passing a missing entry to k.
                        if (registry.b.containsKey(key)) {
                            registry.k(registry.b[key] as b_2?)
                        }
                    }
                }
            }
            1 -> {
                val handler = target as z_2
                // The check is inclusive: an h0 of 300_000 sets E1 and resets the counter, while
                // 299_999 leaves both untouched.
                if (handler.h0 >= 300_000L) {
                    handler.r.`this$0`.E1 = true
                    handler.h0 = 0L
                }
            }
            2 -> {
                val state = (target as c0_2).b
                // Once state.d is true, this branch neither logs nor retries. Otherwise a fresh
                // b0_2 built from state.a and state.b is handed to recorder.y() together with
                // recorder.d.
                if (!state.d) {
                    r0_2.a("Recorder", "Retry setupVideo #" + state.e)
                    val recorder = state.`this$0`
                    recorder.y().a(b0_2(state, state.a, state.b, 15), recorder.d)
                }
            }
            3 -> {
                (target as j0_2).r()
            }
            4 -> {
                val session = target as p0_2
                session.k.b(null)
            }
            5 -> {
                (target as ca.f_2).t(true)
            }
            6 -> {
                val delegate = target as l_2
                // The popup's visibility is read once, so t and m both receive the same value even
                // if the popup changes afterwards.
                val showing = delegate.h.isPopupShowing
                delegate.t(showing)
                delegate.m = showing
            }
            7 -> {
                (target as TextInputLayout).w.requestLayout()
            }
            8 -> {
                (target as com.google.android.material.timepicker.d_2).p()
            }
            9 -> {
                val store = target as E_2
                // Items are joined under store.d's lock, so code that locks it too cannot change
                // the deque during iteration. The separator store.c follows every item, the last
                // included: items x and y with separator "," give "x,y,". An empty deque writes an
                // empty string.
                synchronized(store.d) {
                    val editor = store.a.edit()
                    val key = store.b
                    val builder = StringBuilder()
                    @Suppress("UNCHECKED_CAST")
                    val items = store.d as ArrayDeque<String>
                    for (item in items) {
                        builder.append(item)
                        builder.append(store.c)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            10 -> {
                val receiver = target as P_2.a_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: ${receiver.a.getAction()} finishing.")
                receiver.b.d(null)
            }
            // Kinds 11 to 14, 16, 28 and the final branch only pass target on to a static method
            // of its own class.
            11 -> {
                @Suppress("UNCHECKED_CAST")
                AmazonBilling.b(target as Function1<Any?, Unit>)
            }
            12 -> {
                AmazonBilling.a(target as AmazonBilling)
            }
            13 -> {
                Dispatcher.b(target as Throwable)
            }
            14 -> {
                SimulatedStoreBillingWrapper.a(target as SimulatedStoreBillingWrapper)
            }
            15 -> {
                val menu = target as e.g_2.e_2
                // The stored runnable is cleared right after it runs. A second dispatch of this
                // kind therefore finds null and does nothing.
                menu.e?.run()
                menu.e = null
            }
            16 -> {
                j_2.a(target as j_2)
            }
            17 -> {
                val impression = target as e4.e_2.e_3
                // The v flag makes this branch run once. The first pass notifies e with c (skipped
                // if e is null), removes the impression from the outer n and sets v. Later passes
                // skip all of these steps.
                if (!impression.v) {
                    impression.e?.d(impression.c)
                    impression.`this$0`.n.remove(impression)
                    impression.v = true
                }
            }
            18 -> {
                (target as e4.c_2).d(null)
            }
            19 -> {
                val source = target as f0.e_2
                // Ordinal 1 moves the source to CONFIGURED and then calls f. Ordinal 2 only logs,
                // and any other ordinal does nothing.
                when (source.g.ordinal) {
                    1 -> {
                        source.d(f0.e_2.b_2.CONFIGURED)
                        source.f()
                    }
                    2 -> {
                        r0_2.g("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                    }
                }
            }
            20 -> {
                // Only checks that the captured recording is present.
                target as Q_2
            }
            21 -> {
                val source = (target as f0.e_2.a_2).`this$0`
                // q is set before the state check, so it is recorded even when the source is not
                // STARTED and a() is skipped.
                source.q = true
                if (source.g == f0.e_2.b_2.STARTED) {
                    source.a()
                }
            }
            22 -> {
                (target as m_2.a_2).b()
            }
            23 -> {
                val table = target as g5.e_2
                table.d(false)
            }
            24 -> {
                val monitor = target as i_2
                monitor.o()
            }
            25 -> {
                val gesture = target as t_2
                gesture.invalidate()
            }
            26 -> {
                val surface = target as N_2
                surface.n = null

                val view = surface.a
                val commands = surface.m
                // If another view in the window holds focus and is a text editor, commands.g() is
                // called and run returns without touching the input method.
                if (!view.isFocused()) {
                    val focused = view.getRootView().findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        commands.g()
                        return
                    }
                }

                var startInputChange: Boolean? = null
                var showKeyboardChange: Boolean? = null
                val content = commands.c
                val size = commands.v
                // The first size queued commands are folded into at most two net changes, and
                // later commands win. StartInput and StopInput set both changes. Show and
                // HideKeyboard change only the keyboard, and are ignored after a StopInput. For
                // example, StartInput then HideKeyboard gives start true and show false, while
                // StopInput then ShowKeyboard gives start false and show false.
                for (i in 0 until size) {
                    val command = content[i] as N_2.a_2
                    when (command) {
                        N_2.a_2.StartInput -> {
                            startInputChange = true
                            showKeyboardChange = true
                        }

                        N_2.a_2.StopInput -> {
                            startInputChange = false
                            showKeyboardChange = false
                        }

                        N_2.a_2.ShowKeyboard,
                        N_2.a_2.HideKeyboard,
                            -> if (startInputChange != false) {
                            showKeyboardChange = (command == N_2.a_2.ShowKeyboard)
                        }

                        else -> {}
                    }
                }
                // The queue is handled by g only after both net changes have been computed, and
                // before any input-method call.
                commands.g()

                val inputManager = surface.b
                // When input starts, the restart comes before the keyboard change. When input
                // stops, the restart at the end comes after it. A null startInputChange skips both
                // restarts.
                if (startInputChange == true) {
                    val impl = inputManager as h2.t_2
                    (impl.b.value as InputMethodManager).restartInput(impl.a)
                }
                val show = showKeyboardChange
                if (show != null) {
                    if (show) {
                        (inputManager as h2.t_2).c.a.b()
                    } else {
                        (inputManager as h2.t_2).c.a.a()
                    }
                }
                if (startInputChange == false) {
                    val impl = inputManager as h2.t_2
                    (impl.b.value as InputMethodManager).restartInput(impl.a)
                }
            }
            27 -> {
                val group = target as i4.g_2
                synchronized(group.a) {
                    if (!group.m) {
                        // The counter l is decremented only while m is false. Reaching exactly
                        // zero calls group.a(), and dropping below zero stores an
                        // IllegalStateException in n instead. For example, l of 1 leads to a(),
                        // while l of 0 becomes -1 and records the exception.
                        group.l--
                        if (group.l <= 0) {
                            if (group.l < 0) {
                                val e = IllegalStateException()
                                synchronized(group.a) {
                                    group.n = e
                                }
                            } else {
                                group.a()
                            }
                        }
                    }
                }
            }
            28 -> {
                Intercom.a(target as Intercom)
            }
            else -> {
                // Any kind not matched above ends here, including negative values and values above
                // 28.
                VideoPreviewView.a(target as VideoPreviewView)
            }
        }
    }
}
