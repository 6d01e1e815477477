package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A named list of the app hub (slider, horizontal or vertical). */
public class AppCenter {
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
