/*
 * A RecyclerView adapter over a list that the caller keeps by reference. It inflates one row
 * layout, hands the filling of each row to bind, and passes row clicks to a single listener along
 * with the clicked item. Callers change the list in place and then call notifyDataSetChanged.
 */
package com.jd.lib.JDBusinessAddress.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private final ArrayList<T> items;
    private final int layoutId;
    private OnItemClickListener<T> onItemClickListener;

    BaseListAdapter(ArrayList<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Subclasses fill the row; the position lets a row vary by index.
     */
    abstract void bind(View row, T item, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false)) {
        };
        // The position is read at click time rather than fixed at creation, so a recycled holder
        // reports the item it shows now.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(items.get(holder.getAdapterPosition())));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
