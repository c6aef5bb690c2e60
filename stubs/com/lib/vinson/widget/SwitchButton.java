/*
 * Stand-in for com.lib.vinson.widget.SwitchButton, an outside library that no registry serves: a
 * toggle that shows ON or OFF in two colours. A tap flips it and tells the listener; setChecked
 * from code tells nobody.
 */
package com.lib.vinson.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lib.vinson.myinterface.OnSwitchBtnChangeListener;

public class SwitchButton extends TextView {
    private boolean checked;
    private OnSwitchBtnChangeListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setTextColor(Color.WHITE);
        setChecked(false);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setText(checked ? "ON" : "OFF");
        setBackgroundColor(checked ? 0xFF2E7D32 : 0xFF616161);
    }

    public void setOnSwitchBtnChangeListener(OnSwitchBtnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        if (listener != null) {
            listener.onSwitchBtnChange(this, checked);
        }
        return super.performClick();
    }
}
