/*
 * Shows MenuModel items as ad slots or as text rows with a main and a sub line, picked per item by
 * isAds(). The style fixed at construction chooses one row layout for the whole list.
 * onBindViewHolder then fills the row, shows a lock overlay until the item is unlocked, and
 * forwards taps on text rows to the OnItemClickListener. Ad rows get Constants.setupNativeAds and
 * no listener.
 */
package com.brivetec.home.company_26.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brivetec.home.company_26.R;
import com.brivetec.home.company_26.constants.Constants;
import com.brivetec.home.company_26.model.MenuModel;

public class MenuAdapter extends BaseAdapter<MenuModel, MenuAdapter.ViewHolder> {

    private final OnItemClickListener mListener;
    private Integer selectedPosition = 0;
    private Activity context;
    /**
     * Set once in the constructor and read only in onCreateViewHolder.
     */
    private int style;

    public MenuAdapter(Activity context, OnItemClickListener listener, int style) {
        mListener = listener;
        this.context = context;
        this.style = style;
    }

    @Override
    protected MenuAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // viewType is ignored: style 2 inflates item_menu_3 for every row, and any other value,
        // such as 1 or 0, inflates item_menu.
        return style == 2 ?
                new MenuAdapter.ViewHolder(inflater.inflate(R.layout.item_menu_3, parent, false)) :
                new MenuAdapter.ViewHolder(inflater.inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuModel item = getItem(holder.getAdapterPosition());
        if (item.isAds()) {
            // Both containers are set in each branch because a reused holder may still show the
            // other kind of row.
            holder.llAds.setVisibility(View.VISIBLE);
            holder.rlMain.setVisibility(View.GONE);
            // Removes a listener left from an earlier content bind.
            holder.itemView.setOnClickListener(null);
            Constants.setupNativeAds(holder.llAds, context, 2);
        } else {
            holder.rlMain.setVisibility(View.VISIBLE);
            holder.llAds.setVisibility(View.GONE);

            holder.tvMain.setText(item.getMainText());
            // Both layouts must supply tvSub and the other views the holder looks up, or these
            // calls fail on a null view.
            holder.tvSub.setText(item.getSubText());

            // The position is read at tap time, not at bind time.
            holder.itemView.setOnClickListener(view -> mListener.onClick(view, holder.getAdapterPosition(), item));

            holder.overlayView.setVisibility(item.isUnlock() ? View.GONE : View.VISIBLE);


        }
    }

    public int getSelectedItem() {
        return selectedPosition;
    }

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
        @BindView(R.id.tvSub)
        TextView tvSub;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;
        @BindView(R.id.llAds)
        LinearLayout llAds;

        public ViewHolder(View itemView) {
            super(itemView);
            //Initialize UI
            tvSub = itemView.findViewById(R.id.tvSub);
            tvMain = itemView.findViewById(R.id.tvMain);
            overlayView = itemView.findViewById(R.id.overlayView);
            rlMain = itemView.findViewById(R.id.rlMain);
            llAds = itemView.findViewById(R.id.llAds);
        }

    }
}
