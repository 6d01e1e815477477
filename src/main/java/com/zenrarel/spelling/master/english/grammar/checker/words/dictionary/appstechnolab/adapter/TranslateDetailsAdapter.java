/*
 * Shows each string of an array as a row and reports the tapped row's text to a registered
 * ClickDicto listener. onBindViewHolder sets the text for a position and attaches a click handler.
 * That handler reads the listener field at tap time, so RegisterInterface can be called before or
 * after rows are bound. Taps that happen while no listener is registered are ignored.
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

public class TranslateDetailsAdapter extends RecyclerView.Adapter<TranslateDetailsAdapter.MyViewHolder>  {
    private String[] effectlist;
    private Activity activity;
    public ClickDicto clickoffdic;


    public interface ClickDicto {
        public void DicClickValue(String text);
    }

    public void RegisterInterface(ClickDicto clickoffdic) {
        this.clickoffdic = clickoffdic;
    }

    public TranslateDetailsAdapter(Activity activity, String[] effectlist)
    {
        this.activity = activity;
        this.effectlist = effectlist;
    }

    @NonNull
    @Override
    public TranslateDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the activity as its context, not the parent's context.
        View v = LayoutInflater.from(activity).inflate(R.layout.row_trnsl_details_list, parent, false);
        return new TranslateDetailsAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final TranslateDetailsAdapter.MyViewHolder holder, final int position)
    {
        // The position indexes straight into the array. getItemCount keeps it within the array's
        // length, and the array must not be null.
        holder.tvDescription.setText(effectlist[position]);
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                if (clickoffdic!=null)
                {
                    // The row's text is passed, not its index.
                    clickoffdic.DicClickValue(effectlist[position]);
                }

            }
        });

    }

    @Override
    public int getItemCount()
    {
        return effectlist.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDescription;
        private LinearLayout llMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDescription  = itemView.findViewById(R.id.tvDescription);
            llMain  = itemView.findViewById(R.id.llMain);
        }

    }
}
