// Stand-in for the TV widget library's ViewPagerTV, served by no registry: a plain FrameLayout.
package com.open.androidtvwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPagerTV extends FrameLayout {
    public ViewPagerTV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
