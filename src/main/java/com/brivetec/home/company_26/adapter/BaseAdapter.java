/*
 * Base for the RecyclerView list adapters. It holds the item list, gives subclasses a
 * LayoutInflater for building rows, and answers count and item lookups from that list; setItems
 * swaps the whole list and rebinds every row.
 */
package com.brivetec.home.company_26.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Subclasses inflate their rows and bind them.
 */
public abstract class BaseAdapter<T, VH extends BaseAdapter.BaseViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The list starts empty, so the count is 0 until setItems is called.
     */
    private List<T> items = new ArrayList<>();

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so rows use the hosting screen's theme.
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    public void setItems(List<T> items) {
        // This keeps the caller's list itself rather than a copy, and redraws every row because no
        // change detail is given.
        this.items = items;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException, as List.get does.
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
