package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

import com.google.gson.annotations.SerializedName;

/** One promoted app of the home grid or the exit list; appUrl is its package name. */
public class HomeExitModel {
    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_url")
    private String appUrl;
    @SerializedName("app_img")
    private String appImg;

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppImg() {
        return appImg;
    }
}
