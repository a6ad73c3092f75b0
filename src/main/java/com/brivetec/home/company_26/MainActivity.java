/*
 * Starts the app by opening Hawk storage and showing the menu fragment. Storage is set up before
 * the fragment is added, since the menu list reads and saves its entries through Hawk.
 */
package com.brivetec.home.company_26;

import android.os.Bundle;

import com.brivetec.home.company_26.components.BaseActivity;
import com.orhanobut.hawk.Hawk;

/**
 * The launcher: starts Hawk storage and shows the menu list.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Hawk.init(this).build();
        setContentView(R.layout.activity_main);
        // A saved state means the fragment manager restores the fragment itself, so adding one
        // here as well would stack a second menu over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, new SecondFragment())
                    .commit();
        }
    }
}
