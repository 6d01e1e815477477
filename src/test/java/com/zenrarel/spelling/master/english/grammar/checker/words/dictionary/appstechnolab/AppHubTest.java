/*
 * A Robolectric test that runs the app from launch to MainActivity, opens the selection menu, and
 * from there reaches AppHubActivity. It checks the hub against the lists in the local server's
 * splash reply. One promoted package is marked installed, so rows can be told apart by Open versus
 * Download. Row clicks are checked for a store intent, and with activity checking on, links that
 * nothing handles are checked to start nothing. Last, entries are appended to the shared Constants
 * lists to test image loading on recycled rows.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.AppHubActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.SelectionMenuActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.SubCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppHubTest {

    /**
     * The application under test; intents built from it target this app's activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Job 15: the hub shows the splash's lists, Open for installed apps, the store for others. */
    @Test
    public void hubShowsListsAndOpensStore() throws Exception {
        // Only the calculator package is installed, so only its rows should read Open and all
        // other apps read Download.
        Host.install("com.example.promo.calculator");
        Host.startToMain();
        // The menu is launched straight from an intent. Its hub button then starts AppHubActivity,
        // whose intent is taken from the menu's queue and built.
        SelectionMenuActivity menu = Host.launch(new Intent(app, SelectionMenuActivity.class));
        menu.findViewById(R.id.ivAppHub).performClick();
        AppHubActivity hub = Host.launch(shadowOf(menu).getNextStartedActivity());

        // what stubs/splash.json holds: app_center slider, horizontal and vertical, then the home sections
        assertEquals(3, ((ViewPager) hub.findViewById(R.id.vpSlider)).getAdapter().getCount());
        RecyclerView horizontal = hub.findViewById(R.id.rvHorizontal);
        // Only the calculator is installed, so an Open label in row 0 means row 0 is the
        // calculator. Row 1 is the scanner, as the store link checked below confirms.
        assertEquals("Open", Host.text(Host.row(horizontal, 0), R.id.tvDownload));
        assertEquals("Download", Host.text(Host.row(horizontal, 1), R.id.tvDownload));
        RecyclerView vertical = hub.findViewById(R.id.rvVertical);
        assertEquals(3, vertical.getAdapter().getItemCount());
        assertEquals("Bright Flashlight", Host.text(Host.row(vertical, 0), R.id.tvAppName));
        // The vertical list's button label uses the id tv_download, not the tvDownload used
        // elsewhere.
        assertEquals("Download", Host.text(Host.row(vertical, 0), R.id.tv_download));
        RecyclerView home = hub.findViewById(R.id.rvHome);
        assertEquals(2, home.getAdapter().getItemCount());
        View tools = Host.row(home, 0);
        assertEquals("Tools", Host.text(tools, R.id.tvTitle));
        // Each home section row holds its own inner RecyclerView of apps. Its first app reads Open
        // because of the install above.
        View calculator = Host.row((RecyclerView) tools.findViewById(R.id.rvHomeInside), 0);
        assertEquals("Calculator Plus", Host.text(calculator, R.id.tvApplicationName));
        assertEquals("Open", Host.text(calculator, R.id.tvDownload));

        Host.row(horizontal, 1).performClick();
        Intent store = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is the Constants store prefix followed by the row's package name.
        assertEquals(Constants.PLAYSTORE_URL + "com.example.promo.scanner", store.getDataString());

        // with no app for a link, a banner or an app of a section opens nothing
        while (shadowOf(hub).getNextStartedActivity() != null) {
        }
        // From here on, an intent that no activity resolves is not recorded as started. The banner
        // and the section's second app have no handling app, so clicking them must leave the queue
        // empty.
        shadowOf(app).checkActivities(true);
        ((ViewPager) hub.findViewById(R.id.vpSlider)).getChildAt(0).findViewById(R.id.rlBanner).performClick();
        RecyclerView toolsApps = tools.findViewById(R.id.rvHomeInside);
        Host.row(toolsApps, 1).performClick();
        assertNull(shadowOf(hub).getNextStartedActivity());

        // rows bound again before their icons came keep none of them
        addStaleAndEmpty(Constants.AppCenterArrayList.get(2).getSubCategory(), "vertical");
        addStaleAndEmpty(Constants.HomeApphubArrayList.get(0).getSubCategory(), "section");
        // The section row is rebound so its inner list shows the two new apps. The inner
        // RecyclerView is looked up again because the rebound row may hold a different view.
        home.getAdapter().notifyItemChanged(0);
        toolsApps = Host.row(home, 0).findViewById(R.id.rvHomeInside);
        // For each list, rebind binds one fresh holder to the next-to-last entry, which starts its
        // icon load, and at once to the last, empty entry. The row must end with the placeholder,
        // so the late icon from the first binding must not reach the reused row.
        for (RecyclerView list : new RecyclerView[]{vertical, toolsApps}) {
            int last = list.getAdapter().getItemCount() - 1;
            assertEquals(R.drawable.img_placeholder, shadowOf(Host.rebind(list, last - 1, last, R.id.ivApplicationLogo)).getCreatedFromResId());
        }
    }

    /**
     * Gson's fromJson reads this relaxed JSON, with its unquoted key and single quotes. Only icon
     * is set on the first item; the second item has every field null.
     */
    private static void addStaleAndEmpty(List<SubCategory> items, String name) {
        items.add(new Gson().fromJson("{icon: '" + Constants.BASE_URL + "img/stale-" + name + ".png'}", SubCategory.class));
        items.add(new SubCategory());
    }
}
