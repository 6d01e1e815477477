/*
 * Applies the asset font in the constructor, so instances built in code and instances inflated
 * from a layout both render in bold Raleway.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common.Constants;

/**
 * A TextView set in the bold Raleway font from the assets.
 */
public class CustomBoldTextView extends TextView {

    /**
     * Passes null attributes to the two-argument constructor, so the typeface line also runs for
     * views built in code.
     */
    public CustomBoldTextView(Context context) {
        this(context, null);
    }

    public CustomBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each new view loads the font file from assets again at construction.
        setTypeface(Typeface.createFromAsset(context.getAssets(), Constants.ralewayBold));
    }
}
