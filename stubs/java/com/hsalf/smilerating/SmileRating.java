// Stand-in for the hsalf SmileRating view: a simple row of five tappable labels
// (Terrible, Bad, Okay, Good, Great: indices 0 to 4). No faces are drawn and nothing is animated.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    private static final String[] LABELS = {"Terrible", "Bad", "Okay", "Good", "Great"};

    private final TextView[] faces = new TextView[LABELS.length];
    private int selected = -1;
    private OnSmileySelectionListener listener;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(1);
        int margin = dp(2);
        for (int i = 0; i < LABELS.length; i++) {
            TextView face = new TextView(context);
            face.setText(LABELS[i]);
            face.setGravity(Gravity.CENTER);
            face.setMaxLines(1);
            // the word shrinks (12sp down to 8sp) to fit its face on narrow screens
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(face, 8, 12, 1, TypedValue.COMPLEX_UNIT_SP);
            face.setPadding(pad, dp(10), pad, dp(10));
            face.setClickable(true);
            face.setFocusable(true);
            final int index = i;
            face.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(margin, margin, margin, margin);
            addView(face, lp);
            faces[i] = face;
        }
        updateColors();
    }

    public void setTypeface(Typeface typeface) {
        for (TextView face : faces) {
            face.setTypeface(typeface);
        }
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        boolean reselected = selected == index;
        selected = index;
        updateColors();
        if (listener != null) {
            listener.onSmileySelected(index, reselected);
        }
    }

    // Selected label: dark blue with white text; others: light grey with dark grey text.
    private void updateColors() {
        for (int i = 0; i < faces.length; i++) {
            boolean on = i == selected;
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(6));
            bg.setColor(on ? Color.parseColor("#3F51B5") : Color.parseColor("#EEEEEE"));
            faces[i].setBackground(bg);
            faces[i].setTextColor(on ? Color.WHITE : Color.parseColor("#424242"));
            faces[i].setSelected(on);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
