package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

import com.google.gson.annotations.SerializedName;

/**
 * One app of the app hub; appLink is its package name. checkInstallOrNot is not part of the reply:
 * it is set on the device.
 */
public class SubCategory {
    private String name;
    private String icon;
    private String banner;
    @SerializedName("app_link")
    private String appLink;
    private transient boolean checkInstallOrNot;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBanner() {
        return banner;
    }

    public String getAppLink() {
        return appLink;
    }

    public boolean isCheckInstallOrNot() {
        return checkInstallOrNot;
    }

    public void setCheckInstallOrNot(boolean checkInstallOrNot) {
        this.checkInstallOrNot = checkInstallOrNot;
    }
}
