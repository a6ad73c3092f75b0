package com.brivetec.home.company_26.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.brivetec.home.company_26.MenuGambarDetailActivity;
import com.brivetec.home.company_26.R;
import com.brivetec.home.company_26.localData.CustomTypefaceSpan;
import com.brivetec.home.company_26.model.HomeModel;
import com.brivetec.home.company_26.model.MenuModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for detail rows of text with bold markup plus an image. Tapping an image loaded from
 * assets opens MenuGambarDetailActivity.
 */
public class MenuTextDetailAdapter extends BaseAdapter<HomeModel, MenuTextDetailAdapter.ViewHolder> {

    private final OnItemClickListener mListener;
    private Integer selectedPosition = 0;
    private Activity context;

    public MenuTextDetailAdapter(Activity context, OnItemClickListener listener) {
        mListener = listener;
        this.context = context;
    }

    @Override
    protected MenuTextDetailAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MenuTextDetailAdapter.ViewHolder(inflater.inflate(R.layout.item_menu_text_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeModel item = getItem(holder.getAdapterPosition());
        // Null text hides tvText. Otherwise each <b>…</b> run is shown in bold with its tags
        // removed.
        if (item.getText() != null) {
            holder.tvText.setVisibility(View.VISIBLE);
            holder.tvText.setText(makeSpannable(item.getText(), "<b>(.+?)</b>", "<b>", "</b>"));
        } else {
            holder.tvText.setVisibility(View.GONE);
        }

        // getUrl() must not be null. Empty means a drawable resource, and in that case the image
        // loses any click listener an earlier bind gave it.
        if (item.getUrl().equals("")) {
            holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, item.getImage()));
            holder.ivImage.setOnClickListener(null);
        } else {
            try {
                InputStream stream = context.getAssets().open(item.getUrl());
                holder.ivImage.setImageDrawable(Drawable.createFromStream(stream, null));
                stream.close();

                // The listener is set only after the asset has decoded, so only asset images open
                // the detail screen.
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // on below line we are opening the image detail activity
                        // and passing the asset path of the image.
                        Intent i = new Intent(context, MenuGambarDetailActivity.class);
                        // The activity must read the asset path back under the same "image" key.
                        i.putExtra("image", item.getUrl());
                        context.startActivity(i);
                    }
                });
            } catch (IOException e) {
                // On failure the image view keeps whatever drawable it already had.
                e.printStackTrace();
            }
        }
    }

    // on below line we are making method for adding span.
    public SpannableStringBuilder makeSpannable(String spannableTextAll, String spannableText, String prefix, String suffix) {
        // Turns each regex match into bold text without its prefix and suffix. For example, "a
        // <b>b</b> c" becomes "a b c" with "b" bold. The prefix and suffix lengths must match what
        // the regex consumes at each end. A match shorter than prefix plus suffix makes substring
        // throw. Input with no match comes back whole with no spans.
        StringBuffer sb = new StringBuffer();
        SpannableStringBuilder finalText = new SpannableStringBuilder();

        // on below line we are creating a pattern from the given
        // regex and a matcher for our spannable text
        Pattern p = Pattern.compile(spannableText);
        // With the non-greedy .+? each run closes at the nearest </b>. Because . does not match
        // line breaks, a run spanning lines keeps its raw tags.
        Matcher m = p.matcher(spannableTextAll);

        // on below line we are running while loop to check if we
        // find any pattern inside the string or not.
        while (m.find()) {
            // on below line we are setting length
            // of stringbuffer to 0.
            sb.setLength(0);

            // on below line we are getting the string
            // from our spannable text.
            String tempSubString = m.group();

            // on below line we are getting
            // the substring from spannable text.
            String subString = tempSubString.substring(prefix.length(),
                    tempSubString.length() - suffix.length());

            // on below line we are appending
            // this substring to string buffer.
            m.appendReplacement(sb, Matcher.quoteReplacement(subString));

            // on below line we are adding that
            // span to our final spannable text.
            finalText.append(sb.toString());
            // Each appended chunk ends with the stripped text, so the span starts that many
            // characters before the end. For example, a chunk "a b" makes the length 3, and
            // subString "b" gives start 2.
            final int start = finalText.length() - subString.length();
            finalText.setSpan(new CustomTypefaceSpan("", Typeface.DEFAULT_BOLD), start, finalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // on below line we are setting length of
        // our string buffer to 0 again.
        sb.setLength(0);

        // on below line we are appending
        // the remaining text to string buffer.
        m.appendTail(sb);

        // on below line we are
        // appending it to spannable text.
        finalText.append(sb.toString());

        // at last we are returning
        // final spannable text.
        return finalText;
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
        @BindView(R.id.tvText)
        TextView tvText;
        @BindView(R.id.ivImage)
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            //Initialize UI
            ivImage = itemView.findViewById(R.id.ivImage);
            tvText = itemView.findViewById(R.id.tvText);
        }
    }
}
