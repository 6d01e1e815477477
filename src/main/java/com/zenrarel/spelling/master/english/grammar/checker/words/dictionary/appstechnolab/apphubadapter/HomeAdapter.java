/*
 * Shows a vertical list of Home sections, each with a title and a nested three-column grid of that
 * section's sub-categories. For every section it binds, onBindViewHolder copies the section's
 * SubCategory list into a new list. It then builds a fresh HomeInsideAdapter on that copy and
 * installs it, along with a new GridLayoutManager, on the row's inner RecyclerView. The inner
 * adapter takes over icons, labels and taps for each app entry.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.apphubadapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.Home;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.SubCategory;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<Home> itemList;
    private ClickItem clickItem;

    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    public interface ClickItem {

        public void click(String url);

    }

    public HomeAdapter(Context context, ArrayList<Home> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_app_hub_home, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            Home HomeModel = itemList.get(position);
            // The layout manager and inner adapter are replaced on every bind, so a reused row
            // never keeps the grid of the section it showed before.
            holder.rvHomeInside.setLayoutManager(new GridLayoutManager(context, 3));
            holder.rvHomeInside.setItemAnimator(new DefaultItemAnimator());
            holder.rvHomeInside.setHasFixedSize(true);
            // Turning nested scrolling off lets the outer list handle scroll gestures instead of
            // the inner grid.
            holder.rvHomeInside.setNestedScrollingEnabled(false);
            // The inner adapter gets its own copy of the list, so later changes to the Home's list
            // do not reach a grid that is already bound.
            ArrayList<SubCategory> mysubCategories = new ArrayList<>();
            mysubCategories.clear();
            // If getSubCategory returns null, addAll throws a NullPointerException. The catch
            // below prints it, and the title is left unset for that row.
            mysubCategories.addAll(HomeModel.getSubCategory());
            Log.e("mysubCategories", "" + mysubCategories.size());
            HomeInsideAdapter mHomeInsideAdapter = new HomeInsideAdapter(context, mysubCategories);
            holder.rvHomeInside.setAdapter(mHomeInsideAdapter);
            mHomeInsideAdapter.notifyDataSetChanged();

            // A null name leaves tvTitle with whatever text it already had, either from the layout
            // or from an earlier bind.
            if (itemList.get(position).getName() != null) {
                holder.tvTitle.setText(itemList.get(position).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        private RecyclerView rvHomeInside = itemView.findViewById(R.id.rvHomeInside);
        private HomeInsideAdapter homeAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
