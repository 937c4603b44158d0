/*
 * Declares one keyword field, code, holding String values, and exposes it both through the list
 * that getMappings returns and through its own getter.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public class LanguageMapping implements ClassMapping {

    private final List<TypeMapping> mappings;
    private final KeywordMapping<String> code = new KeywordMapping<>(FieldNames.CODE);

    public static class FieldNames {
        public static final String CODE = "code";

    }

    /**
     * Package-private, so only code in this package creates instances. The one-entry immutable
     * list is built once per instance.
     */
    LanguageMapping() {
        mappings = ImmutableList.<TypeMapping>builder()
                .add(code)
                .build();
    }

    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    public KeywordMapping<String> getCode() {
        return code;
    }

}
