/*
 * Picks the context a view should use: an overlay style id read through styleAttrs produces a new
 * b_2 context with that id stored in field a, and the style from android:theme or the second
 * themeAttrs entry is then applied to its theme; with no overlay id the given context comes back
 * unchanged.
 */
package compat.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import j.b_2;

public abstract class AttrThemeUtils
{
  public static final int[] themeAttrs = new int[] { android.R.attr.theme, 2130904097 };
  public static final int[] styleAttrs = new int[] { 2130903768 };

  // Wraps the context in a themed one when the attributes name an overlay style that the context does not carry yet.
  public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
  {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
    int resId = typedArray.getResourceId(0, 0);
    typedArray.recycle();
    // Comparing with field a keeps a b_2 context that already records the same overlay id from
    // being wrapped a second time.
    boolean skipped = context instanceof b_2 && ((b_2)context).a == resId;
    if (resId == 0 || skipped)
      return context;

    b_2 themedContext = new b_2(context);
    themedContext.a = resId;
    typedArray = context.obtainStyledAttributes(attrs, themeAttrs);
    resId = typedArray.getResourceId(0, 0);
    int appResId = typedArray.getResourceId(1, 0);
    typedArray.recycle();
    // android:theme takes priority and index 1 is only a fallback; when neither is set, no style
    // is applied here.
    if (resId == 0)
      resId = appResId;
    if (resId != 0)
      themedContext.getTheme().applyStyle(resId, true);
    return themedContext;
  }
}
