/*
 * Parent mapping that adds no behaviour to ParentTypeMapping; the class itself marks the kind.
 */
package com.jalnelin.sherlock.common.type;

import java.util.List;

public class NestedMapping extends ParentTypeMapping {

    public NestedMapping(String field, List<TypeMapping> children) {
        super(field, children);
    }

}
