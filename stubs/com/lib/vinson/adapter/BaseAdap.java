/*
 * Stand-in for com.lib.vinson.adapter.BaseAdap, an outside library that no registry serves: a
 * BaseAdapter that keeps each row's holder in the row view's tag.
 */
package com.lib.vinson.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseAdap<H extends BaseAdap.Holder> extends BaseAdapter {

    public abstract int getAdapCount();

    public abstract H onCreateHolder();

    public abstract void bindHolder(H holder, int position);

    @Override
    public int getCount() {
        return getAdapCount();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            holder = onCreateHolder();
            holder.itemView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        bindHolder(holder, position);
        return holder.itemView;
    }

    public static class Holder {
        protected final View itemView;

        protected Holder(View itemView) {
            this.itemView = itemView;
        }
    }
}
