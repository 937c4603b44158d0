/*
 * Declares the named text analyzers an index can be built with. Each constant holds its settings
 * body as a map: a tokenizer, an ordered char_filter list and an ordered filter list. It also
 * holds the custom Tokenizer, CharFilter and TokenFilter constants that the body names, so those
 * components can be defined alongside it. In every constant, each custom name in the body appears
 * in the matching dependency field, while built-in names such as "standard", "lowercase" or "stop"
 * do not. Keep both in step when editing. Several analyzers come as index/search pairs because
 * indexing and querying need different chains.
 */
package com.jalnelin.sherlock.common.analyzer;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public enum Analyzer {
    /**
     * MB_KEEP_ASTERISKS runs before tokenizing and rewrites each asterisk to the same string
     * MB_SYNONYM uses in its censored entries, so indexed text and synonym entries use the same
     * form.
     */
    MB_STANDARD_INDEX(
            "mb_standard_index",
            ImmutableMap.of(
                    "tokenizer", "standard",
                    "char_filter", ImmutableList.of(CharFilter.MB_CUSTOM_FOLDING.getName(), CharFilter.MB_KEEP_ASTERISKS.getName()),
                    "filter", ImmutableList.of("lowercase", "asciifolding")
            ),
            null,
            ImmutableSet.of(CharFilter.MB_CUSTOM_FOLDING, CharFilter.MB_KEEP_ASTERISKS),
            ImmutableSet.of()
    ),
    /**
     * Same chain as MB_STANDARD_INDEX with MB_SYNONYM added last. Synonyms therefore apply only to
     * queries, and they see tokens that are already lowercased and folded, which matches the
     * lowercase synonym entries.
     */
    MB_STANDARD_SEARCH(
            "mb_standard_search",
            ImmutableMap.of(
                    "tokenizer", "standard",
                    "char_filter", ImmutableList.of(CharFilter.MB_CUSTOM_FOLDING.getName(), CharFilter.MB_KEEP_ASTERISKS.getName()),
                    "filter", ImmutableList.of("lowercase", "asciifolding", TokenFilter.MB_SYNONYM.getName())
            ),
            null,
            ImmutableSet.of(CharFilter.MB_CUSTOM_FOLDING, CharFilter.MB_KEEP_ASTERISKS),
            ImmutableSet.of(TokenFilter.MB_SYNONYM)
    ),
    /**
     * Stopwords are removed before snowball stems. unique then drops repeats that stemming
     * creates, e.g. "runs running" stemming to "run" twice.
     */
    MB_STEMMING(
            "mb_stemming",
            ImmutableMap.of(
                    "tokenizer", "standard",
                    "char_filter", ImmutableList.of(CharFilter.MB_CUSTOM_FOLDING.getName()),
                    "filter", ImmutableList.of("lowercase", "asciifolding", "stop", "snowball", "unique")
            ),
            null,
            ImmutableSet.of(CharFilter.MB_CUSTOM_FOLDING),
            ImmutableSet.of()
    ),
    /**
     * The keyword tokenizer keeps the whole input as one token, so "Café Noir" becomes the single
     * term "cafe noir".
     */
    MB_KEYWORD(
            "mb_keyword",
            ImmutableMap.of(
                    "tokenizer", "keyword",
                    "char_filter", ImmutableList.of(CharFilter.MB_CUSTOM_FOLDING.getName()),
                    "filter", ImmutableList.of("lowercase", "asciifolding")
            ),
            null,
            ImmutableSet.of(CharFilter.MB_CUSTOM_FOLDING),
            ImmutableSet.of()
    ),
    /**
     * Trace for "spider-man": MB_COMPOUND emits "spider-man", then the word delimiter adds
     * "spider", "man" and the catenated "spiderman" while keeping the original. unique removes
     * repeats, and flatten_graph turns the delimiter's graph output into a flat stream for
     * indexing.
     */
    MB_COMPOUND_INDEX(
            "mb_compound_index",
            ImmutableMap.of(
                    "tokenizer", Tokenizer.MB_COMPOUND.getName(),
                    "char_filter", ImmutableList.of(CharFilter.MB_CUSTOM_FOLDING.getName()),
                    "filter", ImmutableList.of(
                            "lowercase",
                            "asciifolding",
                            "stop",
                            TokenFilter.MB_PRESERVE_ALL_WORD_DELIMITER_GRAPH.getName(),
                            "unique",
                            "flatten_graph")
            ),
            Tokenizer.MB_COMPOUND,
            ImmutableSet.of(CharFilter.MB_CUSTOM_FOLDING),
            ImmutableSet.of(TokenFilter.MB_PRESERVE_ALL_WORD_DELIMITER_GRAPH)
    ),
    /**
     * MB_TRIM_SYMBOLS strips leading and trailing symbols but keeps inner ones, so "(spider-man)!"
     * becomes "spider-man", and a lone letter still forms a token.
     */
    MB_COMPOUND_SEARCH(
            "mb_compound_search",
            ImmutableMap.of(
                    "tokenizer", Tokenizer.MB_TRIM_SYMBOLS.getName(),
                    "char_filter", ImmutableList.of(CharFilter.MB_CUSTOM_FOLDING.getName()),
                    "filter", ImmutableList.of("lowercase", "asciifolding", "stop")
            ),
            Tokenizer.MB_TRIM_SYMBOLS,
            ImmutableSet.of(CharFilter.MB_CUSTOM_FOLDING),
            ImmutableSet.of()
    ),
    /**
     * Words are paired and then joined, so "spider man" becomes the shingle "spider man" and then
     * "spiderman". Stopwords are removed before pairing, and a one-word title yields no tokens at
     * all.
     */
    MB_SHINGLE_COMPOUND_INDEX(
            "mb_shingle_compound_index",
            ImmutableMap.of(
                    "tokenizer", "standard",
                    "char_filter", ImmutableList.of(CharFilter.MB_CUSTOM_FOLDING.getName()),
                    "filter", ImmutableList.of(
                            "lowercase",
                            "asciifolding",
                            "stop",
                            TokenFilter.MB_WORD_PAIR_SHINGLE_ONLY.getName(),
                            TokenFilter.MB_WHITESPACE_JOINING.getName(),
                            "unique")
            ),
            null,
            ImmutableSet.of(CharFilter.MB_CUSTOM_FOLDING),
            ImmutableSet.of(TokenFilter.MB_WORD_PAIR_SHINGLE_ONLY, TokenFilter.MB_WHITESPACE_JOINING)
    ),
    /**
     * No shingling at query time, so the query "spiderman" meets the joined term built at index
     * time.
     */
    MB_SHINGLE_COMPOUND_SEARCH(
            "mb_shingle_compound_search",
            ImmutableMap.of(
                    "tokenizer", "standard",
                    "char_filter", ImmutableList.of(CharFilter.MB_CUSTOM_FOLDING.getName()),
                    "filter", ImmutableList.of("lowercase", "asciifolding", "stop")
            ),
            null,
            ImmutableSet.of(CharFilter.MB_CUSTOM_FOLDING),
            ImmutableSet.of()
    ),
    /**
     * No asciifolding, so accents survive. MB_NON_LATIN only emits runs containing a non-ASCII
     * character, so "café au lait" gives just "café".
     */
    MB_NON_FOLDED(
            "mb_non_folded",
            ImmutableMap.of(
                    "tokenizer", Tokenizer.MB_NON_LATIN.getName(),
                    "char_filter", ImmutableList.of(CharFilter.MB_CUSTOM_FOLDING.getName()),
                    "filter", ImmutableList.of("lowercase", "stop", "unique")
            ),
            Tokenizer.MB_NON_LATIN,
            ImmutableSet.of(CharFilter.MB_CUSTOM_FOLDING),
            ImmutableSet.of()
    ),
    /**
     * Registered as "mb_ngram_index", not by the constant's name. Edge n-grams of 2 to 10
     * characters turn "spiderman" into "sp", "spi" and so on up to "spiderman", and a 12-letter
     * word stops at its first 10 letters.
     */
    MB_TITLE_AUTOCOMPLETE_INDEX(
            "mb_ngram_index",
            ImmutableMap.of(
                    "tokenizer", "standard",
                    "char_filter", ImmutableList.of(CharFilter.MB_CUSTOM_FOLDING.getName()),
                    "filter", ImmutableList.of(
                            "lowercase",
                            "asciifolding",
                            TokenFilter.MB_NGRAM_AUTOCOMPLETE.getName())
            ),
            null,
            ImmutableSet.of(CharFilter.MB_CUSTOM_FOLDING),
            ImmutableSet.of(TokenFilter.MB_NGRAM_AUTOCOMPLETE)
    ),
    /**
     * Registered as "mb_ngram_search". Truncating query tokens to 10 characters lines them up with
     * the longest indexed gram, e.g. "spectacular" searches as "spectacula". A one-letter query
     * token matches nothing, since indexed grams start at 2.
     */
    MB_TITLE_AUTOCOMPLETE_SEARCH(
            "mb_ngram_search",
            ImmutableMap.of(
                    "tokenizer", "standard",
                    "char_filter", ImmutableList.of(CharFilter.MB_CUSTOM_FOLDING.getName()),
                    "filter", ImmutableList.of(
                            "lowercase",
                            "asciifolding",
                            TokenFilter.MB_TRUNCATE_AUTOCOMPLETE.getName())
            ),
            null,
            ImmutableSet.of(CharFilter.MB_CUSTOM_FOLDING),
            ImmutableSet.of(TokenFilter.MB_TRUNCATE_AUTOCOMPLETE)
    );

    private final String name;
    private final Map<String, Object> source;
    /**
     * Null whenever the body names a built-in tokenizer such as "standard" or "keyword".
     */
    @Nullable
    private final Tokenizer tokenizerDependency;
    private final Set<CharFilter> charFilterDependencies;
    private final Set<TokenFilter> tokenFilterDependencies;

    Analyzer(
            String name, Map<String, Object> source,
            @Nullable Tokenizer tokenizerDependency, Set<CharFilter> charFilterDependencies,
            Set<TokenFilter> tokenFilterDependencies
    ) {
        this.name = name;
        this.source = ImmutableMap.copyOf(source);
        this.tokenizerDependency = tokenizerDependency;
        this.charFilterDependencies = ImmutableSet.copyOf(charFilterDependencies);
        this.tokenFilterDependencies = ImmutableSet.copyOf(tokenFilterDependencies);
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getSource() {
        return source;
    }

    @Nullable
    public Tokenizer getTokenizerDependency() {
        return tokenizerDependency;
    }

    public Set<CharFilter> getCharFilterDependencies() {
        return charFilterDependencies;
    }

    public Set<TokenFilter> getTokenFilterDependencies() {
        return tokenFilterDependencies;
    }
}
