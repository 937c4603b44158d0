/*
 * Intermediate base between child and numeric mappings that only forwards the field and type name.
 */
package com.jalnelin.sherlock.common.type;

public abstract class RangeTypeMapping<T> extends ChildTypeMapping<T> {

  public RangeTypeMapping(String field, String type) {
    super(field, type);
  }

}
