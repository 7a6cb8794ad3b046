package com.jingdong.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for the JD loading bar: a plain ProgressBar. */
public class JDProgressBar extends ProgressBar {
    public JDProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
