package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.promo.calculator";
        shadowOf(app.getPackageManager()).installPackage(installed);
        Host.startToMain();
        SelectionMenuActivity menu = Host.launch(new Intent(app, SelectionMenuActivity.class));
        menu.findViewById(R.id.ivAppHub).performClick();
        AppHubActivity hub = Host.launch(shadowOf(menu).getNextStartedActivity());

        assertEquals(3, ((ViewPager) hub.findViewById(R.id.vpSlider)).getAdapter().getCount());
        assertEquals(Constants.HomeApphubArrayList.size(), ((RecyclerView) hub.findViewById(R.id.rvHome)).getAdapter().getItemCount());
        RecyclerView horizontal = hub.findViewById(R.id.rvHorizontal);
        assertEquals("Open", download(row(horizontal, 0)));
        assertEquals("Download", download(row(horizontal, 1)));
        RecyclerView vertical = hub.findViewById(R.id.rvVertical);
        assertEquals(Constants.AppCenterArrayList.get(2).getSubCategory().size(), vertical.getAdapter().getItemCount());

        row(horizontal, 1).performClick();
        Intent store = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Constants.PLAYSTORE_URL + "com.example.promo.scanner", store.getDataString());
    }

    private static String download(View row) {
        return ((TextView) row.findViewById(R.id.tvDownload)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 4000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
