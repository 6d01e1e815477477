/*
 * Fills the hub screen from the shared lists in Constants. First it sets the installed flag on
 * each sub-category whose app link matches an installed package name. Then it feeds entries 0, 1
 * and 2 of AppCenterArrayList to the slider, the horizontal list and the vertical list, and the
 * whole HomeApphubArrayList to rvHome. Any part whose entry is absent is hidden. The two list
 * adapters call back into click with a URL, which opens through an ACTION_VIEW intent.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.apphubadapter.HomeAdapter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.apphubadapter.SecondHorizontalListAdapter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.apphubadapter.SecondverticalListAdapter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.apphubadapter.SliderAdapter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.AppCenter;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.Home;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.SubCategory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * App hub. The first three AppCenter entries of the splash reply fill a slider, a horizontal list
 * and a vertical list, and the Home sections follow as grids. A part without its entry stays
 * hidden.
 */
public class AppHubActivity extends AppCompatActivity implements SecondHorizontalListAdapter.ClickItem, SecondverticalListAdapter.ClickItem {

    /**
     * The activity itself, passed to the adapters and layout managers that need an Activity or
     * Context.
     */
    private Activity activity;
    private ImageButton ibtnBack;
    private ViewPager vpSlider;
    private RecyclerView rvHorizontal, rvVertical, rvHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_hub);
        activity = this;

        ibtnBack = findViewById(R.id.ibtnBack);
        vpSlider = findViewById(R.id.vpSlider);
        rvHorizontal = findViewById(R.id.rvHorizontal);
        rvVertical = findViewById(R.id.rvVertical);
        rvHome = findViewById(R.id.rvHome);

        ibtnBack.setOnClickListener(OnClick);

        // Each sub-category's app link is a package name; installed ones say Open.
        HashSet<String> installed = new HashSet<>();
        // Flag 0 asks for basic package info only; just packageName is read. Loading the names
        // into a set lets each sub-category be checked with one lookup instead of a scan of the
        // whole package list.
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            installed.add(packageInfo.packageName);
        }
        // Both lists are marked before any adapter is built, so the SubCategory objects handed to
        // the adapters already carry their flags.
        for (AppCenter appCenter : Constants.AppCenterArrayList) {
            markInstalled(appCenter.getSubCategory(), installed);
        }
        for (Home home : Constants.HomeApphubArrayList) {
            markInstalled(home.getSubCategory(), installed);
        }

        // This is the shared list itself, not a copy, and its size decides which parts show. For
        // example, with two entries the slider and the horizontal list show, and rvVertical is set
        // to GONE.
        ArrayList<AppCenter> appCenters = Constants.AppCenterArrayList;
        if (appCenters.size() > 0) {
            vpSlider.setAdapter(new SliderAdapter(activity, appCenters.get(0).getSubCategory()));
        } else {
            vpSlider.setVisibility(View.GONE);
        }

        // Index 1 exists only when the size is above 1, so this check also guards the get call.
        if (appCenters.size() > 1) {
            rvHorizontal.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            SecondHorizontalListAdapter horizontalAdapter = new SecondHorizontalListAdapter(activity, appCenters.get(1).getSubCategory());
            // Registering this activity routes a row tap to click(url).
            horizontalAdapter.RegisterInterface(this);
            rvHorizontal.setAdapter(horizontalAdapter);
        } else {
            rvHorizontal.setVisibility(View.GONE);
        }

        if (appCenters.size() > 2) {
            rvVertical.setLayoutManager(new LinearLayoutManager(activity));
            // Nested scrolling is off here and on rvHome, so these lists do not start a nested
            // scroll of their own.
            rvVertical.setNestedScrollingEnabled(false);
            SecondverticalListAdapter verticalAdapter = new SecondverticalListAdapter(activity, appCenters.get(2).getSubCategory());
            verticalAdapter.RegisterInterface(this);
            rvVertical.setAdapter(verticalAdapter);
        } else {
            rvVertical.setVisibility(View.GONE);
        }

        if (Constants.HomeApphubArrayList.size() > 0) {
            rvHome.setLayoutManager(new LinearLayoutManager(activity));
            rvHome.setNestedScrollingEnabled(false);
            rvHome.setAdapter(new HomeAdapter(activity, Constants.HomeApphubArrayList));
        } else {
            rvHome.setVisibility(View.GONE);
        }
    }

    /**
     * Only ibtnBack uses this listener; any other id falls through the switch and does nothing.
     */
    private View.OnClickListener OnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ibtnBack:
                    onBackPressed();
                    break;
            }
        }
    };

    /**
     * A null list is skipped. Otherwise each entry's flag is overwritten, so an app removed since
     * the last visit goes back to false. For example, if the set holds the entry's app link, the
     * flag becomes true.
     */
    private void markInstalled(ArrayList<SubCategory> subCategories, HashSet<String> installed) {
        if (subCategories != null) {
            for (SubCategory subCategory : subCategories) {
                subCategory.setCheckInstallOrNot(installed.contains(subCategory.getAppLink()));
            }
        }
    }

    /**
     * Opens the store URL handed over by the horizontal and vertical lists.
     */
    @Override
    public void click(String url) {
        // When no installed app can handle the URL, the exception is logged and the tap has no
        // visible effect.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
