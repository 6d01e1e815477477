/*
 * Carries the data object of the splash reply as Gson fills it: on/off flags and texts for the ad,
 * rate and user dialogs, store and version values, a Google id, and the home and exit lists of
 * HomeExitModel. Nothing sets a field after parsing. Each getter returns its field directly, so
 * getHome or getExit hands back the same list object on every call.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The dialog settings and the home and exit promotion lists of the splash reply. */
public class AppsAdListData {
    /**
     * A primitive boolean keeps its default of false when its key is missing from the JSON, so a
     * reply without is_ad_dialog leaves the ad dialog off.
     */
    @SerializedName("is_ad_dialog")
    private boolean isAdDialog;
    /**
     * The time arrives as text, not a number, so any reader has to parse it and decide what text
     * that is not a number means.
     */
    @SerializedName("ad_dialog_time")
    private String adDialogTime;
    @SerializedName("is_rate_dialog")
    private boolean isRateDialog;
    @SerializedName("rate_text")
    private String rateText;
    @SerializedName("is_user_dialog")
    private boolean isUserDialog;
    @SerializedName("user_dialog_text")
    private String userDialogText;
    @SerializedName("user_dialog_update_text")
    private String userDialogUpdateText;
    @SerializedName("user_dialog_url")
    private String userDialogUrl;
    @SerializedName("usr_dialog_btn")
    private String usrDialogBtn;
    @SerializedName("user_dialog_img")
    private String userDialogImg;
    /**
     * Unlike the three dialog flags, which bind JSON booleans, is_play_store and app_version_code
     * bind strings.
     */
    @SerializedName("is_play_store")
    private String isPlayStore;
    @SerializedName("app_version_code")
    private String appVersionCode;
    @SerializedName("google_id")
    private String googleId;
    /**
     * These have no SerializedName because their JSON keys match the field names. A missing key
     * leaves the list null rather than empty.
     */
    private ArrayList<HomeExitModel> home;
    private ArrayList<HomeExitModel> exit;

    public boolean getIsAdDialog() {
        return isAdDialog;
    }

    public String getAdDialogTime() {
        return adDialogTime;
    }

    public boolean getIsRateDialog() {
        return isRateDialog;
    }

    /**
     * The getter names follow no single pattern: some are camelCase and some keep the JSON key's
     * underscores. Each still returns the field its key fills.
     */
    public String getRate_text() {
        return rateText;
    }

    public boolean getIsUserDialog() {
        return isUserDialog;
    }

    public String getUserDialogText() {
        return userDialogText;
    }

    public String getUserdialogupdatetext() {
        return userDialogUpdateText;
    }

    public String getUserDialogUrl() {
        return userDialogUrl;
    }

    public String getUsrDialogBtn() {
        return usrDialogBtn;
    }

    public String getUser_dialog_img() {
        return userDialogImg;
    }

    public String getIs_play_store() {
        return isPlayStore;
    }

    public String getApp_version_code() {
        return appVersionCode;
    }

    public String getGoogleid() {
        return googleId;
    }

    public ArrayList<HomeExitModel> getHome() {
        return home;
    }

    public ArrayList<HomeExitModel> getExit() {
        return exit;
    }
}
