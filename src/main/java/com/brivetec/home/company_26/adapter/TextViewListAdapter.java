package com.brivetec.home.company_26.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivetec.home.company_26.R;
import com.brivetec.home.company_26.localData.CustomTypefaceSpan;
import com.brivetec.home.company_26.model.MenuModel;
import com.brivetec.home.company_26.model.TextViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter for rows with a title and an HTML description whose links respond to taps.
 */
public class TextViewListAdapter extends BaseAdapter<TextViewModel, TextViewListAdapter.ViewHolder> {

    private final OnItemClickListener mListener;
    private Integer selectedPosition = 0;
    private Activity context;

    public TextViewListAdapter(Activity context, OnItemClickListener listener) {
        mListener = listener;
        this.context = context;
    }

    @Override
    protected TextViewListAdapter.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new TextViewListAdapter.ViewHolder(inflater.inflate(R.layout.item_textview_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TextViewModel item = getItem(holder.getAdapterPosition());
        // getTitle() must not be null. An empty title hides the view.
        holder.tvTitle.setVisibility(item.getTitle().equals("") ? View.GONE : View.VISIBLE);
        // Without LinkMovementMethod, links produced by Html.fromHtml would show but not react to
        // taps.
        holder.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvDesc.setLinksClickable(true);
        holder.tvDesc.setText(Html.fromHtml(item.getDesc()));
        holder.tvTitle.setText(item.getTitle());
    }

    // on below line we are making method for adding span.
    public SpannableStringBuilder makeSpannable(String spannableTextAll, String spannableText, String prefix, String suffix) {
        // Same bold conversion as in MenuTextDetailAdapter, but onBindViewHolder does not call it
        // here. For example, with "<b>(.+?)</b>", "x <b>yz</b>" becomes "x yz" with "yz" bold.
        StringBuffer sb = new StringBuffer();
        SpannableStringBuilder finalText = new SpannableStringBuilder();

        // on below line we are creating a pattern from the given
        // regex and a matcher for our spannable text
        Pattern p = Pattern.compile(spannableText);
        // The prefix and suffix lengths must equal the tags the pattern matches, or substring
        // trims the wrong characters.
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
            // The chunk just appended ends with subString. For "x yz" the length is 4 and
            // subString has length 2, so start is 2.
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

    /**
     * Stored only; binding never reads it. Null makes getSelectedItem throw on unboxing.
     */
    public void setSelectedItem(Integer pos) {
        selectedPosition = pos;
    }

    public interface OnItemClickListener {
        void onClick(View view, int position, MenuModel item);
    }

    public class ViewHolder extends BaseAdapter.BaseViewHolder {
        //Define UI Elements
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;

        /**
         * Both ids must exist in item_textview_list.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            //Initialize UI
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }
    }
}
