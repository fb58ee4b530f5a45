/*
 * Pointer-input handler that runs A0.SelectionSource.detectTaps with a TapCallback built from the
 * shared MutableState and the onChange callback.
 */
package ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class PointerGestureHandler implements PointerInputEventHandler {
   public final f1.MutableState stateHolder;
   public final Function1 onChange;

   public PointerGestureHandler(f1.MutableState stateHolder, Function1<? super Integer, Unit> onChange) {
      this.stateHolder = stateHolder;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(K1.PointerInputScope scope, Continuation continuation) {
      Object result = A0.SelectionSource.detectTaps(scope, null, null, null, new TapCallback(this.stateHolder, this.onChange), continuation, 7);
      // A suspended result is returned as is so the coroutine can resume later; any completed
      // result is reported as Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
   }
}
