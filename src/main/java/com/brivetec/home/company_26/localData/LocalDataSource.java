/*
 * Static accessors over the Hawk key-value store, holding the cached home and menu lists, ad
 * settings, and the counter, limit and date kept for automatic interstitials. Each setter puts a
 * value under a fixed key and each getter reads it back, with a default where one is given. Hawk
 * must be initialised before any call.
 */
package com.brivetec.home.company_26.localData;

import com.brivetec.home.company_26.model.HomeModel;
import com.brivetec.home.company_26.model.MenuModel;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LocalDataSource {

    /**
     * Stored data is found by these key strings; changing one leaves values saved under the old
     * key unread.
     */
    private static final String HOME = "HOME_v1";
    private static final String MENU = "MENU_V1";
    private static final String MENU2 = "MENU2_V1";
    private static final String SPLASH_ADS = "SPLASH_ADS";
    private static final String STARTAPP_ID = "STARTAPP_ID_V2";
    private static final String STARTAPP_DEVID = "STARTAPP_DEVID";
    private static final String AUTO_INTERS_COUNT = "AUTO_INTERS_COUNT";
    private static final String AUTO_INTERS_LIMIT = "AUTO_INTERS_LIMIT";
    private static final String AUTO_INTERS_DATE = "AUTO_INTERS_DATE";

    public static void setStartappDevid(String startappDevid) {
        Hawk.put(STARTAPP_DEVID, startappDevid);
    }
    public static String getStartappDevid() {
        return Hawk.get(STARTAPP_DEVID,"");
    }
    public static void setStartappId(String startappId) {
        Hawk.put(STARTAPP_ID, startappId);
    }
    public static String getStartappId() {
        return Hawk.get(STARTAPP_ID,"");
    }
    public static void setSplashAds(boolean splashAds) {
        Hawk.put(SPLASH_ADS, splashAds);
    }
    public static boolean getSplashAds(){
        return Hawk.get(SPLASH_ADS,false);
    }

    public static void setHome(List<HomeModel> home) {
        Hawk.put(HOME, home);
    }

    public static List<HomeModel> getHome(){
        return Hawk.get(HOME,null);
    }

    public static void setMenu(List<MenuModel> menu) {
        Hawk.put(MENU, menu);
    }
    public static List<MenuModel> getMenu(){
        // The null check gives the same result as the plain read; either way null means no menu
        // has been saved.
        if(Hawk.get(MENU) == null){
            return null;
        }
        return Hawk.get(MENU,null);
    }

    public static void setMenu2(List<MenuModel> menu2) {
        Hawk.put(MENU2, menu2);
    }
    public static List<MenuModel> getMenu2(){
        if(Hawk.get(MENU2) == null){
            return null;
        }
        return Hawk.get(MENU2,null);
    }


    public static void setAutoIntersDate(Date date) {
        Hawk.put(AUTO_INTERS_DATE, date);
    }
    public static Date getAutoIntersDate(){
        if(Hawk.get(AUTO_INTERS_DATE)==null){
            // On the first read with nothing stored, the current time is saved, so later reads
            // return that same moment instead of a fresh one.
            Hawk.put(AUTO_INTERS_DATE,Calendar.getInstance().getTime());
        }
        return Hawk.get(AUTO_INTERS_DATE);
    }
    public static void setAutoIntersLimit(Integer limit) {
        Hawk.put(AUTO_INTERS_LIMIT, limit);
    }
    public static Integer getAutoIntersLimit(){
        // Null until setAutoIntersLimit has run, since no default is given; unboxing that null to
        // int would throw.
        return Hawk.get(AUTO_INTERS_LIMIT);
    }
    public static void setAutoIntersCount(Integer count) {
        Hawk.put(AUTO_INTERS_COUNT, count);
    }
    public static Integer getAutoIntersCount(){
        // Same as the limit: null until a count has been stored.
        return Hawk.get(AUTO_INTERS_COUNT);
    }


}
