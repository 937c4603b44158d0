/*
 * Describes a title stored per language: a keyword field for the language and one text title
 * analysed in several ways. The primary title and its six variants are not listed separately but
 * grouped into a single MultiTypeMapping, so getMappings returns only two entries: language, then
 * the grouped title. Each variant pairs a field name with analyzers, and a getter exposes each one
 * so queries can address a specific variant directly.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.analyzer.Analyzer;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.MultiTypeMapping;
import com.jalnelin.sherlock.common.type.TextMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public class LocalizedTitleMapping implements ClassMapping {

    private final List<TypeMapping> mappings;
    private final KeywordMapping<String> language = new KeywordMapping<>(FieldNames.LANGUAGE);
    /**
     * The only text field here built with the extra true argument; the others use two-analyzer or
     * one-analyzer forms only.
     */
    private final TextMapping title = new TextMapping(FieldNames.TITLE, Analyzer.MB_STANDARD_INDEX, Analyzer.MB_STANDARD_SEARCH, true);
    private final TextMapping titleCompound = new TextMapping(FieldNames.TITLE_COMPOUND, Analyzer.MB_COMPOUND_INDEX, Analyzer.MB_COMPOUND_SEARCH);
    private final TextMapping titleShingleCompound = new TextMapping(FieldNames.TITLE_SHINGLE_COMPOUND, Analyzer.MB_SHINGLE_COMPOUND_INDEX, Analyzer.MB_SHINGLE_COMPOUND_SEARCH);
    /**
     * The non-folded, keyword and stemmed variants pass a single analyzer. Compound,
     * shingle-compound and autocomplete pass separate index and search analyzers.
     */
    private final TextMapping titleNonFolded = new TextMapping(FieldNames.TITLE_NON_FOLDED, Analyzer.MB_NON_FOLDED);
    private final TextMapping titleAutocomplete = new TextMapping(FieldNames.TITLE_AUTOCOMPLETE, Analyzer.MB_TITLE_AUTOCOMPLETE_INDEX, Analyzer.MB_TITLE_AUTOCOMPLETE_SEARCH);
    private final TextMapping titleKeyword = new TextMapping(FieldNames.TITLE_KEYWORD, Analyzer.MB_KEYWORD);
    private final TextMapping titleStemmed = new TextMapping(FieldNames.TITLE_STEMMED, Analyzer.MB_STEMMING);

    public static class FieldNames {
        public static final String LANGUAGE = "language";
        public static final String TITLE = "title";
        public static final String TITLE_COMPOUND = "compound";
        public static final String TITLE_SHINGLE_COMPOUND = "shingle_compound";
        public static final String TITLE_NON_FOLDED = "non_folded";
        public static final String TITLE_AUTOCOMPLETE = "autocomplete";
        public static final String TITLE_KEYWORD = "keyword";
        public static final String TITLE_STEMMED = "stemmed";
    }

    /**
     * Public, unlike the package-private constructors of the sibling mappings, so code outside
     * this package can build its own instance.
     */
    public LocalizedTitleMapping() {
        // A variant reaches getMappings only through the list given to MultiTypeMapping. A new
        // variant needs a field, a FieldNames constant and an entry in that list. One left out
        // still has a getter but is missing from the returned mappings.
        mappings = ImmutableList.<TypeMapping>builder()
                .add(language)
                .add(new MultiTypeMapping(title, ImmutableList.of(titleCompound, titleShingleCompound, titleNonFolded, titleAutocomplete, titleKeyword, titleStemmed)))
                .build();
    }

    /**
     * Returns the same immutable two-entry list on every call, so callers cannot add or remove
     * entries.
     */
    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    public KeywordMapping<String> getLanguage() {
        return language;
    }

    public TextMapping getTitle() {
        return title;
    }

    public TextMapping getTitleCompound() {
        return titleCompound;
    }

    public TextMapping getTitleShingleCompound() {
        return titleShingleCompound;
    }

    public TextMapping getTitleNonFolded() {
        return titleNonFolded;
    }

    public TextMapping getTitleAutocomplete() {
        return titleAutocomplete;
    }

    public TextMapping getTitleKeyword() {
        return titleKeyword;
    }

    public TextMapping getTitleStemmed() {
        return titleStemmed;
    }

}
