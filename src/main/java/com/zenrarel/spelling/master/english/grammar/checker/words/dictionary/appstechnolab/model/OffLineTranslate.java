package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

/** One word pair of a downloaded dictionary: the English word and its translation. */
public class OffLineTranslate {
    private String toWord;
    private String fromWord;

    public OffLineTranslate() {
    }

    public String getToWord() {
        return toWord;
    }

    public void setToWord(String toWord) {
        this.toWord = toWord;
    }

    public String getFromWord() {
        return fromWord;
    }

    public void setFromWord(String fromWord) {
        this.fromWord = fromWord;
    }
}
