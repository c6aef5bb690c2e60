/*
 * Stand-in for com.lib.vinson.widget.NestView2ListView, an outside library that no registry
 * serves: a ListView that measures all its rows, so that it can sit inside a ScrollView.
 */
package com.lib.vinson.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NestView2ListView extends ListView {

    public NestView2ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
