package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

import com.google.gson.annotations.SerializedName;

/** Reply of the spell-check request; response code "1" means the data holds a result. */
public class SpellingCheck {
    @SerializedName("response_code")
    private String responseCode;
    @SerializedName("response_msg")
    private String responseMessage;
    private SpellingCheckData data;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public SpellingCheckData getData() {
        return data;
    }
}
