/*
 * Displays one HomeModel image in a plain ImageView. The model travels through the fragment
 * arguments and is read back in onViewCreated, after the layout holding photoView is inflated. The
 * image comes from a drawable resource when the model's url is empty, otherwise from the assets
 * file at that path.
 */
package com.brivetec.home.company_26.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

/**
 * Shows a single HomeModel image. The constructor puts it into the arguments, so it survives the
 * framework recreating the fragment through the no-argument constructor.
 */
public class Menu2PhotoFragment extends Fragment {

    private HomeModel model;

    /**
     * Used by the framework on recreation; an instance made directly with this constructor and
     * given no arguments throws in onViewCreated, because requireArguments finds none.
     */
    public Menu2PhotoFragment() {
    }

    public Menu2PhotoFragment(HomeModel model) {
        Bundle args = new Bundle();
        args.putSerializable("data", model);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu2_photo,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivPhoto = view.findViewById(R.id.photoView);
        model = (HomeModel) requireArguments().getSerializable("data");

        if(model.getUrl().equals("")){
            ivPhoto.setImageDrawable(ContextCompat.getDrawable(getContext(),model.getImage()));
        }else{
            try {
                InputStream stream = getContext().getAssets().open(model.getUrl());
                ivPhoto.setImageDrawable(Drawable.createFromStream(stream, null));
                stream.close();
            }  catch (IOException e) {
                // A missing or unreadable asset only prints the stack trace and leaves the image
                // empty.
                e.printStackTrace();
            }
        }
    }
}
