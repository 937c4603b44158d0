/*
 * Numeric mapping of a Double field to the Elasticsearch "double" type.
 */
package com.jalnelin.sherlock.common.type;

public class DoubleMapping extends NumericTypeMapping<Double> {

  public DoubleMapping(String field) {
    super(field, "double");
  }
}
