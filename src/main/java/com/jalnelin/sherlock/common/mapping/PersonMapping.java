/*
 * Describes a person entry. It holds keyword fields uri, curie, type and role, plus two text
 * fields, name and character, each grouped with an exact keyword variant. Each pair goes into one
 * MultiTypeMapping entry, so getMappings returns six entries although the class holds eight field
 * mappings. Getters expose all eight, including the exact variants, so a query can choose analysed
 * or exact matching.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.analyzer.Analyzer;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.MultiTypeMapping;
import com.jalnelin.sherlock.common.type.TextMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public class PersonMapping implements ClassMapping {

    private final List<TypeMapping> mappings;
    private final KeywordMapping<String> uri = new KeywordMapping<>(FieldNames.URI);
    private final KeywordMapping<String> curie = new KeywordMapping<>(FieldNames.CURIE);
    private final KeywordMapping<String> type = new KeywordMapping<>(FieldNames.TYPE);
    /**
     * Name and character share the same index and search analyzer pair.
     */
    private final TextMapping name = new TextMapping(FieldNames.NAME, Analyzer.MB_STANDARD_INDEX, Analyzer.MB_STANDARD_SEARCH);
    private final KeywordMapping<String> nameExact = new KeywordMapping<>(FieldNames.NAME_EXACT);
    private final KeywordMapping<String> role = new KeywordMapping<>(FieldNames.ROLE);
    private final TextMapping character = new TextMapping(FieldNames.CHARACTER, Analyzer.MB_STANDARD_INDEX, Analyzer.MB_STANDARD_SEARCH);
    private final KeywordMapping<String> characterExact = new KeywordMapping<>(FieldNames.CHARACTER_EXACT);

    public static class FieldNames {
        public static final String URI = "uri";
        public static final String CURIE = "curie";
        public static final String TYPE = "type";
        public static final String NAME = "name";
        /**
         * Both exact variants carry the same name. They stay separate only because each sits under
         * a different parent in its own MultiTypeMapping. Listing either at the top level would
         * give two fields the same name.
         */
        public static final String NAME_EXACT = "exact";
        public static final String ROLE = "role";
        public static final String CHARACTER = "character";
        public static final String CHARACTER_EXACT = "exact";
    }

    PersonMapping() {
        // The order of the six entries is uri, curie, type, name group, role, character group. The
        // exact variants appear only inside their groups.
        mappings = ImmutableList.<TypeMapping>builder()
                .add(uri)
                .add(curie)
                .add(type)
                .add(new MultiTypeMapping(name, ImmutableList.of(nameExact)))
                .add(role)
                .add(new MultiTypeMapping(character, ImmutableList.of(characterExact)))
                .build();
    }

    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    public KeywordMapping<String> getUri() {
        return uri;
    }

    public KeywordMapping<String> getCurie() {
        return curie;
    }

    public KeywordMapping<String> getType() {
        return type;
    }

    public TextMapping getName() {
        return name;
    }

    /**
     * Returns the variant that is grouped under name, not a top-level entry of getMappings.
     */
    public KeywordMapping<String> getNameExact() {
        return nameExact;
    }

    public KeywordMapping<String> getRole() {
        return role;
    }

    public TextMapping getCharacter() {
        return character;
    }

    /**
     * Returns the variant that is grouped under character, not a top-level entry of getMappings.
     */
    public KeywordMapping<String> getCharacterExact() {
        return characterExact;
    }

}
