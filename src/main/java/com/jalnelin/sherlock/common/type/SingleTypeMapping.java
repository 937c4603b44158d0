/*
 * Base for mappings with one field name and a mutable dotted path prefix that parents rewrite.
 */
package com.jalnelin.sherlock.common.type;

import com.google.common.base.Strings;

import lombok.Getter;

public abstract class SingleTypeMapping implements TypeMapping {

    @Getter
    private final String field;
    protected String path = "";

    public SingleTypeMapping(String field) {
        this.field = field;
    }

    public String getFullyQualifiedName() {
        // A null or empty path yields the bare field; path "a.b" and field "c" give "a.b.c".
        if (Strings.isNullOrEmpty(path)) {
            return field;
        } else {
            return String.format("%s.%s", path, field);
        }
    }

}
