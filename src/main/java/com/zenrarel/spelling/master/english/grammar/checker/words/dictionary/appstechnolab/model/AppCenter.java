package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.model;

/** A named list of the app hub (slider, horizontal or vertical), shaped as a Home section. */
public class AppCenter extends Home {
}
