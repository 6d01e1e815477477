package com.zenrarel.spelling.master.english.grammar.checker.words.dictionary.appstechnolab.api;

/**
 * Receives the outcome of an ApiClient request on the main thread. A failure carries either the
 * parsed reply model (the server's own failure) or any other object, such as an error message.
 */
public interface ResponseCallback {
    void ResponseSuccessCallBack(Object o);

    void ResponseFailCallBack(Object o);
}
