/*
 * Binds a list of SubCategory items to vertical rows, each showing the item's name, its icon and
 * an Open or Download label picked by its installed flag. The adapter keeps the list and context
 * passed to its constructor. A ClickItem callback is registered later through RegisterInterface,
 * and rows ignore taps until it is set. A tap on an installed item starts the launch activity
 * found by using the item's app link as a package name. A tap on any other item passes a store URL
 * to the callback.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.apphubadapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.SubCategory;

import java.util.ArrayList;

public class SecondverticalListAdapter extends RecyclerView.Adapter<SecondverticalListAdapter.MyViewHolder> {
    private ArrayList<SubCategory> itemList;
    private Context context;

    /**
     * Set by RegisterInterface; while it is null, the tap handler ignores every tap, including
     * those that would launch an installed app.
     */
    private ClickItem clickItem;

    /**
     * Replaces any earlier callback, and passing null turns row taps off again.
     */
    public void RegisterInterface(ClickItem i) {
        clickItem = i;
    }

    /**
     * Receives the full store URL, PLAYSTORE_URL followed by the item's app link.
     */
    public interface ClickItem {
        void click(String url);
    }

    public SecondverticalListAdapter(Context context, ArrayList<SubCategory> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vertical_ad, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Any exception thrown while binding is only logged, and the row keeps whatever was set
        // before the failure.
        try {
            final SubCategory AppIdModel = itemList.get(position);
            // The label reflects the installed flag at bind time, so a later change to the flag
            // shows only after the row is bound again.
            if (itemList.get(position).isCheckInstallOrNot()) {
                holder.tv_Download.setText("Open");
            } else {
                holder.tv_Download.setText("Download");
            }

            // A null name leaves the TextView unchanged, so a recycled holder keeps the text from
            // the item it showed before.
            if (AppIdModel.getName() != null) {
                holder.tvAppName.setText(AppIdModel.getName());
            }

            // Loaded as a bitmap into a target bound to the logo, which cancels a load still
            // running for the holder's earlier item. The logo is made visible only once a
            // non-null bitmap arrives.
            Glide.clear(holder.ivApplicationLogo);
            if (AppIdModel.getIcon() != null) {
                Glide.with(context).load(AppIdModel.getIcon())
                        .asBitmap().placeholder(R.drawable.img_placeholder).into(new BitmapImageViewTarget(holder.ivApplicationLogo) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.ivApplicationLogo.setImageBitmap(bitmap);
                        if (bitmap != null) holder.ivApplicationLogo.setVisibility(View.VISIBLE);
                    }
                });
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {

                        // The list is read again at tap time with the position captured at bind,
                        // so the check sees whatever the list holds at that index when tapped.
                        if (itemList.get(position).isCheckInstallOrNot()) {
                            try {
                                Intent launchIntent;
                                // The app link is used as a package name here; any exception from
                                // getting or starting the launch intent is caught below and only
                                // logged.
                                launchIntent = context.getPackageManager().getLaunchIntentForPackage(AppIdModel.getAppLink());
                                context.startActivity(launchIntent);
                            } catch (ActivityNotFoundException ex) {
                                ex.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            clickItem.click(Constants.PLAYSTORE_URL + itemList.get(position).getAppLink());
                        }


                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list passed to the constructor each time, so changes to that list
        // show up here once the adapter is notified.
        return itemList.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not have to search
     * the view hierarchy again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvInstallRange;
        private TextView tvAppName, tv_Download;
        private ImageView ivApplicationLogo;
        private ImageView ivStar;

        public MyViewHolder(View view) {
            super(view);
            tvInstallRange = itemView.findViewById(R.id.tvInstallRange);
            tvAppName = itemView.findViewById(R.id.tvAppName);
            ivApplicationLogo = itemView.findViewById(R.id.ivApplicationLogo);
            ivStar = itemView.findViewById(R.id.ivStar);
            tv_Download = itemView.findViewById(R.id.tv_download);
        }
    }
}
