/*
 * Lists menu entries in a vertical list, loading them from LocalDataSource or, when none are
 * stored, from MenuModel defaults that are then saved. filterData() decides which entries show and
 * which count as unlocked. Tapping an unlocked entry opens MenuTextDetailActivity with the entry's
 * id, inserting an interstitial every numberOfClickForAds taps; tapping a locked one offers a
 * rewarded video. A completed reward unlocks the entry, saves the list and opens it, either in the
 * reward callback or in onResume when Constants.rewardType is 2. selectedMenu and position carry
 * the tapped entry from the click to those later callbacks.
 */
package com.brivetec.home.company_26;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetec.home.company_26.adapter.Menu2Adapter;
import com.brivetec.home.company_26.components.BaseFragment;
import com.brivetec.home.company_26.constants.Constants;
import com.brivetec.home.company_26.localData.LocalDataSource;
import com.brivetec.home.company_26.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

public class SecondFragment extends BaseFragment {
    List<MenuModel> data;
    MenuModel selectedMenu;
    /**
     * Taps on unlocked entries since the last interstitial.
     */
    int numberOfClick = 0;
    private Menu2Adapter adapter;

    /**
     * -1 until an entry is tapped; toDetail() does nothing for it.
     */
    private int position = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.second_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Constants.rewardType == 2 && finishWatch) {
            // Cleared first so the unlock and navigation run once per finished reward, not on
            // every later resume.
            finishWatch = false;
            selectedMenu.setUnlock(true);
            LocalDataSource.setMenu2(data);
            adapter.notifyDataSetChanged();
            toDetail(position);
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initiateReward(() -> {
            selectedMenu.setUnlock(true);
            LocalDataSource.setMenu2(data);
            adapter.notifyDataSetChanged();
            toDetail(position);
        });
        initiateInters(() -> {
            toDetail(position);
        });
        setupBanner();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new Menu2Adapter(getActivity(), (itemView, index, item) -> {
            selectedMenu = item;
            // The entry's id, not its row, is what toDetail() passes on.
            position = item.getId();
            if (item.isUnlock()) {

                ++numberOfClick;
                // With numberOfClickForAds at 3, taps one and two open directly, and the third
                // shows the ad, opens the detail afterwards and resets the count. A value below 1
                // is never reached, so no ad shows.
                if (numberOfClick == Constants.numberOfClickForAds) {

                    showIntersAds(() -> toDetail(position));
                    numberOfClick = 0;
                } else {
                    toDetail(position);
                }
            } else {


                new AlertDialog.Builder(getActivity()).setMessage(R.string.reward_video_dialog).setPositiveButton(android.R.string.yes, (dialog, whichButton) -> showRewardAds(getContext()))
                        .setNegativeButton(android.R.string.no, (dialog, whichButton) -> {
                        }).setNegativeButton(android.R.string.no, null).show();

            }
        });
        recyclerView.setAdapter(adapter);


        data = new ArrayList<>();

        // A stored list wins; defaults are built and saved only when nothing is stored.
        if (LocalDataSource.getMenu2() != null) {
            data = LocalDataSource.getMenu2();
        } else {
            data = new MenuModel().getMenus2();
            LocalDataSource.setMenu2(data);
        }
        adapter.setItems(filterData(data));
        adapter.notifyDataSetChanged();

    }

    private List<MenuModel> filterData(List<MenuModel> models) {


        // Mode 3 marks every entry unlocked, except ad entries when nativeType is 0, which the
        // later pass drops anyway. This changes the entry objects in place, the same ones held in
        // data.
        if (Constants.showLockedMenu == 3) {
            for (int i = 0; i < models.size(); i++) {
                if (Constants.nativeType == 0 && models.get(i).isAds()) {
                } else {
                    models.get(i).setUnlock(true);
                }
            }
        } else if (Constants.showLockedMenu == 2) {
            // Mode 2 keeps only unlocked entries; any other mode leaves the list as is.
            final List<MenuModel> items = new ArrayList<>();
            for (final MenuModel menu : models) {
                if (menu.isUnlock()) {
                    items.add(menu);
                }
            }
            models = items;
        }

        // nativeType 0 removes ad entries from whatever list the mode produced.
        if (Constants.nativeType == 0) {
            final List<MenuModel> items = new ArrayList<>();
            for (final MenuModel menu : models) {
                if (!menu.isAds()) {
                    items.add(menu);
                }
            }
            models = items;
        }

        return models;
    }

    private void toDetail(final int position) {
        if (position == -1) {
            return;
        }
        Intent intent = new Intent(getActivity(), MenuTextDetailActivity.class);
        intent.putExtra("index", position);
        startActivity(intent);

    }
}
