package com.jalnelin.sherlock.common.type;

import lombok.Getter;

/**
 * A leaf of the mapping tree: one field of a single Elasticsearch type, such as "keyword" or
 * "date". T is the Java type of the values the field holds.
 */
public abstract class ChildTypeMapping<T> extends SingleTypeMapping {

    @Getter
    private final String type;

    public ChildTypeMapping(String field, String type) {
        super(field);
        this.type = type;
    }

    /**
     * A leaf has no children, so repathing only stores the path given and passes nothing further
     * down.
     */
    @Override
    public void updatePath(String path) {
        this.path = path;
    }
}
