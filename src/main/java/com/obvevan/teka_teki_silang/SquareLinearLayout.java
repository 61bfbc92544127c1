/*
 * A LinearLayout that passes its width spec as the height spec too, so when the width is exact the
 * height matches it and the layout is square.
 */
package com.obvevan.teka_teki_silang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {
  public SquareLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
