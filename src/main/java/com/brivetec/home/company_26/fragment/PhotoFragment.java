/*
 * Shows one HomeModel image in a SubsamplingScaleImageView, which loads and scales the picture
 * itself from a resource or asset source. The model lives in the arguments and is read in
 * onViewCreated. The close button forwards clicks to a PhotoDelegate: the one passed to the
 * constructor or, when that is absent, the host activity.
 */
package com.brivetec.home.company_26.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.brivetec.home.company_26.PhotoDelegate;
import com.brivetec.home.company_26.R;
import com.brivetec.home.company_26.model.HomeModel;

/**
 * Zoomable view of one HomeModel image. Tapping the close button is passed on to the delegate.
 * The model is kept in the arguments; a fragment the framework recreates takes its host activity
 * as the delegate.
 */
public class PhotoFragment extends Fragment {

    private HomeModel model;
    /**
     * Not stored in the arguments, so it is null after the framework recreates the fragment
     * through the empty constructor.
     */
    PhotoDelegate delegate;

    public PhotoFragment() {
    }

    public PhotoFragment(HomeModel model, PhotoDelegate delegate) {
        this.delegate = delegate;
        Bundle args = new Bundle();
        args.putSerializable("data", model);
        setArguments(args);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_photo_layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SubsamplingScaleImageView ivPhoto = view.findViewById(R.id.photoView);
        ImageView ivClose = view.findViewById(R.id.closeBtn);
        model = (HomeModel) requireArguments().getSerializable("data");
        if (delegate == null) {
            // The cast throws ClassCastException if the host activity does not implement
            // PhotoDelegate.
            delegate = (PhotoDelegate) requireActivity();
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delegate.onClickClose();
            }
        });

        // An empty url selects the drawable resource id from getImage; otherwise the url is read
        // as an assets path.
        if(model.getUrl().equals("")){
            ivPhoto.setImage(ImageSource.resource(model.getImage()));
        }else{
            ivPhoto.setImage(ImageSource.asset(model.getUrl()));
        }
    }
}
