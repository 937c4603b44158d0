/*
 * Holds one keyword field, name, as the whole field list of a provider. LocationMapping places
 * this list under its provider object field.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public class ProviderMapping implements ClassMapping {

    private final List<TypeMapping> mappings;
    private final KeywordMapping<String> name = new KeywordMapping<>(FieldNames.NAME);

    public static class FieldNames {
        public static final String NAME = "name";
    }

    /**
     * Package-private. The one-entry list is built once, and getMappings returns it unchanged.
     */
    ProviderMapping() {
        mappings = ImmutableList.<TypeMapping>builder()
                .add(name)
                .build();
    }

    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    public KeywordMapping<String> getName() {
        return name;
    }

}
