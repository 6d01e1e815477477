/*
 * Binds each SelectLanguage in the given list to a row_select_language row that shows its name and
 * flag. A tap on the row passes the name, the code and the icon resource to the ClickLng set
 * through RegisterInterface. Taps before registration are ignored. The list is held by reference,
 * not copied, so a caller that changes it must notify the adapter.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.R;
import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.SelectLanguage;

import java.util.ArrayList;

/**
 * Shows each language with its flag and name, and reports a tapped language's name, code and flag
 * to the registered ClickLng.
 */
public class SelectLanguageAdapter extends RecyclerView.Adapter<SelectLanguageAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<SelectLanguage> effectlist;

    /**
     * Public and null until RegisterInterface is called. The null check at tap time makes
     * unregistered taps do nothing.
     */
    public ClickLng clickLng;

    public void RegisterInterface(ClickLng clickLng) {
        this.clickLng = clickLng;
    }

    public SelectLanguageAdapter(Activity activity, ArrayList<SelectLanguage> effectlist) {
        this.activity = activity;
        this.effectlist = effectlist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_select_language, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // current is final so the listener keeps the item bound at this position. The listener is
        // set again on every bind, so a recycled row reports its new item rather than the old one.
        final SelectLanguage current = effectlist.get(position);
        holder.tvLanguageName.setText(current.getLanguageName());
        // getIcon is a drawable resource id, and that same int is what a tap passes on.
        holder.ivFlag.setImageResource(current.getIcon());
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickLng != null) {
                    clickLng.LngClickValue(current.getLanguageName(), current.getLngCode(), current.getIcon());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return effectlist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvLanguageName;
        private ImageView ivFlag;
        private LinearLayout llMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLanguageName = itemView.findViewById(R.id.tvLanguageName);
            ivFlag = itemView.findViewById(R.id.ivFlag);
            llMain = itemView.findViewById(R.id.llMain);
        }
    }

    /**
     * Icon carries the resource id shown in the row, so a receiver can show the same flag.
     */
    public interface ClickLng {
        void LngClickValue(String LngName, String LngCode, int Icon);
    }
}
