/*
 * Stand-in for com.lib.vinson.dialog.RecycleViewDialog, an outside library that no registry
 * serves: a dialog showing a RecyclerView whose rows the subclass creates, counts and binds.
 */
package com.lib.vinson.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecycleViewDialog<H extends RecyclerView.ViewHolder> extends Dialog {
    private final RecyclerView.Adapter<H> adapter;

    public RecycleViewDialog(Context context, String title, RecyclerView.LayoutManager layoutManager) {
        super(context);
        setTitle(title);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerView.Adapter<H>() {
            @Override
            public H onCreateViewHolder(ViewGroup parent, int viewType) {
                return onCreateHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(H holder, int position) {
                onBindHolder(holder, position);
            }

            @Override
            public int getItemCount() {
                return getCount();
            }
        };
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    public abstract H onCreateHolder(ViewGroup parent, int viewType);

    public abstract int getCount();

    public abstract void onBindHolder(H holder, int position);

    public void notifyDatasChang() {
        adapter.notifyDataSetChanged();
    }

    public void setWindowBg(int drawableRes) {
        getWindow().setBackgroundDrawableResource(drawableRes);
    }
}
