/*
 * Pages through SubCategory banners, inflating one page per position and loading that item's
 * banner image into it. A tap on a page builds the store URL from the item's app link and opens it
 * with a view intent started as a new task. Each page is added to the container when it is created
 * and removed when the pager destroys it. The page view itself is the key object the pager
 * compares.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.apphubadapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.SubCategory;

import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter {
    /**
     * The empty list is replaced in the constructor, so the list passed there is the one read by
     * getCount and by every page.
     */
    private ArrayList<SubCategory> sliderModels = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private Context mContext;


    public SliderAdapter(Context context, ArrayList<SubCategory> homeModels) {
        this.mContext = context;
        this.sliderModels = homeModels;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sliderModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity comparison is enough; the
        // cast expects the page root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.row_vp_slider, container, false);
        final ImageView ivSlider = itemView.findViewById(R.id.ivSlider);
        RelativeLayout rlBanner = itemView.findViewById(R.id.rlBanner);
        SubCategory homeModel = sliderModels.get(position);
        // A null or empty banner skips loading, and ivSlider keeps whatever the layout gives it.
        if (homeModel.getBanner() != null && !homeModel.getBanner().equalsIgnoreCase("")) {
            Glide.with(mContext).load(homeModel.getBanner())
                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (bitmap != null) {
                        ivSlider.setImageBitmap(bitmap);
                    } else {
                        ivSlider.setImageResource(R.drawable.ic_launcher);

                    }

                }
            });
        }
        rlBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time; for example, an app link of com.example.app opens
                // PLAYSTORE_URL followed by com.example.app.
                String appid = sliderModels.get(position).getAppLink();
                String urlRedirect = Constants.PLAYSTORE_URL + appid;
                redirectStore(urlRedirect);

            }
        });

        // The page has to be attached here, because the pager expects instantiateItem to add the
        // view it returns to the container.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    private void redirectStore(String updateUrl) {
        // When no app can handle the URL, the failure is only logged and the tap has no visible
        // effect.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
            // Starting an activity from a Context that is not an Activity requires this flag, and
            // the stored context may be of either kind.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
