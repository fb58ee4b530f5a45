/*
 * Captures the arguments of one ReorderableItemHost.keyedContainer call. Invoke takes a Composer,
 * ignores the integer argument, and repeats the call with the stored values.
 */
package app.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ComposableLambda;

import com.google.android.gms.internal.play_billing.N3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeBlockB implements Function2 {
    public final PagerLayoutInfo    state;
    public final String key;
    public final Modifier    modifier;
    public final boolean reverseLayout;
    public final boolean isVertical;
    public final ComposableLambda contentPadding;
    public final int      flags;

    public RecomposeBlockB(PagerLayoutInfo pagerLayoutInfo, String str, Modifier modifier, boolean z, boolean z2, ComposableLambda composableLambda, int i) {
        this.state = pagerLayoutInfo;
        this.key = str;
        this.modifier = modifier;
        this.reverseLayout = z;
        this.isVertical = z2;
        this.contentPadding = composableLambda;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set in the stored flags, for example 4 becomes 5, before N3_2.W is applied. Its
        // result becomes keyedContainer's last argument.
        int iChangedFlags = N3_2.W(this.flags | 1);
        ComposableLambda contentPadding =  this.contentPadding;
        ReorderableItemHost.keyedContainer(this.state, this.key, this.modifier, this.reverseLayout, this.isVertical, contentPadding, composer, iChangedFlags);
        return Unit.INSTANCE;
    }
}
