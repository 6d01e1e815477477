package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab;

import android.app.Application;

/**
 * The application class named in the manifest. It keeps the application context for helpers,
 * such as SharedPrefrencesData, whose callers hand them none.
 */
public class SpellingMasterApplication extends Application {

    private static SpellingMasterApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static SpellingMasterApplication getInstance() {
        return instance;
    }
}
