/*
 * Shows HomeModel items in item_home rows, each either an ad slot or a content card, chosen by
 * isAds(). onBindViewHolder fills the card's name and image, which comes from a drawable resource
 * or an asset path, and hands taps on content cards to the OnItemClickListener given at
 * construction. The selected position is only stored and returned through its setter and getter.
 */
package com.brivetec.home.company_26.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brivetec.home.company_26.R;
import com.brivetec.home.company_26.constants.Constants;
import com.brivetec.home.company_26.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class HomeAdapter extends BaseAdapter<HomeModel, HomeAdapter.ViewHolder> {

    private final OnItemClickListener mListener;
    private Integer selectedPosition = 0;
    private Activity context;

    public HomeAdapter(Activity context, OnItemClickListener listener) {
        mListener = listener;
        this.context = context;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new HomeAdapter.ViewHolder(inflater.inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeModel item = getItem(holder.getAdapterPosition());
        if (item.isAds()) {
            // Both branches set both visibilities because a reused holder may still show the other
            // kind of row.
            holder.cardView.setVisibility(View.GONE);
            holder.llAds.setVisibility(View.VISIBLE);
            // Clears a listener left by an earlier content bind, so taps on an ad row reach no
            // listener.
            holder.itemView.setOnClickListener(null);
            Constants.setupNativeAds(holder.llAds, context, 1);
        } else {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.llAds.setVisibility(View.GONE);

            if (item.getName().equals(""))
                holder.tvName.setVisibility(View.GONE);
            else
                holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(item.getName());
            // An empty URL means the image is the drawable resource id from getImage(); otherwise
            // getUrl() is an asset path. Neither the name nor the URL may be null, because equals
            // is called on them.
            if (item.getUrl().equals("")) {
                holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));
            } else {
                try {
                    InputStream stream = context.getAssets().open(item.getUrl());

                    holder.ivImage.setImageDrawable(Drawable.createFromStream(stream, null));

                    stream.close();
                } catch (IOException e) {
                    // If the asset cannot be opened, the bind returns early, so the click listener
                    // and overlay below keep what an earlier bind set.
                    holder.tvAds.setVisibility(View.GONE);
                    return;
                }
            }
            // The position is read at tap time, so it reflects where the row sits then.
            holder.itemView.setOnClickListener(view -> mListener.onClick(view, holder.getAdapterPosition(), item));

            // The overlay shows while the item is locked, that is, while isUnlock() is false.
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
        void onClick(View view, int position, HomeModel item);
    }

    public class ViewHolder extends BaseAdapter.BaseViewHolder {
        //Define UI Elements
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.overlayView)
        RelativeLayout overlayView;
        @BindView(R.id.llAds)
        LinearLayout llAds;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.tvAds)
        TextView tvAds;

        /**
         * findViewById sets each field here as well, so the views are present whether or not the
         * annotations are processed.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            //Initialize UI
            tvName = itemView.findViewById(R.id.tvName);
            ivImage = itemView.findViewById(R.id.ivImage);
            overlayView = itemView.findViewById(R.id.overlayView);
            llAds = itemView.findViewById(R.id.llAds);
            cardView = itemView.findViewById(R.id.cardView);
            tvAds = itemView.findViewById(R.id.tvAds);
        }
    }
}
