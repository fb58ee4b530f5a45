/*
 * Builds a horizontal strip at the start of a TextInputLayout that holds a start icon button
 * followed by a prefix text view, configured from styled attributes. The strip shows itself only
 * while the icon is visible or the prefix is showing. The prefix shows only when prefix text is
 * set and hintExpanded is false. Setting the icon drawable toggles icon visibility, and that
 * change re-runs prefix padding and visibility. Each visibility update calls q on the owning
 * layout. Prefix padding follows the layout's EditText and is recomputed after every measure.
 */
package textinput;

import viewutils.TintModes;

import compat.ValueScope;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.P_2;
import androidx.appcompat.widget.t0_2;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public class StartIconLayout extends LinearLayout {
    public final P_2 prefixTextView;
    public CharSequence prefixText;
    public final CheckableImageButton startIconView;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public int startIconMinSize;
    public ImageView.ScaleType startIconScaleType;
    public OnLongClickListener startIconLongClickListener;
    public boolean hintExpanded;
    public final TextInputLayout textInputLayout;

    public StartIconLayout(final TextInputLayout layout, final t0_2 attributes) {
        super(layout.getContext());
        textInputLayout = layout;
        // Starts GONE; updateVisibility at the end of the constructor sets the real state from the
        // icon and the prefix.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START));
        // Inflated with attachToRoot false, so the button joins the strip only through the addView
        // call below.
        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(2131558445, this, false);
        prefixTextView = new P_2(getContext());
        if (styling.ResourceUtils.isLargeFontScale(getContext())) {
            MarginLayoutParams startIconParams = (MarginLayoutParams) startIconView.getLayoutParams();
            startIconParams.setMarginEnd(0);
        }
        // The field is still null here, so this sequence clears both click listeners and refreshes
        // clickability with no long-click listener.
        final OnLongClickListener startIconOnLongClickListener = startIconLongClickListener;
        startIconView.setOnClickListener(null);
        IconViews.updateClickable(startIconView, startIconOnLongClickListener);
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconViews.updateClickable(startIconView, null);
        // The tint list and mode are read before setStartIconDrawable, because that method applies
        // them; without these indices they stay null.
        if (attributes.b.hasValue(69)) {
            startIconTintList =
                    styling.ResourceUtils.getColorStateList(getContext(), attributes, 69);
        }
        final TypedArray typedArray = attributes.b;
        if (typedArray.hasValue(70)) {
            startIconTintMode =
                    TintModes.parseTintMode(typedArray.getInt(70, -1), null);
        }
        if (typedArray.hasValue(66)) {
            setStartIconDrawable(attributes.b(66));
            if (typedArray.hasValue(65)) {
                final CharSequence contentDescription = typedArray.getText(65);
                // Compares by reference and sets the description only when it is a different
                // object.
                if (startIconView.getContentDescription() != contentDescription) {
                    startIconView.setContentDescription(contentDescription);
                }
            }
            // The icon is checkable unless index 64 says otherwise.
            startIconView.setCheckable(typedArray.getBoolean(64, true));
        }
        final int startIconSize =
                typedArray.getDimensionPixelSize(
                        67, getResources().getDimensionPixelSize(2131165973));
        // Only negative sizes are rejected; zero is allowed.
        if (startIconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        // startIconMinSize starts at 0, so a size of 0 leaves the minimums untouched, while 48
        // sets the minimum width and height to 48.
        if (startIconSize != startIconMinSize) {
            startIconMinSize = startIconSize;
            startIconView.setMinimumWidth(startIconSize);
            startIconView.setMinimumHeight(startIconSize);
        }
        if (typedArray.hasValue(68)) {
            startIconScaleType = IconViews.toScaleType(typedArray.getInt(68, -1));
            startIconView.setScaleType(startIconScaleType);
        }
        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(2131362450);
        prefixTextView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WeakHashMap viewMap = ValueScope.viewMap;
        prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        prefixTextView.setTextAppearance(typedArray.getResourceId(60, 0));
        if (typedArray.hasValue(61)) {
            // Applied after the text appearance, so this color overrides the appearance's color.
            prefixTextView.setTextColor(attributes.a(61));
        }
        final CharSequence prefix = typedArray.getText(59);
        // Null or empty text is stored as null, which updateVisibility treats as no prefix; the
        // view still receives the raw text.
        prefixText = !TextUtils.isEmpty(prefix) ? prefix : null;
        prefixTextView.setText(prefix);
        // Runs before the children are added, and it already calls q on the layout.
        updateVisibility();
        // Adding the icon first puts it at the start edge, with the prefix after it.
        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * Uses measured sizes, so it is meaningful only after a measure pass. For example, a visible
     * 48-pixel icon with a 16-pixel end margin and both start paddings 0 gives 64. With the icon
     * not visible, only the two start paddings count.
     */
    public final int getOffsetWidth() {
        int width = 0;
        if (startIconView.getVisibility() == VISIBLE) {
            width += startIconView.getMeasuredWidth();
            width += ((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams()).getMarginEnd();
        }
        WeakHashMap viewMap = ValueScope.viewMap;
        width += getPaddingStart();
        return prefixTextView.getPaddingStart() + width;
    }

    public final void setStartIconDrawable(final Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            // Tint is applied before the icon is shown, and the drawable state is refreshed after.
            IconViews.applyTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            IconViews.refreshDrawableState(textInputLayout, startIconView, startIconTintList);
        } else {
            // A null drawable hides the icon and clears its listeners and content description.
            setStartIconVisible(false);
            final OnLongClickListener startIconOnLongClickListener = startIconLongClickListener;
            startIconView.setOnClickListener(null);
            IconViews.updateClickable(startIconView, startIconOnLongClickListener);
            startIconLongClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconViews.updateClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(final boolean visible) {
        // Acts only on a real change, so repeated calls do not rerun the padding update, the
        // visibility update or q.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        final EditText editText = textInputLayout.w;
        // Before an EditText exists there is nothing to align with, so the padding is left as it
        // is.
        if (editText == null) {
            return;
        }
        // With the icon visible, the prefix sits right after it with no start padding; otherwise
        // it takes the EditText's start padding so that it lines up with the text.
        final int startPadding =
                startIconView.getVisibility() == VISIBLE
                        ? 0
                        : editText.getPaddingStart();
        WeakHashMap viewMap = ValueScope.viewMap;
        prefixTextView.setPaddingRelative(
                startPadding,
                editText.getCompoundPaddingTop(),
                getContext().getResources().getDimensionPixelSize(2131165843),
                editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // For example, with prefix text set and the hint collapsed, the prefix and the strip are
        // visible; once the hint expands with the icon hidden, both become GONE.
        final int prefixTextVisibility = (prefixText == null || hintExpanded) ? GONE : VISIBLE;
        setVisibility((startIconView.getVisibility() == VISIBLE || prefixTextVisibility == VISIBLE) ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixTextVisibility);
        textInputLayout.q();
    }

    @Override
    public final void onMeasure(final int x, final int y) {
        super.onMeasure(x, y);
        // Runs after every measure so that the prefix padding follows the current EditText
        // padding.
        updatePrefixPadding();
    }
}
