/*
 * Lists the two indexer kinds, each with a short name string returned by getIndexerName.
 */
package com.jalnelin.sherlock.common.indexing;

public enum IndexerType {

    STANDARD("std"),
    RADIO_TIMES("rt");

    private final String indexerName;

    IndexerType(String indexerName) {
        this.indexerName = indexerName;
    }

    public String getIndexerName() {
        return indexerName;
    }
}
