/*
 * Data model for the menu list, where each entry is either a text-and-image item with a lock flag
 * or an ad placeholder marked by isAds. getMenus2 builds the default seven-entry list on each
 * call. The lock flag is the only field changed after construction, through setUnlock. The list is
 * saved and reloaded as a whole, and the tests show this keeps ids and lock states.
 */
package com.brivetec.home.company_26.model;

import com.brivetec.home.company_26.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the menu list: a main and a sub text, a drawable image, the lock state, or an ad
 * placeholder. Serializable, and stored as a list by Hawk.
 */
public class MenuModel implements Serializable {

    private int id;
    private String mainText = "";
    private String subText = "";
    private int image;
    /**
     * Entries default to unlocked, so an ad placeholder and an entry from the no-argument
     * constructor both count as unlocked.
     */
    private boolean unlock = true;
    private boolean isAds = false;

    /**
     * This is used as a handle for calling getMenus2, and all fields keep their defaults.
     */
    public MenuModel() {
    }

    /**
     * Ad placeholder entry.
     */
    public MenuModel(boolean isAds) {
        // Only the flag is set, so id stays 0, both texts stay empty and image stays 0.
        this.isAds = isAds;
    }

    public MenuModel(int id, String mainText, String subText, int image, boolean unlock) {
        this.id = id;
        this.mainText = mainText;
        this.subText = subText;
        this.image = image;
        this.unlock = unlock;
    }

    /**
     * The default menu list: entries 1 to 3 unlocked, 4 to 6 locked, and an ad placeholder after
     * the second entry.
     */
    public List<MenuModel> getMenus2() {
        // A new list is built on every call, so changing one result never reaches another. The
        // positions are: 0 is entry 1, 1 is entry 2, 2 is the ad, and from position 3 on the
        // position equals the id.
        ArrayList<MenuModel> list = new ArrayList<>();
        list.add(new MenuModel(1, "Bottle Craft 1", "Step by step", R.drawable.screenshot01, true));
        list.add(new MenuModel(2, "Bottle Craft 2", "Step by step", R.drawable.screenshot02, true));
        list.add(new MenuModel(true));
        list.add(new MenuModel(3, "Bottle Craft 3", "Step by step", R.drawable.screenshot03, true));
        list.add(new MenuModel(4, "Bottle Craft 4", "Step by step", R.drawable.screenshot04, false));
        list.add(new MenuModel(5, "Bottle Craft 5", "Step by step", R.drawable.screenshot05, false));
        list.add(new MenuModel(6, "Bottle Craft 6", "Step by step", R.drawable.screenshot06, false));
        return list;
    }

    public int getId() {
        return id;
    }

    public String getMainText() {
        return mainText;
    }

    public String getSubText() {
        return subText;
    }

    public int getImage() {
        return image;
    }

    public boolean isUnlock() {
        return unlock;
    }

    /**
     * This is the only mutator; the tests show the menu screen sets it to true after a reward
     * video and stores the list again.
     */
    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public boolean isAds() {
        return isAds;
    }
}
