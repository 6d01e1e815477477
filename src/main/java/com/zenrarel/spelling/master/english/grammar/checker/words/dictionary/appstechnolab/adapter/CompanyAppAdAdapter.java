/*
 * Shows a list of promoted apps, each row holding a logo loaded by Glide and a name, and turns a
 * tap on a row into a Play Store link. The adapter keeps a reference to the list it was given, so
 * later changes to that list appear once the caller notifies the adapter. A tap is handed to the
 * ClickItem set through RegisterInterface, and with none set, taps do nothing.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.HomeExitModel;

import java.util.ArrayList;

public class CompanyAppAdAdapter extends RecyclerView.Adapter<CompanyAppAdAdapter.MyViewHolder> {

    /**
     * Used for Glide requests; row views are inflated from the parent's own context instead.
     */
    private Context context;
    private ArrayList<HomeExitModel> itemList;
    private ClickItem clickItem;

    private ImageView imgHome;

    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public CompanyAppAdAdapter(Context applicationContext, ArrayList<HomeExitModel> itemList) {
        this.itemList = itemList;
        this.context = applicationContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_ad_apps, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        try {
            final HomeExitModel homeExitModel = itemList.get(position);

            // Without an image the logo is not loaded, and the progress bar keeps whatever state
            // the layout or a recycled row left it in. A load still running for the row's earlier
            // entry is cancelled first, so its logo never lands here.
            Glide.clear(holder.imgApplicationLogo);
            if (homeExitModel.getAppImg() != null) {
                Glide.with(context).load(homeExitModel.getAppImg()).asBitmap().placeholder(R.drawable.img_placeholder).into(new BitmapImageViewTarget(holder.imgApplicationLogo) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap replaces the placeholder directly. Only a non-null bitmap
                        // makes the logo visible and hides the progress bar, so a null result
                        // leaves the spinner as it was.
                        holder.imgApplicationLogo.setImageBitmap(resource);
                        if (resource != null) {
                            holder.imgApplicationLogo.setVisibility(View.VISIBLE);
                            holder.progressBar1.setVisibility(View.GONE);
                        }
                    }
                });
            }

            holder.txtApplicationName.setText(itemList.get(position).getAppName());
            // A TextView marquee scrolls only while the view is selected, so this lets a long name
            // scroll if the row layout uses marquee ellipsizing.
            holder.txtApplicationName.setSelected(true);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {
                        // The URL is PLAYSTORE_URL followed by the item's app URL, looked up with
                        // the position captured when the row was bound.
                        clickItem.click(Constants.PLAYSTORE_URL + itemList.get(position).getAppUrl());
                    }
                }
            });

        } catch (Exception e) {
            // Any error while binding is printed, and the row keeps whatever was already set on
            // it.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgApplicationLogo;
        private TextView txtApplicationName;
        private ProgressBar progressBar1;

        public MyViewHolder(View view) {
            super(view);

            imgApplicationLogo = itemView.findViewById(R.id.imgApplicationLogo);
            txtApplicationName = itemView.findViewById(R.id.txtApplicationName);
            progressBar1 = itemView.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Receives the full Play Store URL of the tapped app.
     */
    public interface ClickItem {
        void click(String url);
    }
}
