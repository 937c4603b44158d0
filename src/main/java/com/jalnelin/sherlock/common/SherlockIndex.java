/*
 * Each constant describes one search index: a base name and version that form its physical name, a
 * default mapping, a per-source mapping function, the source keys that get an index of their own,
 * and the analyzers it needs. Every per-source lookup hinges on splitIndexForSource. A listed
 * source resolves to its own name suffix and its own mapping. Any other source shares the
 * versioned base index and the default mapping. Mappings arrive as ClassMapping and are converted
 * to ParentTypeMapping in the constructor, so callers only ever see the latter.
 */
package com.jalnelin.sherlock.common;

import com.google.common.base.Function;
import com.google.common.base.Functions;
import com.google.common.collect.ImmutableSet;
import com.jalnelin.common.stream.MoreCollectors;
import com.jalnelin.sherlock.common.analyzer.Analyzer;
import com.jalnelin.sherlock.common.analyzer.Analyzers;
import com.jalnelin.sherlock.common.mapping.ClassMapping;
import com.jalnelin.sherlock.common.mapping.IndexMapping;
import com.jalnelin.sherlock.common.type.ParentTypeMapping;

import java.util.Collection;
import java.util.Set;

/**
 * Enumeration of indices known by Sherlock
 */
public enum SherlockIndex {
    /**
     * The version number is part of every name the methods below return, so CONTENT at version 1
     * yields "content_v1" and raising it to 2 yields "content_v2" everywhere.
     */
    CONTENT(
            "content",
            1,
            IndexMapping.getStandardContentMapping(),
            IndexMapping::getStandardContentMappingForSource,
            ImmutableSet.of("imdb.com", "pressassociation.com", "api.pressassociation.com", "unbox.amazon.co.uk",
                            "justwatch.com", "api.youview.tv", "barboverrides.jalnelin.com" , "barb-editor-overrides.jalnelin.com",
                            "nitro.bbc.co.uk", "cps.itv.com", "pmlsd.channel4.com", "api.c4int.com",
                            "datasubmission.channel5.com", "uktv.co.uk", "cdmf.barb.co.uk",
                            "cdmf.full.barb.co.uk", "txlogs.barb.co.uk", "census.barb.co.uk", "nle.barb.co.uk",
                            "v3.amazon.co.uk"),
            Analyzers.CONTENT_ANALYZERS
    ),
    MERGED_CONTENT_RADIO_TIMES(
            "merged_content_radio_times",
            2,
            IndexMapping.getRadioTimesMergedContentMapping(),
            source -> IndexMapping.getRadioTimesMergedContentMapping(),
            ImmutableSet.of(),
            Analyzers.CONTENT_ANALYZERS
    ),
    TOPICS(
            "topics",
            1,
            IndexMapping.getTopicMapping(),
            IndexMapping::getTopicMappingForSource,
            ImmutableSet.of(),
            Analyzers.TOPIC_ANALYZERS
    );

    private final String baseIndexName;
    private final int indexingVersion;
    private final ParentTypeMapping mapping;
    private final Function<String, ParentTypeMapping> sourceSpecificMappingFunction;
    /**
     * Keys are matched exactly as given; only these sources get a separate index name and a
     * source-specific mapping.
     */
    private final Set<String> splitIndexSources;
    private final Set<Analyzer> analyzers;


    SherlockIndex(
            String baseIndexName, int indexingVersion, ClassMapping mapping,
            Function<String, ClassMapping> sourceSpecificMappingFunction,
            Set<String> splitIndexSources, Set<Analyzer> analyzers
    ) {
        this.baseIndexName = baseIndexName;
        this.indexingVersion = indexingVersion;
        this.mapping = mapping.asParentTypeMapping();
        // compose applies the supplied function first and asParentTypeMapping second, on each
        // call, so nothing is cached here.
        this.sourceSpecificMappingFunction = Functions.compose(ClassMapping::asParentTypeMapping,
                                                               sourceSpecificMappingFunction);
        this.splitIndexSources = ImmutableSet.copyOf(splitIndexSources);
        this.analyzers = ImmutableSet.copyOf(analyzers);
    }

    public ParentTypeMapping getMapping() {
        return mapping;
    }

    public ParentTypeMapping getMappingForSource(String sourceKey){
        // Unlisted sources, including unknown keys, fall back to the shared default mapping
        // without calling the source function.
        if (splitIndexForSource(sourceKey)) {
            return sourceSpecificMappingFunction.apply(sourceKey);
        }
        return mapping;
    }

    public String getBaseIndexName() {
        return baseIndexName;
    }

    public String getVersionedIndexName() {
        return getBaseIndexName() + "_v" + indexingVersion;
    }

    public String getVersionedWildcardIndexName() {
        // The trailing asterisk, e.g. "content_v1*", covers the base index and every
        // "content_v1_source_..." index in one pattern.
        return getVersionedIndexName() + "*";
    }

    public String getVersionedIndexNameForSource(String sourceKey) {
        if (splitIndexForSource(sourceKey)) {
            // For CONTENT a split key k gives "content_v1_source_k", while any other key gives the
            // shared "content_v1".
            return getVersionedIndexName() + "_source_" + sourceKey;
        }
        return getVersionedIndexName();
    }

    public Set<String> getVersionedIndexNameForSources(Collection<String> sourceKeys){
        // Collecting into a set collapses duplicates, because all non-split keys map to the one
        // base name. Two unsplit keys plus one split key therefore give two names, and an empty
        // collection gives an empty set.
        return sourceKeys.stream()
                .map(this::getVersionedIndexNameForSource)
                .collect(MoreCollectors.toImmutableSet());
    }

    public boolean splitIndexForSource(String sourceKey) {
        return splitIndexSources.contains(sourceKey);
    }

    public Set<Analyzer> getAnalyzers() {
        return analyzers;
    }

}
