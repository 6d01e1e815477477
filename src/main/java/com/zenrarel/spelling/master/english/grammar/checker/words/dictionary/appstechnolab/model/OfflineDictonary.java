/*
 * Gson target for the dictionary list reply: a response_msg string and a data list of
 * OfflineDictonaryList entries. If the data key is missing, getData returns null, not an empty
 * list.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Reply of the dictionary list request. */
public class OfflineDictonary {
    @SerializedName("response_msg")
    private String responseMsg;
    private ArrayList<OfflineDictonaryList> data;

    public String getResponseMsg() {
        return responseMsg;
    }

    public ArrayList<OfflineDictonaryList> getData() {
        return data;
    }
}
