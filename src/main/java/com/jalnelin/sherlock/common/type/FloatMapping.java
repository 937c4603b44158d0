/*
 * Numeric mapping of a Float field to the Elasticsearch "float" type.
 */
package com.jalnelin.sherlock.common.type;

public class FloatMapping extends NumericTypeMapping<Float> {

  public FloatMapping(String field) {
    super(field, "float");
  }
}
