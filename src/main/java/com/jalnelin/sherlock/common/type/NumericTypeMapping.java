/*
 * Base for numeric mappings; it only forwards the field and type name.
 */
package com.jalnelin.sherlock.common.type;

public abstract class NumericTypeMapping<T> extends RangeTypeMapping<T> {

  public NumericTypeMapping(String field, String type) {
    super(field, type);
  }
}
