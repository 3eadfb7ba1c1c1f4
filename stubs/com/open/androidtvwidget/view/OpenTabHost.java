// Stand-in for the TV widget library's OpenTabHost, served by no registry: a plain FrameLayout.
package com.open.androidtvwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OpenTabHost extends FrameLayout {
    public OpenTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
