/*
 * Holds one selectable language: its display name, a language code and an int icon value. The
 * constructor sets all three together, and setters can change each one later. It implements
 * Serializable, so instances can be written with Java serialization.
 */
package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.common;

import java.io.Serializable;

public class SelectLanguage implements Serializable {

    private String LanguageName;
    private String LngCode;
    private int Icon;

    public SelectLanguage(String languageName, String lngCode, int icon) {
        this.LanguageName = languageName;
        this.LngCode = lngCode;
        this.Icon = icon;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public void setLanguageName(String LanguageName) {
        this.LanguageName = LanguageName;
    }

    public String getLngCode() {
        return LngCode;
    }

    public void setLngCode(String LngCode) {
        this.LngCode = LngCode;
    }

    public int getIcon() {
        return Icon;
    }

    public void setIcon(int Icon) {
        this.Icon = Icon;
    }


}
