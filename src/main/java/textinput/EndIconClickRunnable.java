/*
 * When run, clicks the layout's v.z view, then jumps its drawables to their current state.
 */
package textinput;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconClickRunnable implements Runnable {
    public final TextInputLayout textInputLayout;

    public EndIconClickRunnable(TextInputLayout layout) {
        textInputLayout = layout;
    }

    @Override
    public final void run() {
        final View endIconView = textInputLayout.v.z;
        endIconView.performClick();
        // Ends drawable state animations, such as any the click just started, at once.
        endIconView.jumpDrawablesToCurrentState();
    }
}
