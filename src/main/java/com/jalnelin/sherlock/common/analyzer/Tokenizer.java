/*
 * Custom pattern tokenizers. Each regex is matched against the text, and with group "0" every
 * whole match becomes a token while the text between matches is dropped. Analyzer constants name
 * them in their bodies and hold them as their tokenizer dependency.
 */
package com.jalnelin.sherlock.common.analyzer;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public enum Tokenizer {
    /**
     * Only joined pairs such as "spider-man" or "v1.2" become tokens; plain standalone words
     * produce none.
     */
    MB_COMPOUND(
            "mb_compound",
            ImmutableMap.of(
                    "type", "pattern",
                    "pattern", "\\w+[-.]\\w+",
                    "group", "0"
            )
    ),

    MB_TRIM_SYMBOLS(
            "mb_trim_symbols",
            ImmutableMap.of(
                    "type", "pattern",
                    "pattern", "\\w+[^\\s]*\\w+|\\w",
                    "group", "0"
            )
    ),

    /**
     * After the first run of non-ASCII characters, the token continues only through ASCII letters,
     * digits and further non-ASCII characters, so it ends at whitespace or ASCII punctuation.
     */
    MB_NON_LATIN(
            "mb_non_latin",
            ImmutableMap.of(
                    "type", "pattern",
                    "pattern", "[\\w\\d]*[^\\x00-\\x7f]+[^\\s\\x00-\\x2f\\x3a-\\x40\\x5b-\\x60\\x7b-\\x7f]*",
                    "group", "0"
            )
    );

    private final String name;
    private final Map<String, Object> source;

    Tokenizer(String name, Map<String, Object> source) {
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
