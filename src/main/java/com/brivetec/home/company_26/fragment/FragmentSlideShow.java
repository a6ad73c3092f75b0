/*
 * Shows one HomeModel picture as a slideshow page. newInstance packs the model, a page position
 * and a translation flag into the arguments, and onViewCreated reads them back. It then optionally
 * shifts the view left by whole pages and fills the image from a drawable resource or from an
 * asset file, depending on the model's url.
 */
package com.brivetec.home.company_26.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.brivetec.home.company_26.R;
import com.brivetec.home.company_26.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class FragmentSlideShow extends Fragment {
    private HomeModel model;
    /**
     * Stays 0 when the stored position is -1, because onViewCreated skips that value.
     */
    private int position;
    private boolean setTranslation;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slideshow,container,false);
    }
    /**
     * Builds the fragment through arguments so the values survive recreation; the Bundle size is
     * only an initial capacity and grows to take the third entry.
     */
    public static final FragmentSlideShow newInstance(HomeModel data, int position, boolean setTranslation){
        FragmentSlideShow fragment = new FragmentSlideShow();
        Bundle args = new Bundle(2);
        args.putInt("position", position);
        args.putSerializable("data", data);
        args.putBoolean("setTranslation",setTranslation);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null && getArguments().getSerializable("data") != null){
            model = (HomeModel) getArguments().getSerializable("data");
        }
        if(getArguments().getInt("position") != -1){
            position = getArguments().getInt("position");
        }
        setTranslation = getArguments().getBoolean("setTranslation");
        ImageView image = view.findViewById(R.id.ivImage);

        if(setTranslation){
            // Moves the view left by position times its current width, e.g. width 1080 and
            // position 2 give -2160.
            view.setTranslationX(view.getWidth() * -1 * position  );
        }
        // An empty url means the picture is a bundled drawable whose id is in getImage; otherwise
        // url is a path inside the app's assets.
        if(model.getUrl().equals("")){
            image.setImageDrawable(ContextCompat.getDrawable(getContext(),model.getImage()));
        }else{
            try {
                InputStream stream = getContext().getAssets().open(model.getUrl());
                image.setImageDrawable(Drawable.createFromStream(stream, null));
                stream.close();
            }  catch (IOException e) {
                // On an IOException the image stays empty and only a log line is written.
                Log.e("errorImage","= "+e.getMessage());
            }
        }
    }
}
