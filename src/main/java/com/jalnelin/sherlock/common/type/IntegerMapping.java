/*
 * Numeric mapping of an Integer field to the Elasticsearch "integer" type.
 */
package com.jalnelin.sherlock.common.type;

public class IntegerMapping extends NumericTypeMapping<Integer> {

  public IntegerMapping(String field) {
    super(field, "integer");
  }
}
