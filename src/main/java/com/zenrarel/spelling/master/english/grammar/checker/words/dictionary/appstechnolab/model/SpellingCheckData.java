package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

import com.google.gson.annotations.SerializedName;

/**
 * The result for one word: isCorrect 0 means misspelled; getSpelling holds the comma-joined
 * suggestions, or "0" when there are none.
 */
public class SpellingCheckData {
    @SerializedName("is_correct")
    private int isCorrect;
    @SerializedName("is_suggestion_avail")
    private int isSuggestionAvail;
    @SerializedName("get_spelling")
    private String getSpelling;

    public int getIsCorrect() {
        return isCorrect;
    }

    public int getIsSuggestionAvail() {
        return isSuggestionAvail;
    }

    public String getGetSpelling() {
        return getSpelling;
    }
}
