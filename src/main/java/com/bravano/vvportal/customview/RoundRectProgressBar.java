/*
 * Progress bar that always uses the platform's horizontal style, so it draws a determinate
 * progress value.
 */
package com.bravano.vvportal.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundRectProgressBar extends ProgressBar {

    public RoundRectProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
