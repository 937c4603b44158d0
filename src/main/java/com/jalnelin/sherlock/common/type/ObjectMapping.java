/*
 * Parent mapping for object fields that also records whether the object's contents are indexed.
 */
package com.jalnelin.sherlock.common.type;

import com.google.common.collect.ImmutableList;

import java.util.List;

import lombok.Getter;

public class ObjectMapping extends ParentTypeMapping {

    @Getter
    private final boolean indexingEnabled;

    private ObjectMapping(String field, List<TypeMapping> children, boolean indexingEnabled) {
        super(field, children);
        this.indexingEnabled = indexingEnabled;
    }
    public ObjectMapping(String field, List<TypeMapping> children) {
        this(field, children, true);
    }

    /**
     * A disabled object always gets an empty child list, and the private constructor is reachable
     * only through this factory and the public constructor.
     */
    public static ObjectMapping indexingDisabled(String field) {
        return new ObjectMapping(field, ImmutableList.of(), false);
    }

}
