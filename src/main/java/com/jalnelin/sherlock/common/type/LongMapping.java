/*
 * Numeric mapping of a Long field to the Elasticsearch "long" type.
 */
package com.jalnelin.sherlock.common.type;

public class LongMapping extends NumericTypeMapping<Long> {

  public LongMapping(String field) {
    super(field, "long");
  }
}
