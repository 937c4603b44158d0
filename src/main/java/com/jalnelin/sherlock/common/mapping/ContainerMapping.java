/*
 * Defines the Elasticsearch field layout for a container as a fixed, ordered list of type
 * mappings, and exposes each field's mapping so callers can use its name and settings. The
 * constructor runs after the field initializers, then builds the list once from those fields, and
 * getMappings returns that list. The title field and six analyzed variants of it are entered as
 * one MultiTypeMapping rather than as separate fields. The other entries are id, description and
 * type. ContentMapping creates one of these and wraps its list in an ObjectMapping under the
 * "container" field.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.analyzer.Analyzer;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.MultiTypeMapping;
import com.jalnelin.sherlock.common.type.TextMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

/**
 * The mappings which are available in elasticsearch for containers.
 */
public class ContainerMapping implements ClassMapping {

    /**
     * Final and assigned only in the constructor, so every caller of getMappings sees the same
     * immutable list in the same order: id, the title group, description, type.
     */
    private final List<TypeMapping> mappings;
    /**
     * A keyword mapping typed with Long, unlike ContentMapping, which maps its id with
     * LongMapping.
     */
    private final KeywordMapping<Long> id = new KeywordMapping<>(FieldNames.ID);
    /**
     * The primary title, with separate index-time and search-time analyzers. It is the only text
     * mapping here that passes the extra true argument.
     */
    private final TextMapping title = new TextMapping(FieldNames.TITLE, Analyzer.MB_STANDARD_INDEX,
            Analyzer.MB_STANDARD_SEARCH, true);
    /**
     * This and the next five mappings are title variants. Each pairs the title with a different
     * analyzer. None is added to the list on its own; they reach the mapping only through the
     * MultiTypeMapping built around title in the constructor.
     */
    private final TextMapping titleCompound = new TextMapping(FieldNames.TITLE_COMPOUND,
            Analyzer.MB_COMPOUND_INDEX, Analyzer.MB_COMPOUND_SEARCH);
    private final TextMapping titleShingleCompound = new TextMapping(
            FieldNames.TITLE_SHINGLE_COMPOUND, Analyzer.MB_SHINGLE_COMPOUND_INDEX,
            Analyzer.MB_SHINGLE_COMPOUND_SEARCH);
    private final TextMapping titleNonFolded = new TextMapping(FieldNames.TITLE_NON_FOLDED,
            Analyzer.MB_NON_FOLDED);
    private final TextMapping titleAutocomplete = new TextMapping(
            FieldNames.TITLE_AUTOCOMPLETE, Analyzer.MB_TITLE_AUTOCOMPLETE_INDEX,
            Analyzer.MB_TITLE_AUTOCOMPLETE_SEARCH);
    private final TextMapping titleKeyword = new TextMapping(FieldNames.TITLE_KEYWORD, Analyzer.MB_KEYWORD);
    private final TextMapping titleStemmed = new TextMapping(FieldNames.TITLE_STEMMED, Analyzer.MB_STEMMING);
    /**
     * Uses the stemming analyzer, the same one as the titleStemmed variant.
     */
    private final TextMapping description = new TextMapping(FieldNames.DESCRIPTION, Analyzer.MB_STEMMING);
    private final KeywordMapping<String> type = new KeywordMapping<>(FieldNames.TYPE);

    /**
     * The names of the fields which are available in the elasticsearch mapping.
     */
    public static class FieldNames {

        public static final String ID = "id";
        public static final String TITLE = "title";
        /**
         * The variant names carry no "title" prefix, for example "keyword". Only their grouping
         * under title in the MultiTypeMapping ties them to that field.
         */
        public static final String TITLE_COMPOUND = "compound";
        public static final String TITLE_SHINGLE_COMPOUND = "shingle_compound";
        public static final String TITLE_NON_FOLDED = "non_folded";
        public static final String TITLE_AUTOCOMPLETE = "autocomplete";
        public static final String TITLE_KEYWORD = "keyword";
        public static final String TITLE_STEMMED = "stemmed";
        public static final String DESCRIPTION = "description";
        public static final String TYPE = "type";
    }

    /**
     * Package-private, so only classes in this package, such as ContentMapping, can create one.
     * Field initializers have already run by the time this body executes, so every field added
     * here is non-null. Guava's builder would throw on a null element.
     */
    ContainerMapping() {
        // Order of add calls is the order of the resulting list. Changing it changes the order in
        // which getMappings reports fields.
        mappings = ImmutableList.<TypeMapping>builder()
                .add(id)
                .add(new MultiTypeMapping(title, ImmutableList.of(
                        titleCompound, titleShingleCompound, titleNonFolded, titleAutocomplete,
                        titleKeyword, titleStemmed)))
                .add(description)
                .add(type)
                .build();
        
    }

    @Override
    public List<TypeMapping> getMappings() {
        // Returns the same immutable list on every call; callers cannot add or remove entries.
        return mappings;
    }

    /**
     * @return the id
     */
    public KeywordMapping<Long> getId() {
        return id;
    }

    /**
     * @return the title
     */
    public TextMapping getTitle() {
        return title;
    }

    /**
     * @return the titleCompound
     */
    public TextMapping getTitleCompound() {
        return titleCompound;
    }

    /**
     * @return the titleShingleCompound
     */
    public TextMapping getTitleShingleCompound() {
        return titleShingleCompound;
    }

    /**
     * @return the titleNonFolded
     */
    public TextMapping getTitleNonFolded() {
        return titleNonFolded;
    }

    /**
     * @return the titleAutocomplete
     */
    public TextMapping getTitleAutocomplete() {
        return titleAutocomplete;
    }

    /**
     * @return the titleKeyword
     */
    public TextMapping getTitleKeyword() {
        return titleKeyword;
    }

    /**
     * @return the titleStemmed
     */
    public TextMapping getTitleStemmed() {
        return titleStemmed;
    }

    /**
     * @return the description
     */
    public TextMapping getDescription() {
        return description;
    }

    /**
     * @return the type
     */
    public KeywordMapping<String> getType() {
        return type;
    }

}
