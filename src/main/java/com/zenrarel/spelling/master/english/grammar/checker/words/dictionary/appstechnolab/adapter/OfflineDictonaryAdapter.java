/*
 * Lists offline dictionaries with one row per entry, showing its language and word, and marks each
 * row by download state. Each entry's download and selection flags choose the row's icon and
 * background colour. A tap passes the entry's language and URL to the ClickDicto set through
 * RegisterInterface. The adapter keeps the given list by reference and never changes it.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.OfflineDictonaryList;

import java.util.ArrayList;

public class OfflineDictonaryAdapter extends RecyclerView.Adapter<OfflineDictonaryAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<OfflineDictonaryList> effectlist;

    public ClickDicto clickoffdic;
    private Context context;

    public void RegisterInterface(ClickDicto clickoffdic) {
        this.clickoffdic = clickoffdic;
    }

    public OfflineDictonaryAdapter(Activity activity, ArrayList<OfflineDictonaryList> effectlist) {
        this.activity = activity;
        this.effectlist = effectlist;
        // The same activity serves as the inflater source and as the context for colour lookups.
        this.context = activity;


    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.row_dictonary_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        try {
            final OfflineDictonaryList current = effectlist.get(position);
            holder.tvTrnLngName.setText(current.getLanguage());
            holder.tvWord.setText(current.getWord());

            // Three cases: downloaded and selected shows the done icon on gray, downloaded but not
            // selected hides the icon on white, and not downloaded shows the download icon on
            // white. Every case sets the background, so a recycled row never keeps an earlier
            // row's colour.
            if (current.isDownlaod()) {
                // Hidden first, so that only the selected case below shows the icon again.
                holder.ivDownlaodCheck.setVisibility(View.GONE);
                if (current.isSelectedDataBased()) {
                    holder.ivDownlaodCheck.setImageResource(R.drawable.ic_done_download);
                    holder.ivDownlaodCheck.setVisibility(View.VISIBLE);
                    holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
                } else {
                    holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }

            } else {
                holder.ivDownlaodCheck.setVisibility(View.VISIBLE);
                holder.ivDownlaodCheck.setImageResource(R.drawable.ic_download);
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            }


            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickoffdic != null) {
                        // Sent for every row whatever its download state. Nothing happens until
                        // RegisterInterface sets a listener.
                        clickoffdic.DicClickValue(current.getLanguage(), current.getUrl());
                    }
                }
            });
        } catch (Exception e) {
            // An error while binding is printed, and the row may then keep a listener or state
            // from the entry it showed before.
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return effectlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        private TextView tvTrnLngName, tvWord;
        private LinearLayout llMain;
        private ImageView ivDownlaodCheck;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTrnLngName = itemView.findViewById(R.id.tvTrnLngName);
            tvWord = itemView.findViewById(R.id.tvWord);
            ivDownlaodCheck = itemView.findViewById(R.id.ivDownlaodCheck);
            llMain = itemView.findViewById(R.id.llMain);

        }
    }


    /**
     * Receives the language and the download URL of the tapped entry.
     */
    public interface ClickDicto {
        void DicClickValue(String Value, String Url);

    }
}
