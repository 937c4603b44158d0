/*
 * Checks the per-source naming and mapping rules of SherlockIndex, and that each index installs
 * every analyzer its text fields name. Mapping trees are walked with flatten, which expands
 * parents into their children recursively and multi-fields into their main mapping and
 * sub-mappings, so find and the analyzer check see every node as a SingleTypeMapping.
 */
package com.jalnelin.sherlock.common;

import com.google.common.collect.ImmutableSet;
import com.jalnelin.sherlock.common.analyzer.Analyzer;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.MultiTypeMapping;
import com.jalnelin.sherlock.common.type.ParentTypeMapping;
import com.jalnelin.sherlock.common.type.SingleTypeMapping;
import com.jalnelin.sherlock.common.type.TextMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import static com.jalnelin.sherlock.common.SherlockIndex.CONTENT;
import static com.jalnelin.sherlock.common.SherlockIndex.TOPICS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SherlockIndexTest {

    @Test
    void namesIndicesPerSource() {
        // Names are the index name plus a version suffix; the wildcard form appends * so it
        // matches every index starting with that name, per-source ones included.
        assertEquals("content_v1", CONTENT.getVersionedIndexName());
        assertEquals("topics_v1*", TOPICS.getVersionedWildcardIndexName());
        // Only a source with its own index gets the _source_ suffix; an unlisted source falls back
        // to the shared index. For a list, each source is resolved and duplicates collapse:
        // a.example and b.example both give content_v1, so the set holds two names.
        assertEquals("content_v1_source_imdb.com", CONTENT.getVersionedIndexNameForSource("imdb.com"));
        assertEquals("content_v1", CONTENT.getVersionedIndexNameForSource("unlisted.example"));
        assertEquals(ImmutableSet.of("content_v1", "content_v1_source_imdb.com"),
                CONTENT.getVersionedIndexNameForSources(List.of("a.example", "imdb.com", "b.example")));
    }

    @Test
    void givesOnlyASplitSourceAConstantSourceKey() {
        // In a split source's mapping, source.key is a constant_keyword fixed to that source's
        // name.
        KeywordMapping<?> key = (KeywordMapping<?>) find(CONTENT.getMappingForSource("imdb.com"), "source.key");
        assertEquals("constant_keyword", key.getType());
        assertTrue(key.isConstant());
        assertEquals("imdb.com", key.getConstantValue());

        // An unlisted source gets the very same shared mapping object, in which source.key is an
        // ordinary keyword with no constant value.
        assertSame(CONTENT.getMapping(), CONTENT.getMappingForSource("unlisted.example"));
        KeywordMapping<?> sharedKey = (KeywordMapping<?>) find(CONTENT.getMapping(), "source.key");
        assertEquals("keyword", sharedKey.getType());
        assertFalse(sharedKey.isConstant());
    }

    @Test
    void installsEveryAnalyzerItsMappingNames() {
        // For each index, collects the index and search analyzers of every text field, dropping
        // nulls, then requires at least one and that all are among the analyzers the index
        // installs.
        for (SherlockIndex index : SherlockIndex.values()) {
            Set<Analyzer> named = flatten(index.getMapping())
                    .filter(TextMapping.class::isInstance)
                    .map(TextMapping.class::cast)
                    .flatMap(text -> Stream.of(text.getIndexAnalyzer(), text.getSearchAnalyzer()))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toSet());
            assertFalse(named.isEmpty(), index.name());
            assertTrue(index.getAnalyzers().containsAll(named), index.name());
        }
    }

    private static SingleTypeMapping find(ParentTypeMapping root, String fullyQualifiedName) {
        // Returns the first match in walk order and throws NoSuchElementException when no mapping
        // has that fully qualified name.
        return flatten(root)
                .filter(mapping -> mapping.getFullyQualifiedName().equals(fullyQualifiedName))
                .findFirst()
                .orElseThrow();
    }

    private static Stream<SingleTypeMapping> flatten(TypeMapping mapping) {
        // A parent is emitted before its children; a multi-field contributes its main mapping and
        // sub-mappings, and the sub-mappings are not walked further.
        if (mapping instanceof ParentTypeMapping parent) {
            return Stream.concat(Stream.of(parent), parent.getChildren().stream().flatMap(SherlockIndexTest::flatten));
        }
        if (mapping instanceof MultiTypeMapping multi) {
            return Stream.concat(Stream.of(multi.getMapping()), multi.getSubMappings().stream());
        }
        // Any other mapping must already be a SingleTypeMapping, otherwise this cast throws
        // ClassCastException.
        return Stream.of((SingleTypeMapping) mapping);
    }
}
