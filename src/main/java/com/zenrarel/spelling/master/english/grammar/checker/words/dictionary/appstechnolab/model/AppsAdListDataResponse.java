/*
 * Models the whole splash reply that Gson parses. It holds a message string, the nested
 * AppsAdListData, and top-level lists of ad placements, developer names, full-screen promotions,
 * Home sections and AppCenter lists. Each getter returns its field as parsed, so a list whose key
 * is absent from the reply stays null.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the splash request: dialog settings and promotion lists in data, plus the ad ids,
 * developer names, full-screen promotions, native ad object and the app-hub lists.
 */
public class AppsAdListDataResponse {
    @SerializedName("response_msg")
    private String responseMsg;
    private AppsAdListData data;
    private ArrayList<AdsDataModelClass> adid;
    @SerializedName("dev_data")
    private ArrayList<DevloModel> devData;
    @SerializedName("package_data")
    private ArrayList<PackageNameImageClass> packageData;
    /**
     * Typed as Object, so Gson builds whatever shape the JSON holds: a map for an object, a list
     * for an array, a string, or a double for a number. A caller has to check the type before
     * using it.
     */
    @SerializedName("native_add")
    private Object nativeAdd;
    private ArrayList<Home> home;
    @SerializedName("app_center")
    private ArrayList<AppCenter> appCenter;

    public String getResponseMsg() {
        return responseMsg;
    }

    public AppsAdListData getData() {
        return data;
    }

    public ArrayList<AdsDataModelClass> getAdid() {
        return adid;
    }

    public ArrayList<DevloModel> getDev_data() {
        return devData;
    }

    public ArrayList<PackageNameImageClass> getPackageData() {
        return packageData;
    }

    public Object getNativeAdd() {
        return nativeAdd;
    }

    public ArrayList<Home> getHome() {
        return home;
    }

    public ArrayList<AppCenter> getAppCenter() {
        return appCenter;
    }
}
