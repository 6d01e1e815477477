/*
 * Binds each string of the given list to a row_spelling_suggestion row. A tap on a row passes that
 * word to the ClickDicto set through RegisterInterface, and taps before registration are ignored.
 * The list is kept by reference, so changes to it need a notify call on the adapter.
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

import java.util.ArrayList;

/**
 * Shows one suggested spelling per row and reports a tapped word to the registered ClickDicto.
 */
public class SpellingSuggetionAdapter extends RecyclerView.Adapter<SpellingSuggetionAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<String> effectlist;

    /**
     * Null until RegisterInterface is called. The tap handler checks it first.
     */
    public ClickDicto clickoffdic;

    public void RegisterInterface(ClickDicto clickoffdic) {
        this.clickoffdic = clickoffdic;
    }

    public SpellingSuggetionAdapter(Activity activity, ArrayList<String> effectlist) {
        this.activity = activity;
        this.effectlist = effectlist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_spelling_suggestion, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the click listener keeps this row's word. The listener is replaced on each
        // bind, so recycled rows report their current word.
        final String current = effectlist.get(position);
        holder.tvWord.setText(current);
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickoffdic != null) {
                    clickoffdic.DicClickValue(current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return effectlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvWord;
        private LinearLayout llMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvWord = itemView.findViewById(R.id.tvWord);
            llMain = itemView.findViewById(R.id.llMain);
        }
    }

    /**
     * Receives the exact string shown in the tapped row.
     */
    public interface ClickDicto {
        void DicClickValue(String word);
    }
}
