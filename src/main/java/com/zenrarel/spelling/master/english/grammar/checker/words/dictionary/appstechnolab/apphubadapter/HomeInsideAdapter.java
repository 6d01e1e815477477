/*
 * Shows SubCategory app entries as tiles with an icon, a name and a button label that reads open
 * or download, depending on whether the entry is flagged as installed. onBindViewHolder loads the
 * icon through Glide, sets both labels and attaches a click handler to the tile's root layout. A
 * tap on an installed entry asks the PackageManager for a launch intent, treating the entry's app
 * link as a package name. Any other tap opens Constants.PLAYSTORE_URL followed by the link with
 * ACTION_VIEW. HomeAdapter creates a new instance each time it binds a section, passing it a
 * copied list.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.apphubadapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.SubCategory;

import java.util.ArrayList;

public class HomeInsideAdapter extends RecyclerView.Adapter<HomeInsideAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<SubCategory> itemList;
    private ClickItem clickItem;

    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem {

        public void click(String url);

    }

    public HomeInsideAdapter(Context context, ArrayList<SubCategory> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_horizontal_ad, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            final SubCategory AppIdModel = itemList.get(position);
            // Only null is skipped here; an empty icon string is still handed to Glide. A load
            // still running for the holder's earlier item is cancelled first.
            Glide.clear(holder.ivApplicationLogo);
            if (AppIdModel.getIcon() != null) {
                // A placeholder drawable shows while the image loads. Because
                // BitmapImageViewTarget is tied to the view, Glide.clear on that view can cancel
                // this request when the holder is bound again.
                Glide.with(this.context).load(AppIdModel.getIcon()).asBitmap().placeholder(R.drawable.img_placeholder).into(new BitmapImageViewTarget(holder.ivApplicationLogo) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap is set directly, and the view is forced visible only when the
                        // bitmap is non-null.
                        holder.ivApplicationLogo.setImageBitmap(resource);
                        if (resource != null) {
                            holder.ivApplicationLogo.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
            if (itemList.get(position).getName() != null) {
                holder.tvApplicationName.setText(itemList.get(position).getName());
            }
            // One flag drives both the button label chosen here and the branch taken on a tap. The
            // tap handler reads the flag again when the tap happens rather than reusing the value
            // seen at bind time.
            if (itemList.get(position).isCheckInstallOrNot()) {
                holder.tvDownload.setText(context.getString(R.string.open));
            } else {
                holder.tvDownload.setText(context.getString(R.string.download));
            }

            holder.rlInsideMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store URL is built before the branch but is only used when the entry is
                    // not flagged as installed.
                    final String appPackageName = Constants.PLAYSTORE_URL+ itemList.get(position).getAppLink();
                    if (itemList.get(position).isCheckInstallOrNot()) {
                        try {
                            // getLaunchIntentForPackage returns null when the package is not
                            // installed or has no launcher entry. Anything startActivity throws
                            // here is caught and printed, so the tap then has no visible effect.
                            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(AppIdModel.getAppLink());
                            context.startActivity(launchIntent);
                        } catch (ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            anfe.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Logs the install flag at error level on every bind.
            Log.e("Chk Install==>",""+itemList.get(position).isCheckInstallOrNot());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The list must not be null. An empty list simply shows an empty grid.
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        private TextView tvTitle = itemView.findViewById(R.id.tvTitle);

        private TextView tvApplicationName = itemView.findViewById(R.id.tvApplicationName);
        private ImageView ivApplicationLogo = itemView.findViewById(R.id.ivApplicationLogo);
        private RelativeLayout rlInsideMain = itemView.findViewById(R.id.rlInsideMain);
        private TextView tvDownload = itemView.findViewById(R.id.tvDownload);

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
