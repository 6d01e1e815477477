package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.AppHubActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity.SelectionMenuActivity;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHubTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Job 15: the hub shows the splash's lists, Open for installed apps, the store for others. */
    @Test
    public void hubShowsListsAndOpensStore() throws Exception {
        Host.install("com.example.promo.calculator");
        Host.startToMain();
        SelectionMenuActivity menu = Host.launch(new Intent(app, SelectionMenuActivity.class));
        menu.findViewById(R.id.ivAppHub).performClick();
        AppHubActivity hub = Host.launch(shadowOf(menu).getNextStartedActivity());

        // what stubs/splash.json holds: app_center slider, horizontal and vertical, then the home sections
        assertEquals(3, ((ViewPager) hub.findViewById(R.id.vpSlider)).getAdapter().getCount());
        RecyclerView horizontal = hub.findViewById(R.id.rvHorizontal);
        assertEquals("Open", Host.text(Host.row(horizontal, 0), R.id.tvDownload));
        assertEquals("Download", Host.text(Host.row(horizontal, 1), R.id.tvDownload));
        RecyclerView vertical = hub.findViewById(R.id.rvVertical);
        assertEquals(3, vertical.getAdapter().getItemCount());
        assertEquals("Bright Flashlight", Host.text(Host.row(vertical, 0), R.id.tvAppName));
        assertEquals("Download", Host.text(Host.row(vertical, 0), R.id.tv_download));
        RecyclerView home = hub.findViewById(R.id.rvHome);
        assertEquals(2, home.getAdapter().getItemCount());
        View tools = Host.row(home, 0);
        assertEquals("Tools", Host.text(tools, R.id.tvTitle));
        View calculator = Host.row((RecyclerView) tools.findViewById(R.id.rvHomeInside), 0);
        assertEquals("Calculator Plus", Host.text(calculator, R.id.tvApplicationName));
        assertEquals("Open", Host.text(calculator, R.id.tvDownload));

        Host.row(horizontal, 1).performClick();
        Intent store = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Constants.PLAYSTORE_URL + "com.example.promo.scanner", store.getDataString());
    }
}
