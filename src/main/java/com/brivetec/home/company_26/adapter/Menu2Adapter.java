/*
 * Shows MenuModel items in item_menu_2 rows, each either an ad slot or a content row, chosen by
 * isAds(). onBindViewHolder puts the main text and a drawable-resource image in content rows,
 * shows a lock overlay until the item is unlocked, and forwards taps to the OnItemClickListener
 * given at construction. Ad rows instead get Constants.setupNativeAds with their container, and
 * they lose any click listener.
 */
package com.brivetec.home.company_26.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brivetec.home.company_26.R;
import com.brivetec.home.company_26.constants.Constants;
import com.brivetec.home.company_26.model.MenuModel;

public class Menu2Adapter extends BaseAdapter<MenuModel, Menu2Adapter.ViewHolder> {

    private final OnItemClickListener mListener;
    private Integer selectedPosition = 0;
    private Activity context;

    public Menu2Adapter(Activity context, OnItemClickListener listener) {
        mListener = listener;
        this.context = context;
    }

    @Override
    protected Menu2Adapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new Menu2Adapter.ViewHolder(inflater.inflate(R.layout.item_menu_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item comes from the holder's adapter position, not from the position argument.
        MenuModel item = getItem(holder.getAdapterPosition());
        if (item.isAds()) {
            // Each branch sets both containers because a reused holder may still show the other
            // kind of row.
            holder.llAds.setVisibility(View.VISIBLE);
            holder.rlMain.setVisibility(View.GONE);
            // Clears a listener that an earlier content bind left on this holder.
            holder.itemView.setOnClickListener(null);
            Constants.setupNativeAds(holder.llAds, context, 2);
        } else {
            holder.rlMain.setVisibility(View.VISIBLE);
            holder.llAds.setVisibility(View.GONE);

            holder.tvMain.setText(item.getMainText());
            // getImage() must be a drawable resource id; unlike HomeAdapter, there is no asset
            // path here.
            holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));

            // The position is read at tap time; the item is the one bound here.
            holder.itemView.setOnClickListener(view -> mListener.onClick(view, holder.getAdapterPosition(), item));

            holder.overlayView.setVisibility(item.isUnlock() ? View.GONE : View.VISIBLE);


        }
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

    /**
     * Pass a non-null value, because getSelectedItem unboxes it to int.
     */
    public void setSelectedItem(Integer pos) {
        selectedPosition = pos;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, MenuModel item);
    }

    public class ViewHolder extends BaseAdapter.BaseViewHolder {
        //Define UI Elements
        @BindView(R.id.tvMain)
        TextView tvMain;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.llAds)
        LinearLayout llAds;

        public ViewHolder(View itemView) {
            super(itemView);
            //Initialize UI
            ivImage = itemView.findViewById(R.id.ivImage);
            tvMain = itemView.findViewById(R.id.tvMain);
            overlayView = itemView.findViewById(R.id.overlayView);
            rlMain = itemView.findViewById(R.id.rlMain);
            llAds = itemView.findViewById(R.id.llAds);
        }

    }
}
