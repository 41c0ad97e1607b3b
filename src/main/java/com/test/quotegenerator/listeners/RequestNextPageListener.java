/*
 * Callback with no arguments, signalling that another page of results is wanted.
 */
package com.test.quotegenerator.listeners;

public interface RequestNextPageListener {
    void onRequestNextPage();
}
