package com.daltedex.smartdialer.model.provider;

/**
 * One hit of the native engine's search.
 */
public interface ISearchResult {
    String getName();

    /** The hit's number, or null when it has none. */
    String getAlt();
}
