/*
 * Serializable record for one home-screen item, passed to fragments in argument bundles and saved
 * as lists by LocalDataSource. An item holds either a drawable resource id in Image or an asset
 * path in url, plus a name, optional html or text, a lock flag and an id. isAds marks a
 * placeholder entry, and getHomeData builds the fixed sample list.
 */
package com.brivetec.home.company_26.model;

import com.brivetec.home.company_26.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeModel implements Serializable {

    private String Name="";
    private int Image;
    /**
     * Unlocked unless a constructor or setUnlock sets it false.
     */
    private boolean unlock=true;
    /**
     * Defaults to empty, which the fragments read as using the drawable in Image.
     */
    private String url="";
    private String html="";
    /**
     * Unlike the other strings this has no default and stays null unless the two-string
     * constructor or setText sets it.
     */
    private String text;
    private int id=1;
    private boolean isAds =false;

    public HomeModel(int image) {
        Image = image;
    }

    /**
     * Ad placeholders keep every other default: id 1, empty name and url, image 0, unlocked.
     */
    public HomeModel(boolean isAds) {
        this.isAds = isAds;
    }

    public HomeModel(String url) {
        this.url = url;
    }

    public HomeModel(String url, String text) {
        this.url = url;
        this.text = text;
    }

    public HomeModel() {
    }

    public HomeModel(String name, int image, boolean unlock, String html) {
        Name = name;
        Image = image;
        this.unlock = unlock;
        this.html = html;
    }

    public HomeModel(int id,String name, int image, boolean unlock, String html) {
        Name = name;
        Image = image;
        this.id = id;
        this.unlock = unlock;
        this.html = html;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    /**
     * Builds a new list on each call and ignores this instance's fields. It has 12 entries:
     * content ids 1 to 10, with ad placeholders at indexes 2 and 7. Ids 1 to 6 are unlocked, 7 to
     * 10 locked, and every html is empty.
     */
    public List<HomeModel> getHomeData(){
        ArrayList<HomeModel> list = new ArrayList<>();
        list.add(new HomeModel(1,"Bottle Craft 1", R.drawable.screenshot01, true, ""));
        list.add(new HomeModel(2,"Bottle Craft 2", R.drawable.screenshot02, true, ""));
        list.add(new HomeModel(true));
        list.add(new HomeModel(3,"Bottle Craft 3", R.drawable.screenshot03, true, ""));
        list.add(new HomeModel(4,"Bottle Craft 4", R.drawable.screenshot04, true, ""));
        list.add(new HomeModel(5,"Bottle Craft 5", R.drawable.screenshot05, true, ""));
        list.add(new HomeModel(6,"Bottle Craft 6", R.drawable.screenshot06, true, ""));
        list.add(new HomeModel(true));
        list.add(new HomeModel(7,"Bottle Craft 7", R.drawable.screenshot07, false, ""));
        list.add(new HomeModel(8,"Bottle Craft 8", R.drawable.screenshot08, false, ""));
        list.add(new HomeModel(9,"Bottle Craft 9", R.drawable.screenshot09, false, ""));
        list.add(new HomeModel(10,"Bottle Craft 10", R.drawable.screenshot10, false, ""));

        return list;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
