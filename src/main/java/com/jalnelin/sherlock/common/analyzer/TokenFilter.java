/*
 * Custom token filters referenced by the Analyzer constants, each with the name used in analyzers'
 * filter lists and the settings body defining it. Some work as index/search counterparts and must
 * stay consistent. MB_NGRAM_AUTOCOMPLETE's max_gram and MB_TRUNCATE_AUTOCOMPLETE's length are both
 * 10, and changing one without the other breaks matching of long words.
 */
package com.jalnelin.sherlock.common.analyzer;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public enum TokenFilter {
    /**
     * Only MB_STANDARD_SEARCH applies this, so it affects queries alone. Each string is one group
     * of equivalent terms, e.g. "vs" and "versus" match each other, and multi-word forms like "can
     * not" are allowed because the type is a graph filter.
     */
    MB_SYNONYM(
            "mb_synonym",
            ImmutableMap.of(
                    "type", "synonym_graph",
                    "lenient", true,
                    "synonyms", ImmutableList.of(
                            "i, 1", // Roman numerals to arabic
                            "ii, 2",
                            "iii, 3",
                            "iv, 4",
                            "v, 5",
                            "vi, 6",
                            "vii, 7",
                            "viii, 8",
                            "ix, 9",
                            "x, 10",
                            "\u2665, heart, love",
                            "f\u1305C\u1305C\u1305C, f\u1305C\u1305Ck, f\u1305Cck, fuck", // censored profanity
                            "f\u1305C\u1305C\u1305Cing, f\u1305C\u1305Cking, f\u1305Ccking, fucking",
                            "f\u1305C\u1305C\u1305Ced, f\u1305C\u1305Cked, f\u1305Ccked, fucked",
                            "d\u1305C\u1305C\u1305C, d\u1305C\u1305Ck, d\u1305Cck, dick",
                            "s\u1305C\u1305C\u1305C, s\u1305C\u1305Ct, s\u1305Cit, shit",
                            "j\u1305C\u1305C\u1305C, j\u1305C\u1305Ck, j\u1305Crk,jerk",
                            "b\u1305C\u1305C\u1305C\u1305C, b\u1305Ctch, bitch",
                            "a\u1305C\u1305C, ass",
                            "a\u1305C\u1305Chole, asshole, a-hole",
                            "m*a*s*h, mash",
                            "h*a*s*h, hash",
                            "isn't, is not, isnt, ain't, aint", // contractions
                            "can't, can not, cannot",
                            "won't, will not, wont",
                            "don't, do not, dont",
                            "doesn't, does not, doesnt",
                            "wouldn't, would not, wouldnt",
                            "shouldn't, should not, shouldnt",
                            "couldn't, could not, couldnt",
                            "mustn't, must not, mustnt",
                            "and, &, +, 'n', n",
                            "vs, versus"
                    )
            )
    ),

    /**
     * preserve_original plus catenate_all gives "spider-man", "spider", "man" and "spiderman".
     * With case and numeric splitting off, "WordPlay" and "r2d2" stay whole, and a trailing
     * possessive 's is stripped.
     */
    MB_PRESERVE_ALL_WORD_DELIMITER_GRAPH(
            "mb_preserve_all_word_delimiter_graph",
            ImmutableMap.<String, Object>builder()
                    .put("type", "word_delimiter_graph")
                    .put("catenate_all", true)
                    .put("preserve_original", true)
                    .put("split_on_case_change", false)
                    .put("split_on_numerics", false)
                    .put("stem_english_possessive", true)
                    .build()
    ),

    /**
     * Min and max of 2 with unigrams off means only adjacent word pairs are emitted, never single
     * words.
     */
    MB_WORD_PAIR_SHINGLE_ONLY(
            "mb_word_pair_shingle_only",
            ImmutableMap.of(
                    "type", "shingle",
                    "min_shingle_size", 2,
                    "max_shingle_size", 2,
                    "output_unigrams", false
            )
    ),

    /**
     * Joins the two words of each shingle, so "spider man" becomes "spiderman"; tokens without
     * inner whitespace pass through unchanged.
     */
    MB_WHITESPACE_JOINING(
            "mb_whitespace_joining",
            ImmutableMap.of(
                    "type", "pattern_replace",
                    "pattern", "(\\w+)\\s+(\\w+)",
                    "replacement", "$1$2"
            )
    ),

    /**
     * Grams grow from the start of each token, from 2 up to 10 characters.
     */
    MB_NGRAM_AUTOCOMPLETE(
            "mb_ngram_autocomplete",
            ImmutableMap.of(
                    "type", "edge_ngram",
                    "min_gram", 2,
                    "max_gram", 10,
                    "token_chars", ImmutableList.of("letter", "symbol", "digit")
            )
    ),

    MB_TRUNCATE_AUTOCOMPLETE(
            "mb_truncate_autocomplete_filter",
            ImmutableMap.of(
                    "type", "truncate",
                    "length", 10
            )
    );

    private final String name;
    private final Map<String, Object> source;

    TokenFilter(String name, Map<String, Object> source) {
        this.name = name;
        this.source = ImmutableMap.copyOf(source);
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getSource() {
        return source;
    }

}
