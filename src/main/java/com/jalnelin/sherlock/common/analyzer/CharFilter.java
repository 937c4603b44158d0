/*
 * Custom mapping char filters that rewrite characters before tokenizing. Each constant holds the
 * name analyzers reference and its settings body, and Analyzer constants list the ones they use as
 * dependencies.
 */
package com.jalnelin.sherlock.common.analyzer;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public enum CharFilter {
    /**
     * Every analyzer uses this filter. Each entry folds a character onto one of four targets: an
     * apostrophe, a space, a square bracket or a full stop. Variously typed punctuation in titles
     * therefore compares equal; a double quote or a backtick, for example, becomes an apostrophe.
     */
    MB_CUSTOM_FOLDING(
            "mb_custom_folding",
            ImmutableMap.of(
                    "type", "mapping",
                    "mappings", ImmutableList.of(
                            "\u0091=>\'",
                            "\u0092=>\'",
                            "\"=>\'",
                            "`=>\'",
                            "\u2018=>\'",
                            "\u2019=>\'",
                            "\u201b=>\'",
                            "\u201a=>\'",
                            "\u201c=>\'",
                            "\u201d=>\'",
                            "\u201e=>\'",
                            "\u201f=>\'",
                            "\u275b=>\'",
                            "\u275c=>\'",
                            "\u275d=>\'",
                            "\u275e=>\'",
                            "\u301d=>\'",
                            "\u301e=>\'",
                            "\u301f=>\'",
                            "\u200b=> ",
                            "\u202f=> ",
                            "\u00a0=> ",
                            "\u3010=>[",
                            "\u3011=>]",
                            "\u2026=>.",
                            "\u22ef=>.")
            )
    ),

    /**
     * Only the two MB_STANDARD analyzers use this. Its replacement is the same string MB_SYNONYM
     * writes in place of asterisks, so censored text in input and in synonym entries takes one
     * form.
     */
    MB_KEEP_ASTERISKS(
            "mb_keep_asterisks",
            ImmutableMap.of(
                    "type", "mapping",
                    "mappings", ImmutableList.of(
                            "*=>\u1305C"
                    )
            )
    );

    private final String name;
    private final Map<String, Object> source;

    CharFilter(String name, Map<String, Object> source) {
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
