/*
 * Gson target for one entry of the splash reply's package_data. All four reply fields,
 * is_play_store included, bind as strings.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

import com.google.gson.annotations.SerializedName;

/**
 * A full-screen promotion. saveImageOffline is not part of the reply: it holds the downloaded
 * image as Base64 text.
 */
public class PackageNameImageClass {
    @SerializedName("is_play_store")
    private String isPlayStore;
    @SerializedName("full_url")
    private String fullUrl;
    private String img;
    private String download;
    /**
     * Being transient, this field is neither read from the reply nor written when the object is
     * serialized, so the Base64 image text never enters JSON built from this class. It stays null
     * until setSaveImageOffline is called.
     */
    private transient String saveImageOffline;

    public String getIsPlayStore() {
        return isPlayStore;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public String getImg() {
        return img;
    }

    public String getDownload() {
        return download;
    }

    public String getSaveImageOffline() {
        return saveImageOffline;
    }

    public void setSaveImageOffline(String saveImageOffline) {
        this.saveImageOffline = saveImageOffline;
    }
}
