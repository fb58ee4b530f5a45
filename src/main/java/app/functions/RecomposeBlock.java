/*
 * Captures every argument of one LazyItemHost.placeItem call so the call can be made again with a
 * fresh Composer. Invoke takes the Composer, checks and ignores the integer, and replays the
 * stored values.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ComposableLambda;

import com.google.android.gms.internal.play_billing.N3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeBlock implements Function2 {
    public final androidx.compose.foundation.lazy.a_2   state;
    public final PagerLayoutInfo     itemProvider;
    public final String key;
    public final Modifier    modifier;
    public final boolean reverseLayout;
    public final Modifier    contentPadding;
    public final ComposableLambda content;
    public final int      flags;

    public RecomposeBlock(androidx.compose.foundation.lazy.a_2     lazyItemScope, PagerLayoutInfo    pagerLayoutInfo, String str, Modifier modifier, boolean z, Modifier modifier2, ComposableLambda composableLambda, int i) {
        this.state = lazyItemScope;
        this.itemProvider = pagerLayoutInfo;
        this.key = str;
        this.modifier = modifier;
        this.reverseLayout = z;
        this.contentPadding = modifier2;
        this.content = composableLambda;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, because the cast or getClass throws
        // otherwise, but its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the stored flags before N3_2.W is applied. For example, stored
        // flags 6 become 7. The result is passed as placeItem's last argument.
        int iChangedFlags = N3_2.W(this.flags | 1);
        ComposableLambda contentPaddingStart = this.content;
        // Every other argument is the value captured in the constructor, so each invocation
        // repeats the same call apart from the Composer.
        LazyItemHost.placeItem(this.state, itemProvider, this.key, this.modifier, this.reverseLayout, this.contentPadding, contentPaddingStart, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}
