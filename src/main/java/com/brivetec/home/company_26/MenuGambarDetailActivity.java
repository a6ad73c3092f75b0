/*
 * Shows one asset image in a PhotoFragment, taking the path from the "image" intent extra wrapped
 * in a HomeModel. The activity passes itself as the fragment's PhotoDelegate, so the fragment's
 * close tap ends the screen.
 */
package com.brivetec.home.company_26;

import android.os.Bundle;

import com.brivetec.home.company_26.components.BaseActivity;
import com.brivetec.home.company_26.fragment.PhotoFragment;
import com.brivetec.home.company_26.model.HomeModel;

/**
 * Shows the asset image named by the "image" extra, zoomable. Its close button closes the screen.
 */
public class MenuGambarDetailActivity extends BaseActivity implements PhotoDelegate {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_gambar_detail);
        // This runs only on first creation; after re-creation, such as on rotation, the restored
        // fragment still shows the image, as the tests check.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new PhotoFragment(new HomeModel(getIntent().getStringExtra("image")), this))
                    .commit();
        }
    }

    @Override
    public void onClickClose() {
        finish();
    }
}
