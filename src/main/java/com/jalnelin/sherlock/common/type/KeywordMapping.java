/*
 * Maps a field to Elasticsearch "keyword", or to "constant_keyword" when built as a constant, and
 * keeps the fixed value alongside the mapping.
 */
package com.jalnelin.sherlock.common.type;

import javax.annotation.Nullable;

import lombok.Getter;

public class KeywordMapping<T> extends ChildTypeMapping<T> {

  @Getter
  private boolean isConstant = false;
  @Getter
  @Nullable
  private final T constantValue;

  /**
   * Plain keyword: constantValue stays null and isConstant stays false.
   */
  public KeywordMapping(String field) {
    super(field, "keyword");
    constantValue = null;
  }

  public KeywordMapping(String field, boolean isConstant, T constantValue) {
    // The type name follows isConstant, so new KeywordMapping(f, false, v) yields a plain
    // "keyword" mapping that still stores v.
    super(field, isConstant ? "constant_keyword" : "keyword");
    this.isConstant = isConstant;
    this.constantValue = constantValue;
  }

  public static <T> KeywordMapping<T> of(String field) {
    return new KeywordMapping<>(field);
  }
  public static <T> KeywordMapping<T> constant(String field, T value) {
    return new KeywordMapping<>(field, true, value);
  }
}
