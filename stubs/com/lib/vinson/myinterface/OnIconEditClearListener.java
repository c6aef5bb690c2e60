/*
 * Stand-in for com.lib.vinson.myinterface.OnIconEditClearListener, an outside library that no
 * registry serves. A caller may override only OnTextChanged.
 */
package com.lib.vinson.myinterface;

import android.view.View;

public interface OnIconEditClearListener {
    void OnTextChanged(CharSequence s, int start, int before, int count);

    default void onFocusChange(View v, boolean hasFocus) {
    }
}
