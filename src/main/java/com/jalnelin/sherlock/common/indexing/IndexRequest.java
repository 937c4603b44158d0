/*
 * Request body bound by Jackson that carries two sets of ids, encoded and unencoded, either of
 * which may be absent.
 */
package com.jalnelin.sherlock.common.indexing;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashSet;
import java.util.Set;

public class IndexRequest {

    private Set<String> encodedIds;
    private Set<String> unencodedIds;

    public IndexRequest(
            @JsonProperty("encodedIds") Set<String> encodedIds,
            @JsonProperty("unencodedIds") Set<String> unencodedIds) {

        // An absent or null property becomes an empty HashSet, so the getters never return null. A
        // set that is given is stored as passed, not copied.
        this.encodedIds = encodedIds != null ? encodedIds : new HashSet<>();
        this.unencodedIds = unencodedIds != null ? unencodedIds : new HashSet<>();
    }

    public Set<String> getEncodedIds() {
        return encodedIds;
    }

    public Set<String> getUnencodedIds() {
        return unencodedIds;
    }

}
