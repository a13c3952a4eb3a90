/*
 * Builds a title bar in code, with a Return button at child index 0 and then a title text at index
 * 1, which callers may look up by position. Styling switches between a theme-colored look and a
 * light-gray look, and the button forwards clicks to a caller-supplied callback.
 */
package com.bravano.vvportal.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PopupFragmentTitle extends LinearLayout {
    private final Button btnReturn;
    private final TextView tvTitle;

    public PopupFragmentTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        btnReturn = new Button(context);
        btnReturn.setText("Return");
        addView(btnReturn);
        tvTitle = new TextView(context);
        addView(tvTitle);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setMicroLibStyle(boolean microLib, int themeColor) {
        setBackgroundColor(microLib ? themeColor : Color.LTGRAY);
        tvTitle.setTextColor(microLib ? Color.WHITE : Color.BLACK);
    }

    /**
     * Each call replaces the previous click listener.
     */
    public void setPTFReturnCallback(PTFReturnCallback callback) {
        btnReturn.setOnClickListener(v -> callback.onReturn());
    }

    public interface PTFReturnCallback {
        void onReturn();
    }
}
