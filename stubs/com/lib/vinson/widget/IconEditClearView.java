/*
 * Stand-in for com.lib.vinson.widget.IconEditClearView, an outside library that no registry
 * serves: a text field (an AutoCompleteTextView) with an error line under it. The listener gets
 * every text and focus change of the field; android:inputType from a layout applies to the field.
 */
package com.lib.vinson.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.vinson.myinterface.OnIconEditClearListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IconEditClearView extends LinearLayout {
    private static final Pattern NUMBER = Pattern.compile("(\\d*)(?:\\.(\\d*))?");

    private final AutoCompleteTextView inputView;
    private final TextView errorView;
    private OnIconEditClearListener listener;
    private boolean hasError;
    private boolean selectionEnd;

    public IconEditClearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inputView = new AutoCompleteTextView(context);
        inputView.setThreshold(1);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.inputType});
        if (a.hasValue(0)) {
            inputView.setInputType(a.getInt(0, 0));
        }
        a.recycle();
        errorView = new TextView(context);
        errorView.setTextColor(0xFFC62828);
        errorView.setVisibility(GONE);
        addView(inputView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(errorView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.OnTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        inputView.setOnFocusChangeListener((v, hasFocus) -> {
            if (listener != null) {
                listener.onFocusChange(v, hasFocus);
            }
        });
    }

    public AutoCompleteTextView getInputView() {
        return inputView;
    }

    public void setOnIconEditClearListener(OnIconEditClearListener listener) {
        this.listener = listener;
    }

    /** Sets the text, which the listener hears as a text change. */
    public void setInputInfo(String text) {
        inputView.setText(text, false);
        if (selectionEnd) {
            inputView.setSelection(inputView.length());
        }
    }

    public void setSeletionEnd() {
        selectionEnd = true;
    }

    public void setErrorInfo(String info) {
        errorView.setText(info);
        errorView.setVisibility(VISIBLE);
        hasError = true;
    }

    public void clearError() {
        errorView.setVisibility(GONE);
        hasError = false;
    }

    public boolean isHasError() {
        return hasError;
    }

    /**
     * Refuses an edit that leaves a number with more than intDigits digits before the point or
     * more than decimals after it; other text passes. The callers pass null as the third argument,
     * which is not used here.
     */
    public void setReservedDecimal(int intDigits, int decimals, Object unused) {
        inputView.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String result = "" + dest.subSequence(0, dstart) + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            Matcher m = NUMBER.matcher(result);
            if (m.matches() && (m.group(1).length() > intDigits || (m.group(2) != null && m.group(2).length() > decimals))) {
                return dest.subSequence(dstart, dend);
            }
            return null;
        }});
    }

    /** Offers the list as suggestions, each shown with itemLayout. */
    public void setAutoComplete(int itemLayout, List<String> list) {
        inputView.setAdapter(new ArrayAdapter<>(getContext(), itemLayout, list));
    }
}
