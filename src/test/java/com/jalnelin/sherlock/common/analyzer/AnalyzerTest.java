/*
 * Checks that each Analyzer declares as dependencies every custom tokenizer, char filter and token
 * filter its settings source names. Built-in component names are dropped by keeping only names
 * that belong to the Tokenizer, CharFilter or TokenFilter enums.
 */
package com.jalnelin.sherlock.common.analyzer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class AnalyzerTest {

    @Test
    void declaresEveryCustomComponentItsSourceNames() {
        Set<String> customNames = Stream.of(
                Stream.of(Tokenizer.values()).map(Tokenizer::getName),
                Stream.of(CharFilter.values()).map(CharFilter::getName),
                Stream.of(TokenFilter.values()).map(TokenFilter::getName)
        ).flatMap(names -> names).collect(Collectors.toSet());

        for (Analyzer analyzer : Analyzer.values()) {
            Set<String> named = new HashSet<>();
            // The source must hold both char_filter and filter lists, since addAll on a missing
            // list throws NullPointerException; a missing tokenizer adds null, which retainAll
            // then removes.
            named.add((String) analyzer.getSource().get("tokenizer"));
            named.addAll((List<String>) analyzer.getSource().get("char_filter"));
            named.addAll((List<String>) analyzer.getSource().get("filter"));
            named.retainAll(customNames);

            Set<String> declared = new HashSet<>();
            // A null tokenizer dependency is accepted and simply declares nothing.
            if (analyzer.getTokenizerDependency() != null) {
                declared.add(analyzer.getTokenizerDependency().getName());
            }
            analyzer.getCharFilterDependencies().forEach(filter -> declared.add(filter.getName()));
            analyzer.getTokenFilterDependencies().forEach(filter -> declared.add(filter.getName()));

            assertTrue(declared.containsAll(named), analyzer.name() + " names " + named + " but declares " + declared);
        }
    }
}
