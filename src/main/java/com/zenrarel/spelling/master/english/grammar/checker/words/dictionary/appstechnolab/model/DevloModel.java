package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

import com.google.gson.annotations.SerializedName;

/** A developer name for the store's developer page. */
public class DevloModel {
    @SerializedName("dev_name")
    private String devName;

    public String getDevName() {
        return devName;
    }
}
