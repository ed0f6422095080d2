/*
 * Tests the Recommend screen reached from Activity_Home: its four titled tabs, the catalog items
 * each tab's grid holds, the banners and a tile click, then how the banners react as the banner
 * apps get installed. The catalog and banners load asynchronously, so every check waits for them
 * first.
 */
package com.obroria.goodmorningimage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obroria.goodnightimages.R;

import java.util.Map;

import org.junit.Test;

public class RecommendTest extends AppTestBase {

    @Test
    public void recommendShowsTheCatalogByUidInFourTabsWithBannersAndATileOpensItsUrl() throws Exception {
        Activity_Home home = home();
        home.findViewById(R.id.Recommend).performClick();
        ScrollableTabsActivity1 rec = (ScrollableTabsActivity1) follow(home);
        TabLayout tabs = rec.findViewById(R.id.tabs);
        waitUntil(() -> tabs.getChildCount() == 4);
        ViewPager pager = rec.findViewById(R.id.viewpager);
        String[] titles = {"NEW", "HOT", "POPULAR", "GAME"};
        GridView grid = null;
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString().trim());
            tabs.getChildAt(i).performClick();
            // Only the shown page is a child of this pager, so child 0 is the grid of the tab just
            // clicked.
            grid = (GridView) pager.getChildAt(0);
            assertEquals(2, grid.getAdapter().getCount());
            for (int j = 0; j < 2; j++) {
                // Tab i (zero based) lists items whose uid is i + 1, so NEW holds uid 1 and GAME
                // uid 4.
                assertEquals("" + (i + 1), ((Map<?, ?>) grid.getAdapter().getItem(j)).get("uid"));
            }
        }
        ImageView b1 = rec.findViewById(R.id.bannr1), b3 = rec.findViewById(R.id.bannr3);
        waitUntil(() -> b1.getVisibility() == View.VISIBLE && b3.getVisibility() == View.VISIBLE);

        // grid still refers to the last tab's grid, GAME.
        Map<?, ?> item = (Map<?, ?>) grid.getAdapter().getItem(0);
        View tile = grid.getAdapter().getView(0, null, grid);
        assertEquals(item.get("appname"), ((TextView) tile.findViewById(R.id.appname_gridview_ads)).getText().toString());
        tile.performClick();
        // The tile opens the item's url as the started intent's data.
        assertEquals(item.get("url"), shadowOf(rec).getNextStartedActivity().getDataString());

        // One banner app left uninstalled, then none: the banners that have no app stay hidden.
        install("com.promo.moonlit", "com.promo.firefly", "com.promo.aurora");
        home = home();
        home.findViewById(R.id.Recommend).performClick();
        ScrollableTabsActivity1 one = (ScrollableTabsActivity1) follow(home);
        waitUntil(() -> one.findViewById(R.id.bannr1).getVisibility() == View.VISIBLE);
        // With three of the four installed, bannr1 still shows while bannr3 stays hidden.
        assertEquals(View.GONE, one.findViewById(R.id.bannr3).getVisibility());
        install("com.promo.galaxy");
        Activity_Home none = launch(Activity_Home.class);
        waitUntil(() -> ((GridView) none.findViewById(R.id.recyler_grid_ads)).getAdapter() != null);
        none.findViewById(R.id.Recommend).performClick();
        ScrollableTabsActivity1 empty = (ScrollableTabsActivity1) follow(none);
        waitUntil(() -> ((TabLayout) empty.findViewById(R.id.tabs)).getChildCount() == 4);
        // With all four installed, both banners stay hidden even after the tabs have loaded.
        assertEquals(View.GONE, empty.findViewById(R.id.bannr1).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.bannr3).getVisibility());
    }
}
