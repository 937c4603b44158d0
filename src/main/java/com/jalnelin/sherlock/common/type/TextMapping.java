/*
 * Maps a String field to Elasticsearch "text", holding optional index and search analyzers and a
 * phrase-indexing flag.
 */
package com.jalnelin.sherlock.common.type;

import com.jalnelin.sherlock.common.analyzer.Analyzer;

import javax.annotation.Nullable;

import lombok.Getter;

public class TextMapping extends ChildTypeMapping<String> {

  @Getter
  @Nullable
  private final Analyzer indexAnalyzer;
  @Getter
  @Nullable
  private final Analyzer searchAnalyzer;
  @Getter
  private final boolean indexPhrases;

  /**
   * Every constructor ends in the four-argument one, with indexPhrases false unless it is passed;
   * null analyzers mean none is set.
   */
  public TextMapping(String field) {
    this(field, null, null, false);
  }
  /**
   * A single analyzer is used for both indexing and searching.
   */
  public TextMapping(String field, @Nullable Analyzer analyzer) {
    this(field, analyzer, analyzer, false);
  }

  public TextMapping(String field, @Nullable Analyzer indexAnalyzer,
      @Nullable Analyzer searchAnalyzer) {
    this(field, indexAnalyzer, searchAnalyzer, false);
  }

  public TextMapping(String field, @Nullable Analyzer indexAnalyzer,
      @Nullable Analyzer searchAnalyzer, boolean indexPhrases) {
    super(field, "text");
    this.indexAnalyzer = indexAnalyzer;
    this.searchAnalyzer = searchAnalyzer;
    this.indexPhrases = indexPhrases;
  }

}
