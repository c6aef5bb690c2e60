/*
 * Stand-in for com.lib.vinson.dialog.ListViewDialog, an outside library that no registry serves: a
 * dialog with a list. setDataList fills and shows it; a tap on a row closes it and tells the
 * listener.
 */
package com.lib.vinson.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ListViewDialog extends Dialog {
    private final ListView listView;
    private onListViewDialogListener listener;

    public ListViewDialog(Context context, String title) {
        super(context);
        if (TextUtils.isEmpty(title)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            setTitle(title);
        }
        listView = new ListView(context);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            if (listener != null) {
                listener.onItemClick(parent, view, position, id);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && listener != null
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    listener.onScrollBottom();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        setContentView(listView);
    }

    public void setOnListViewDialogListener(onListViewDialogListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<String> list) {
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(list)));
        show();
    }

    public interface onListViewDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);

        void onScrollBottom();
    }
}
