/*
 * Checks that fully qualified field names are built from the path of every enclosing mapping, both
 * in the content and topic trees and in a small tree assembled here.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.SherlockIndex;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.MultiTypeMapping;
import com.jalnelin.sherlock.common.type.NestedMapping;
import com.jalnelin.sherlock.common.type.ObjectMapping;
import com.jalnelin.sherlock.common.type.TextMapping;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class MappingTreeTest {

    @Test
    void qualifiesFieldsDeepInTheContentAndTopicTrees() {
        // Called only for its side effect, before the IndexMapping getters below are read.
        SherlockIndex.CONTENT.getMapping();
        StandardContentMapping content = IndexMapping.getStandardContentMapping();

        // Each level's field name is joined with dots, e.g. children, title and compound give
        // children.title.compound.
        assertEquals("children.title.compound", content.getChildren().getTitleCompound().getFullyQualifiedName());
        assertEquals("locations.pricing.price", content.getLocations().getPricing().getPrice().getFullyQualifiedName());
        assertEquals("aliases.namespace", content.getAliases().getNamespace().getFullyQualifiedName());
        assertEquals("title.exact", IndexMapping.getTopicMapping().getTitleExact().getFullyQualifiedName());
    }

    @Test
    void repathingAParentRepathsMultiFieldSubFields() {
        KeywordMapping<String> exact = KeywordMapping.of("exact");
        ObjectMapping outer = new ObjectMapping("outer", ImmutableList.of(
                new NestedMapping("inner", ImmutableList.of(
                        new MultiTypeMapping(new TextMapping("title"), ImmutableList.of(exact))))));

        // Repathing only the outermost mapping passes the prefix down through the object, nested
        // and multi-field levels to the keyword sub-field: root, outer, inner, title, exact.
        outer.updatePath("root");

        assertEquals("root.outer.inner.title.exact", exact.getFullyQualifiedName());
    }
}
