/*
 * Pairs a main child mapping with sub-mappings placed under its name, and keeps the sub-mappings'
 * paths nested beneath the main mapping whenever it moves.
 */
package com.jalnelin.sherlock.common.type;

import java.util.List;

public class MultiTypeMapping implements TypeMapping {
    private final ChildTypeMapping<?> mapping;
    private final List<ChildTypeMapping<?>> subMappings;

    public MultiTypeMapping(
            ChildTypeMapping<?> mapping,
            List<ChildTypeMapping<?>> subMappings
    ) {
        this.mapping = mapping;
        this.subMappings = subMappings;

        // At construction the sub-mappings sit under the main field's bare name; updatePath later
        // re-roots them under its full name.
        subMappings.forEach(childTypeMapping -> childTypeMapping.updatePath(mapping.getField()));
    }

    public ChildTypeMapping<?> getMapping() {
        return mapping;
    }

    public List<ChildTypeMapping<?>> getSubMappings() {
        return subMappings;
    }

    @Override
    public void updatePath(String path) {
        mapping.updatePath(path);
        // This is read after mapping.updatePath so the sub-mappings follow the new path: path "a"
        // and field "title" give "a.title".
        String pathToSubMappings = mapping.getFullyQualifiedName();
        subMappings.forEach(childTypeMapping -> childTypeMapping.updatePath(pathToSubMappings));
    }
}
