/*
 * Gson fills one named section from the reply; its sub_category key fills a list of SubCategory
 * apps. AppCenter extends this class without adding anything, so both JSON lists bind the same two
 * keys.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A named section of the app hub's home list. */
public class Home {
    private String name;
    @SerializedName("sub_category")
    private ArrayList<SubCategory> subCategory;

    public String getName() {
        return name;
    }

    public ArrayList<SubCategory> getSubCategory() {
        return subCategory;
    }
}
