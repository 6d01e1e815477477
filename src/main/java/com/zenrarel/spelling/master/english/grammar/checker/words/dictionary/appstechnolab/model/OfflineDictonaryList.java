package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

/**
 * One downloadable dictionary: its language, a sample word and the address of its .sqlite file.
 * The two flags are not part of the reply: they are set on the device.
 */
public class OfflineDictonaryList {
    private String language;
    private String word;
    private String url;
    private transient boolean downlaod;
    private transient boolean selectedDataBased;

    public String getLanguage() {
        return language;
    }

    public String getWord() {
        return word;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownlaod() {
        return downlaod;
    }

    public void setDownlaod(boolean downlaod) {
        this.downlaod = downlaod;
    }

    public boolean isSelectedDataBased() {
        return selectedDataBased;
    }

    public void setSelectedDataBased(boolean selectedDataBased) {
        this.selectedDataBased = selectedDataBased;
    }
}
