/*
 * Lists offline translations, each row showing a to-word and a from-word, and passes both back
 * when a row is tapped. UpdateArrayList replaces the contents of the held list in place and
 * redraws every row. Taps reach the ClickDicto registered through RegisterInterface and are
 * ignored until one is set.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model.OffLineTranslate;

import java.util.ArrayList;

public class OfflineTranslateAdapter extends RecyclerView.Adapter<OfflineTranslateAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<OffLineTranslate> effectlist;

    public ClickDicto clickoffdic;

    public void RegisterInterface(ClickDicto clickoffdic) {
        this.clickoffdic = clickoffdic;
    }

    public OfflineTranslateAdapter(Activity activity, ArrayList<OffLineTranslate> effectlist) {
        this.activity = activity;
        this.effectlist = effectlist;

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.row_offline_trnsl_list, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Clears and refills the same list object given to the constructor, so the caller's list
     * changes too. The argument must be a different list, because clear runs before addAll and
     * would empty it first. notifyDataSetChanged rebinds every row, with no per-item animation.
     */
    public void UpdateArrayList(ArrayList<OffLineTranslate> arraylist) {
        effectlist.clear();
        effectlist.addAll(arraylist);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final OffLineTranslate current = effectlist.get(position);
        holder.tvToLanguage.setText(current.getToWord());
        holder.tvFromLang.setText(current.getFromWord());
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickoffdic != null) {
                    // Passes the to-word first and the from-word second.
                    clickoffdic.DicClickValue(current.getToWord(), current.getFromWord());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return effectlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        private TextView tvToLanguage, tvFromLang;
        private LinearLayout llMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvToLanguage = itemView.findViewById(R.id.tvToLanguage);
            tvFromLang = itemView.findViewById(R.id.tvFromLang);
            llMain = itemView.findViewById(R.id.llMain);

        }
    }


    /**
     * Called with the tapped row's to-word as Language and its from-word as word.
     */
    public interface ClickDicto {
        void DicClickValue(String Language, String word);

    }
}
