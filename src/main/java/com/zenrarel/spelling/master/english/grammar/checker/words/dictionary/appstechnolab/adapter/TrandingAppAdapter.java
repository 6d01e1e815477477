/*
 * Shows a list of HomeExitModel entries as rows, each with an icon, a scrolling app name and a tap
 * action that opens a store page. onCreateViewHolder inflates the row layout and MyViewHolder
 * looks up its views. onBindViewHolder then fills each row from the shared itemList, loads the
 * icon through Glide and attaches a click handler. A tap builds a URL from Constants.PLAYSTORE_URL
 * plus the entry's app URL and starts an ACTION_VIEW activity with it. The list is stored by
 * reference, not copied, so changes the caller makes to it show up in getItemCount and in later
 * binds.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.HomeExitModel;

import java.util.ArrayList;

public class TrandingAppAdapter extends RecyclerView.Adapter<TrandingAppAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<HomeExitModel> itemList;
    private TrandingAppAdapter.ClickItem clickItem;
    private TextView txtModel;

    public void RegisterInterface(TrandingAppAdapter.ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem {

        public void click(String url);

    }

    /**
     * The context is kept for three later uses: Glide loads, the holder's animation loading and
     * starting the store activity on a tap.
     */
    public TrandingAppAdapter(Context context, ArrayList<HomeExitModel> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public TrandingAppAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tranding_app_list, parent, false);
        return new TrandingAppAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TrandingAppAdapter.MyViewHolder holder, final int position) {
        // Keeps this holder out of RecyclerView's recycle pool. A holder therefore only ever shows
        // the position it was first bound to, and a Glide callback that arrives late still lands
        // on the right row.
        holder.setIsRecyclable(false);
        try {
            final HomeExitModel model = itemList.get(position);
            // Stops any animation still running on the icon view before new content is bound.
            holder.imgAppIcon.clearAnimation();
            // A TextView's marquee only scrolls while the view is selected or focused, so
            // selecting it here is what starts the scrolling set on the next line.
            holder.txtAppName.setSelected(true);
            holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A null or empty image string skips the load, and the icon and progress views keep
            // whatever state the layout gives them.
            if (model.getAppImg() != null && !model.getAppImg().equalsIgnoreCase(""))
            {
                Glide.with(this.context).load(model.getAppImg()).asBitmap().into(new SimpleTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation)
                    {
                        // The bitmap is set even when it is null. Only a non-null bitmap swaps the
                        // progress bar for the visible icon.
                        holder.imgAppIcon.setImageBitmap(resource);
                        if (resource != null)
                        {
                            holder.imgAppIcon.setVisibility(View.VISIBLE);
                            holder.progress.setVisibility(View.GONE);
                        }
                    }
                });
            }
            holder.txtAppName.setText(itemList.get(position).getAppName());
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is built at tap time from the list entry at the position captured
                    // during binding, so it reflects the list's contents when the user taps.
                    final String appPackageName = Constants.PLAYSTORE_URL+itemList.get(position).getAppUrl();
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView) has returned, so itemView is already set
         * when these lookups happen.
         */
        private ImageView imgAppIcon  = itemView.findViewById(R.id.imgAppIcon);
        private ProgressBar progress = itemView.findViewById(R.id.progress_);
        private TextView txtAppName  = itemView.findViewById(R.id.txtAppName);
        private LinearLayout llMain  = itemView.findViewById(R.id.llMain);

        /**
         * Both animations are loaded from the adapter's context once for each holder that is
         * created.
         */
        private Animation mShakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        private Animation marquee = AnimationUtils.loadAnimation(context, R.anim.marquee_anim);

        public MyViewHolder(View itemView) {
            super(itemView);
            txtAppName.setSelected(true);
            txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
    }
}
