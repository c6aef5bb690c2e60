/*
 * Stand-in for com.lib.vinson.myinterface.OnSwitchBtnChangeListener, an outside library that no
 * registry serves.
 */
package com.lib.vinson.myinterface;

import android.view.View;

public interface OnSwitchBtnChangeListener {
    void onSwitchBtnChange(View view, boolean isChecked);
}
