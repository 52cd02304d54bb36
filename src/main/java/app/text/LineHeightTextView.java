/*
 * Text view that takes its line height from Material text attributes when the theme flag for this
 * is on, which is the default. The constructor first checks the view's own attributes at indices 1
 * and 2. Only when neither yields a size does it read the resource id at index 0 and apply that
 * appearance's line height. setTextAppearance repeats the appearance lookup whenever the
 * appearance changes later.
 */
package app.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R.styleable;
import com.google.android.material.resources.MaterialAttributes;
import app.themeoverlay.ThemeOverlayWrapper;

import com.dornenex.mycimavip.R;

public final class LineHeightTextView extends AppCompatTextView {

  public LineHeightTextView(Context context, AttributeSet attrs) {
    // The context is wrapped with the theme overlay before the superclass gets it, so getContext()
    // below returns the wrapped context and its theme.
    super(ThemeOverlayWrapper.wrapWithOverlay(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);

    Context context1 = getContext();
    if (MaterialAttributes.resolveBoolean(context1, R.attr.textAppearanceLineHeightEnabled, true)) {
      Resources.Theme theme = context1.getTheme();
      TypedArray a = theme.obtainStyledAttributes(attrs, styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
      int lineHeight = readDimension(context1, a, 1, 2);
      boolean lineHeightSet = lineHeight != -1;

      // Recycled before the second lookup, so each obtained array is released exactly once.
      a.recycle();

      // Fall back to the line height of the text appearance when the view sets none
      if (!lineHeightSet) {
        a =
                theme.obtainStyledAttributes(attrs, styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
        int textAppearanceId = a.getResourceId(0, -1);
        a.recycle();

        if (textAppearanceId != -1) {
          applyLineHeight(textAppearanceId, theme);
        }
      }
    }
  }

  // Returns the first dimension found at the given indices, resolving theme attributes, or -1
  public static int readDimension(Context context, TypedArray a, int... indices) {
    int dimension = -1;
    // Stops at the first index that gives a non-negative size, so a size of 0 counts as found.
    // With indices 1 and 2, if index 1 yields -1 then index 2 is tried.
    for (int i = 0; i < indices.length && dimension < 0; ++i) {
      int index = indices[i];
      TypedValue value = new TypedValue();
      // A value that points at a theme attribute is looked up again in the current theme, so the
      // result is the size that attribute resolves to.
      if (a.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray resolved =
                context.getTheme().obtainStyledAttributes(new int[]{value.data});
        dimension = resolved.getDimensionPixelSize(0, -1);
        resolved.recycle();
      } else {
        dimension = a.getDimensionPixelSize(index, -1);
      }
    }
    return dimension;
  }

  public void applyLineHeight(int textAppearanceId, Resources.Theme theme) {
    TypedArray dimensionArray =
            theme.obtainStyledAttributes(textAppearanceId, styleable.MaterialTextAppearance);
    int lineHeight = readDimension(getContext(), dimensionArray, 1, 2);
    dimensionArray.recycle();
    // A negative result means neither index gave a size, and the current line height is kept; zero
    // is applied.
    if (lineHeight >= 0) {
      setLineHeight(lineHeight);
    }
  }

  @Override
  public void setTextAppearance(Context context, int resId) {
    // The superclass applies the rest of the appearance first; the line height lookup then uses
    // the given context's theme.
    super.setTextAppearance(context, resId);
    if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      applyLineHeight(resId, context.getTheme());
    }
  }
}
