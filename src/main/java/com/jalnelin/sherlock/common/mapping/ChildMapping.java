/*
 * Maps a child item as a keyword id, a title analysed many ways, a stemmed text description, and
 * integer episode and series numbers. The title is one main TextMapping plus six variant mappings,
 * each with its own analyzer or analyzer pair. The constructor joins them under the title through
 * MultiTypeMapping, so each variant is indexed from the same title text. Getters expose every
 * variant on its own, so query code can target one analysis.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.analyzer.Analyzer;
import com.jalnelin.sherlock.common.type.IntegerMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.MultiTypeMapping;
import com.jalnelin.sherlock.common.type.TextMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

import static com.jalnelin.sherlock.common.mapping.ChildMapping.FieldNames.DESCRIPTION;
import static com.jalnelin.sherlock.common.mapping.ChildMapping.FieldNames.EPISODE_NUMBER;
import static com.jalnelin.sherlock.common.mapping.ChildMapping.FieldNames.ID;
import static com.jalnelin.sherlock.common.mapping.ChildMapping.FieldNames.SERIES_NUMBER;
import static com.jalnelin.sherlock.common.mapping.ChildMapping.FieldNames.TITLE;
import static com.jalnelin.sherlock.common.mapping.ChildMapping.FieldNames.TITLE_AUTOCOMPLETE;
import static com.jalnelin.sherlock.common.mapping.ChildMapping.FieldNames.TITLE_COMPOUND;
import static com.jalnelin.sherlock.common.mapping.ChildMapping.FieldNames.TITLE_KEYWORD;
import static com.jalnelin.sherlock.common.mapping.ChildMapping.FieldNames.TITLE_NON_FOLDED;
import static com.jalnelin.sherlock.common.mapping.ChildMapping.FieldNames.TITLE_SHINGLE_COMPOUND;
import static com.jalnelin.sherlock.common.mapping.ChildMapping.FieldNames.TITLE_STEMMED;

public class ChildMapping implements ClassMapping {

    private final List<TypeMapping> mappings;

    private final KeywordMapping<Long> id = new KeywordMapping<>(ID);
    /**
     * Uses separate analyzers for indexing and for searching. Only this main title mapping takes
     * the extra boolean argument.
     */
    private final TextMapping title = new TextMapping(
            TITLE,
            Analyzer.MB_STANDARD_INDEX,
            Analyzer.MB_STANDARD_SEARCH,
            true);

    /**
     * Compound variant, with its own index and search analyzer pair. The shingle-compound and
     * autocomplete variants below follow the same pattern.
     */
    private final TextMapping titleCompound = new TextMapping(TITLE_COMPOUND,
            Analyzer.MB_COMPOUND_INDEX,
            Analyzer.MB_COMPOUND_SEARCH
    );

    private final TextMapping titleShingleCompound = new TextMapping(TITLE_SHINGLE_COMPOUND,
            Analyzer.MB_SHINGLE_COMPOUND_INDEX,
            Analyzer.MB_SHINGLE_COMPOUND_SEARCH
    );
    /**
     * The non-folded, keyword and stemmed variants each take a single analyzer, not an
     * index/search pair.
     */
    private final TextMapping titleNonFolded = new TextMapping(TITLE_NON_FOLDED,
            Analyzer.MB_NON_FOLDED
    );
    private final TextMapping titleAutocomplete = new TextMapping(TITLE_AUTOCOMPLETE,
            Analyzer.MB_TITLE_AUTOCOMPLETE_INDEX,
            Analyzer.MB_TITLE_AUTOCOMPLETE_SEARCH);
    private final TextMapping titleKeyword = new TextMapping(TITLE_KEYWORD,
            Analyzer.MB_KEYWORD);
    private final TextMapping titleStemmed = new TextMapping(TITLE_STEMMED,
            Analyzer.MB_STEMMING);
    /**
     * A plain text field with the stemming analyzer. It has no variants, unlike the title.
     */
    private final TextMapping description = new TextMapping(DESCRIPTION, Analyzer.MB_STEMMING);

    private final IntegerMapping episodeNumber = new IntegerMapping(EPISODE_NUMBER);
    private final IntegerMapping seriesNumber = new IntegerMapping(SERIES_NUMBER);

    /**
     * Only the main title appears as a top-level entry. Its six variants are present only inside
     * the MultiTypeMapping, in the order compound, shingle_compound, non_folded, autocomplete,
     * keyword, stemmed.
     */
    ChildMapping() {
        this.mappings = ImmutableList.<TypeMapping>builder()
                .add(id)
                .add(new MultiTypeMapping(
                        title,
                        ImmutableList.of(titleCompound, titleShingleCompound,
                                titleNonFolded, titleAutocomplete, titleKeyword, titleStemmed)))
                .add(description)
                .add(episodeNumber)
                .add(seriesNumber)
                .build();
    }

    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    public KeywordMapping<Long> getId() {
        return id;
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

    public TextMapping getDescription() {
        return description;
    }

    public IntegerMapping getEpisodeNumber() {
        return episodeNumber;
    }

    public IntegerMapping getSeriesNumber() {
        return seriesNumber;
    }

    /**
     * The title variant names carry no "title" prefix. They name the variants nested in the
     * title's MultiTypeMapping, while the others name top-level fields.
     */
    public static class FieldNames {
        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String TITLE_COMPOUND = "compound";
        public static final String TITLE_SHINGLE_COMPOUND = "shingle_compound";
        public static final String TITLE_NON_FOLDED = "non_folded";
        public static final String TITLE_AUTOCOMPLETE = "autocomplete";
        public static final String TITLE_KEYWORD = "keyword";
        public static final String TITLE_STEMMED = "stemmed";
        public static final String DESCRIPTION = "description";
        public static final String EPISODE_NUMBER = "episode_number";
        public static final String SERIES_NUMBER = "series_number";
    }
}
