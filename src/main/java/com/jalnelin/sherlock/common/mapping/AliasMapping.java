/*
 * Describes an alias as two keyword fields, namespace and value. They are exposed one by one
 * through getters and together, as an immutable list, through ClassMapping.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

import static com.jalnelin.sherlock.common.mapping.AliasMapping.FieldNames.NAMESPACE;
import static com.jalnelin.sherlock.common.mapping.AliasMapping.FieldNames.VALUE;

public class AliasMapping implements ClassMapping {

    /**
     * Holds the same instances the getters return, in the order namespace, value. Being immutable,
     * it cannot be changed after construction.
     */
    private final List<TypeMapping> mappings;

    private final KeywordMapping<String> namespace = new KeywordMapping<>(NAMESPACE);
    private final KeywordMapping<String> value = new KeywordMapping<>(VALUE);

    /**
     * Package-private, so only code in this mapping package can create an alias mapping.
     */
    AliasMapping() {
        this.mappings = ImmutableList.<TypeMapping>builder()
                .add(namespace)
                .add(value)
                .build();
    }

    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    public KeywordMapping<String> getNamespace() {
        return namespace;
    }

    public KeywordMapping<String> getValue() {
        return value;
    }

    /**
     * These strings become the field names that the two KeywordMappings are built with.
     */
    public static class FieldNames {
        public static final String NAMESPACE = "namespace";
        public static final String VALUE = "value";
    }
}
