/*
 * Checks that lists saved through LocalDataSource, and the auto-interstitial date, read back
 * unchanged after Hawk is initialised again, as on a new app start. Before anything is saved,
 * every list getter returns null.
 */
package com.brivetec.home.company_26;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.brivetec.home.company_26.localData.LocalDataSource;
import com.brivetec.home.company_26.model.HomeModel;
import com.brivetec.home.company_26.model.MenuModel;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalDataSourceTest {

    @Test
    public void listsAndAutoInterstitialDateSurviveANewHawkStart() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        // Robolectric gives each test empty storage, so nothing has been saved yet.
        assertNull(LocalDataSource.getHome());
        assertNull(LocalDataSource.getMenu());
        assertNull(LocalDataSource.getMenu2());

        LocalDataSource.setHome(new HomeModel().getHomeData());
        List<MenuModel> menus = new MenuModel().getMenus2();
        // Position 4 holds entry 4, which is locked by default; unlocking it before the save
        // checks that the flag is stored.
        menus.get(4).setUnlock(true);
        LocalDataSource.setMenu(menus);
        LocalDataSource.setMenu2(menus.subList(0, 3));
        // Whatever date this first read returns must come back unchanged after the restart.
        Date date = LocalDataSource.getAutoIntersDate();

        // A second init over the same storage acts as a new start of the app.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        List<HomeModel> home = LocalDataSource.getHome();
        // The default home data has 12 items; the last is entry 10, which is locked, and position
        // 2 is an ad slot.
        assertEquals(12, home.size());
        assertEquals("Bottle Craft 10", home.get(11).getName());
        assertFalse(home.get(11).isUnlock());
        assertEquals(R.drawable.screenshot10, home.get(11).getImage());
        assertEquals(true, home.get(2).isAds());
        List<MenuModel> menu = LocalDataSource.getMenu();
        assertEquals(7, menu.size());
        assertEquals(4, menu.get(4).getId());
        assertEquals(true, menu.get(4).isUnlock());
        // Only the first three entries were saved under menu2.
        assertEquals(3, LocalDataSource.getMenu2().size());
        assertEquals(date, LocalDataSource.getAutoIntersDate());
    }
}
