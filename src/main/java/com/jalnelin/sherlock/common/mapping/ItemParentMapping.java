/*
 * Declares one keyword field, id, holding Long values, and exposes it both through the list that
 * getMappings returns and through its own getter.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public class ItemParentMapping implements ClassMapping {

    private final List<TypeMapping> mappings;
    private final KeywordMapping<Long> id = new KeywordMapping<>(FieldNames.ID);

    public static class FieldNames {
        public static final String ID = "id";

    }

    /**
     * Package-private, so only code in this package creates instances. The one-entry immutable
     * list is built once per instance.
     */
    ItemParentMapping() {
        mappings = ImmutableList.<TypeMapping>builder()
               .add(id)
               .build();
    }

    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    public KeywordMapping<Long> getId() {
        return id;
    }

}
