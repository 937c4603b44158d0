/*
 * Extends the content mapping with two keyword fields, Long equivs and String sources, by
 * overriding addMappings so they follow the inherited fields.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

public class MergedContentMapping extends ContentMapping {

    private final KeywordMapping<Long> equivs = new KeywordMapping<>(FieldNames.EQUIVS);
    private final KeywordMapping<String> sources = new KeywordMapping<>(FieldNames.SOURCES);

    public static class FieldNames {
        public static final String EQUIVS = "equivs";
        public static final String SOURCES = "sources";

    }

    /**
     * Package-private, so instances come from this package, such as the shared one IndexMapping
     * holds.
     */
    MergedContentMapping() {
    }

    @Override
    protected void addMappings(ImmutableList.Builder<TypeMapping> mappings) {
        // Calling super first keeps the inherited fields ahead of equivs and sources.
        // RadioTimesMergedContentMapping chains through this method the same way, so its own
        // fields come last.
        super.addMappings(mappings);

        mappings.add(equivs).add(sources);
    }

    public KeywordMapping<Long> getEquivs() {
        return equivs;
    }

    public KeywordMapping<String> getSources() {
        return sources;
    }

}
