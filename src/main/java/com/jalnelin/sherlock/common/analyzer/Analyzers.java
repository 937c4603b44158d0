/*
 * Groups the Analyzer constants into the sets an index declares it needs. CONTENT_ANALYZERS lists
 * every constant, and TOPIC_ANALYZERS only the standard index/search pair.
 */
package com.jalnelin.sherlock.common.analyzer;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public class Analyzers {

    public static final Set<Analyzer> CONTENT_ANALYZERS = ImmutableSet.of(
            Analyzer.MB_STANDARD_INDEX,
            Analyzer.MB_STANDARD_SEARCH,
            Analyzer.MB_STEMMING,
            Analyzer.MB_KEYWORD,
            Analyzer.MB_COMPOUND_INDEX,
            Analyzer.MB_COMPOUND_SEARCH,
            Analyzer.MB_SHINGLE_COMPOUND_INDEX,
            Analyzer.MB_SHINGLE_COMPOUND_SEARCH,
            Analyzer.MB_NON_FOLDED,
            Analyzer.MB_TITLE_AUTOCOMPLETE_INDEX,
            Analyzer.MB_TITLE_AUTOCOMPLETE_SEARCH
    );

    public static final Set<Analyzer> TOPIC_ANALYZERS = ImmutableSet.of(
            Analyzer.MB_STANDARD_INDEX,
            Analyzer.MB_STANDARD_SEARCH
    );

    /**
     * Throwing here also stops instantiation through reflection.
     */
    private Analyzers() {
        throw new UnsupportedOperationException("Util class cannot instantiate");
    }

}
