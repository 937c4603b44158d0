/*
 * Contract for a class's list of field mappings. By default, asParentTypeMapping wraps that list
 * in an ObjectMapping with an empty name.
 */
package com.jalnelin.sherlock.common.mapping;

import com.jalnelin.sherlock.common.type.ObjectMapping;
import com.jalnelin.sherlock.common.type.ParentTypeMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public interface ClassMapping {

    List<TypeMapping> getMappings();

    default ParentTypeMapping asParentTypeMapping() {
        return new ObjectMapping("", getMappings());
    }
}
