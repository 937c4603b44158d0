/*
 * Mapping that owns a list of child mappings and keeps each child's path equal to its own fully
 * qualified name.
 */
package com.jalnelin.sherlock.common.type;

import java.util.List;

import lombok.Getter;

public abstract class ParentTypeMapping extends SingleTypeMapping {

    @Getter
    private final List<TypeMapping> children;

    public ParentTypeMapping(String field, List<TypeMapping> children) {
        super(field);
        this.children = children;

        // Children are re-rooted here and on every updatePath, so their paths stay correct when
        // this mapping is later placed under a parent.
        updateChildPaths();
    }

    @Override
    public void updatePath(String path) {
        // path is set before updateChildPaths because getFullyQualifiedName reads it.
        this.path = path;
        updateChildPaths();
    }

    private void updateChildPaths() {
        String pathToChildren = getFullyQualifiedName();
        children.forEach(child -> child.updatePath(pathToChildren));
    }
}
