/*
 * Holds one entry of the splash reply's adid list as Gson fills it from JSON. Fields with
 * SerializedName bind snake_case keys such as add_type and account_no, while key and id bind by
 * their own names. There are no setters, so every value comes only from parsing, and a key that is
 * absent leaves its field null.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

import com.google.gson.annotations.SerializedName;

/** One ad placement: its key and type, and the account type and size as numeric strings. */
public class AdsDataModelClass {
    private String key;
    @SerializedName("add_type")
    private String addType;
    @SerializedName("account_type")
    private String accountType;
    private String id;
    @SerializedName("account_no")
    private String accountNo;
    @SerializedName("add_size")
    private String addSize;

    public String getKey() {
        return key;
    }

    public String getAddType() {
        return addType;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getId() {
        return id;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAddSize() {
        return addSize;
    }
}
