/*
 * Adds no behaviour to AppCompatTextView. Its three constructors pass straight to the parent, so
 * it can be created in code or inflated from XML with attributes and a default style.
 */
package com.si.snackvideodownloader.utills;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The TextView that the app's dialogs use for their buttons.
 */
public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
