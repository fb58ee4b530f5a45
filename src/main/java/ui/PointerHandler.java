/*
 * Pointer-input handler that runs a GestureDetectionBlock, built from the input scope, the
 * GestureListener callbacks and the S0.GestureState, inside coroutineScope.
 */
package ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScopeKt;

public final class PointerHandler implements PointerInputEventHandler {
   public final GestureListener callbacks;
   public final S0.GestureState state;

   public PointerHandler(GestureListener callbacks, S0.GestureState state) {
      this.callbacks = callbacks;
      this.state = state;
   }

   @Override
   public final Object invoke(K1.PointerInputScope scope, Continuation continuation) {
      S0.GestureState state = this.state;
      GestureListener callbacks = this.callbacks;
      // coroutineScope returns only after every coroutine launched inside the block has finished,
      // and a failure in one cancels the others.
      Object result = CoroutineScopeKt.coroutineScope(new GestureDetectionBlock(scope, callbacks, state, null), continuation);
      // A suspended marker is returned unchanged so the caller can resume; otherwise Unit is
      // reported.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
