/*
 * Shows SubCategory entries with an icon, a name and an Open or Download label, reusing
 * HomeInsideAdapter's row layout, and routes taps through a ClickItem listener. Taps only act
 * after RegisterInterface has stored a listener. Entries flagged as installed are then launched
 * directly through the PackageManager. Entries that are not installed hand the full store URL to
 * the listener's click method, so the caller decides how to open it. The icon is drawn into the
 * view from a SimpleTarget callback.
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.SubCategory;

import java.util.ArrayList;

public class SecondHorizontalListAdapter extends RecyclerView.Adapter<SecondHorizontalListAdapter.MyViewHolder>
{

    private Context context;
    private ArrayList<SubCategory> itemList;
    private ClickItem clickItem;

    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem {

        public void click(String url);

    }

    public SecondHorizontalListAdapter(Context context, ArrayList<SubCategory> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_horizontal_ad, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The label is set before the try block, using fixed English strings rather than string
        // resources. A position outside the list therefore throws here, where the catch below does
        // not cover it.
        if(itemList.get(position).isCheckInstallOrNot()){
            holder.tvDownload.setText("Open");
        }
        else{
            holder.tvDownload.setText("Download");
        }
        try {
            final SubCategory AppIdModel = itemList.get(position);
            // A null icon skips the load and leaves the view's current image as it is.
            if (AppIdModel.getIcon() != null)
            {
                Glide.with(this.context).load(AppIdModel.getIcon()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.ivApplicationLogo.setImageBitmap(resource);
                        if (resource!=null)
                        {
                            holder.ivApplicationLogo.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            if (itemList.get(position).getName()!=null)
            {
                holder.tvApplicationName.setText(itemList.get(position).getName());
            }

            // The click handler sits on the row's root view, so a tap anywhere on the tile
            // triggers it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // With no listener registered, a tap does nothing, even for an entry flagged
                    // as installed.
                    if (clickItem!=null){
                    if (itemList.get(position).isCheckInstallOrNot()) {
                        try{
                            // The app link is treated as a package name. getLaunchIntentForPackage
                            // returns null when no launcher entry exists for it.
                            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(AppIdModel.getAppLink());
                            context.startActivity(launchIntent);
                        }
                        catch (ActivityNotFoundException anfe) {
                            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(AppIdModel.getAppLink());
                            context.startActivity(launchIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else{
                        // The string passed as url is the full store URL, for example
                        // Constants.PLAYSTORE_URL followed by the app link.
                        clickItem.click(Constants.PLAYSTORE_URL+itemList.get(position).getAppLink());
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
        // The list must not be null. It is held by reference, so its current size is what gets
        // reported here.
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        private ImageView ivApplicationLogo = itemView.findViewById(R.id.ivApplicationLogo);
        private TextView tvApplicationName = itemView.findViewById(R.id.tvApplicationName);
        private TextView tvDownload = itemView.findViewById(R.id.tvDownload);


        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
