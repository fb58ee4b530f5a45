/*
 * Composable text field. It resolves omitted arguments to defaults, records change bits for each
 * argument and, when composerImpl.P allows it, renders the text through TextCore.basicText. A
 * single MutableState is shared by a PointerGestureHandler built with onLayout and a
 * LayoutResultHandler built with onValueChange. Each handler is rebuilt only when its callback's
 * change bits require it or when no earlier object exists. At the end, a TextFieldRestart holding
 * the resolved arguments is attached to the scope that composerImpl.t() returns, if that scope is
 * not null.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$a_2$a;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.google.android.gms.internal.play_billing.N3_2;

import kotlin.jvm.functions.Function1;

public abstract class TextFieldKt {
   public static final void TextField(b2.AnnotatedStringBuilder text, Modifier modifier, b2.TextStyleHolder style, boolean singleLine, int minLines, int maxLines, Function1 onValueChange, Function1 onLayout, Composer composer, int changed, int defaults) {
      androidx.compose.runtime.a_2 composerImpl = (androidx.compose.runtime.a_2) composer;
      composerImpl.a0(-246609449);
      int dirty;
      // Each argument has a two-bit group in dirty: text 6, modifier 48, style 384, and so on up
      // to onLayout at 12582912. A set defaults bit fills both bits of the group. A zero group in
      // changed gets either the higher bit (4, 32, 256, ...) or the lower bit (2, 16, 128, ...)
      // depending on a check of the value. Otherwise the caller's bits are kept. Example:
      // defaults=0, changed=0 and a true text check give dirty=4.
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (composerImpl.g(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int modifierDefault = 2 & defaults;
      Modifier currentModifier;
      if (modifierDefault != 0) {
         dirty |= 48;
         currentModifier = modifier;
      } else if ((changed & 48) == 0) {
         currentModifier = modifier;
         dirty |= composerImpl.g(modifier) ? 32 : 16;
      } else {
         currentModifier = modifier;
      }

      int styleDefault = 4 & defaults;
      b2.TextStyleHolder currentStyle;
      if (styleDefault != 0) {
         dirty |= 384;
         currentStyle = style;
      } else if ((changed & 384) == 0) {
         currentStyle = style;
         dirty |= composerImpl.g(style) ? 256 : 128;
      } else {
         currentStyle = style;
      }

      int singleLineDefault = defaults & 8;
      if (singleLineDefault != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         dirty |= composerImpl.h(singleLine) ? 2048 : 1024;
      }

      int minLinesDefault = 16 & defaults;
      if (minLinesDefault != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         dirty |= composerImpl.e(minLines) ? 16384 : 8192;
      }

      int maxLinesDefault = defaults & 32;
      if (maxLinesDefault != 0) {
         dirty |= 196608;
      } else if ((changed & 196608) == 0) {
         dirty |= composerImpl.e(maxLines) ? 131072 : 65536;
      }

      int onValueChangeDefault = defaults & 64;
      if (onValueChangeDefault != 0) {
         dirty |= 1572864;
      } else if ((changed & 1572864) == 0) {
         dirty |= composerImpl.i(onValueChange) ? 1048576 : 524288;
      }

      // An omitted onLayout only sets its dirty bits; the value is still used as passed everywhere
      // below.
      if ((128 & defaults) != 0) {
         dirty |= 12582912;
      } else if ((changed & 12582912) == 0) {
         dirty |= composerImpl.i(onLayout) ? 8388608 : 4194304;
      }

      Function1 currentOnValueChange;
      // The second argument is false only when bit 0 is clear and every group's lower bit is set:
      // 4793490 is 0x492492, the bits 2, 16, 128 and so on, and the mask 4793491 adds bit 0.
      if (composerImpl.P(dirty & 1, (dirty & 4793491) != 4793490)) {
         // Defaults are applied only in this branch; the else branch keeps the arguments as
         // passed, and the restart lambda reuses those values.
         if (modifierDefault != 0) {
            currentModifier = Modifier.a_5;
         }

         if (styleDefault != 0) {
            b2.TextStyleHolder.Companion.getClass();
            currentStyle = b2.TextStyleHolder.DEFAULT;
         }

         if (singleLineDefault != 0) {
            singleLine = true;
         }

         if (minLinesDefault != 0) {
            n2.TextDefaults.Companion.getClass();
            minLines = n2.TextDefaults.DEFAULT;
         }

         if (maxLinesDefault != 0) {
            maxLines = Integer.MAX_VALUE;
         }

         if (onValueChangeDefault != 0) {
            currentOnValueChange = DefaultCallbacks.NO_OP;
         } else {
            currentOnValueChange = onValueChange;
         }

         f1.CompositionMarker marker = androidx.compose.runtime.b_2.a;
         Object remembered = composerImpl.K();
         Composer.a.getClass();
         Composer$a_2$a empty = Composer.a_2.b;
         // When K() returns the Composer.a_2.b sentinel, a new state is built from N3_2.G(null)
         // and passed to j0; any other returned object is cast and reused.
         if (remembered == empty) {
            remembered = N3_2.G(null);
            composerImpl.j0(remembered);
         }

         f1.MutableState layoutState = (f1.MutableState) remembered;
         Modifier.a_2 companion = Modifier.a_5;
         // 29360128 is onLayout's three-bit group (0x1C00000); the handler is rebuilt when that
         // group equals 8388608, its higher bit on its own, or when no stored handler exists.
         boolean onLayoutChanged = (29360128 & dirty) == 8388608;
         Object pointerHandler = composerImpl.K();
         if (onLayoutChanged || pointerHandler == empty) {
            pointerHandler = new PointerGestureHandler(layoutState, onLayout);
            composerImpl.j0(pointerHandler);
         }

         Modifier pointerModifier = currentModifier.then(K1.PointerInputModifiers.pointerInput(companion, onLayout, (PointerInputEventHandler) pointerHandler));
         // onValueChange follows the same rule with group mask 3670016 and rebuild value 1048576;
         // because the callback is built from currentOnValueChange, an omitted callback becomes
         // DefaultCallbacks.NO_OP.
         boolean onValueChangeChanged = (dirty & 3670016) == 1048576;
         Object layoutCallback = composerImpl.K();
         if (onValueChangeChanged || layoutCallback == empty) {
            layoutCallback = new LayoutResultHandler(layoutState, currentOnValueChange);
            composerImpl.j0(layoutCallback);
         }

         // The change bits are remapped to basicText's parameter order. The text, style and
         // minLines groups keep their positions, singleLine's group moves up six bits and
         // maxLines' moves up three. The modifier and callback groups are left zero.
         TextCore.basicText(text, pointerModifier, currentStyle, (Function1) layoutCallback, minLines, singleLine, maxLines, 0, null, null, composerImpl,
                 58254 & dirty | 458752 & dirty << 6 | dirty << 3 & 3670016, 0, 1920);
      } else {
         composerImpl.S();
         currentOnValueChange = onValueChange;
      }

      androidx.compose.runtime.e_2 restartScope = composerImpl.t();
      if (restartScope != null) {
         // Receives the resolved modifier, style, flags and value-change callback, but the
         // caller's original changed and defaults masks and an unchanged onLayout.
         restartScope.d = new TextFieldRestart(text, currentModifier, currentStyle, singleLine, minLines, maxLines, currentOnValueChange, onLayout, changed, defaults);
      }
   }
}
