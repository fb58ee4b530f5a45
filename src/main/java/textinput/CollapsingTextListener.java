/*
 * Forwards each animation frame's value to k on the layout's k1 field.
 */
package textinput;

import android.animation.ValueAnimator;

import com.google.android.material.textfield.TextInputLayout;

public class CollapsingTextListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextInputLayout textInputLayout;

    public CollapsingTextListener(TextInputLayout layout) {
        textInputLayout = layout;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animator) {
        // The cast needs a Float animated value, so the animator must animate floats or this line
        // throws.
        final float value = (float) animator.getAnimatedValue();
        textInputLayout.k1.k(value);
    }
}
