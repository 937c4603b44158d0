/*
 * Maps an Instant field to "date", the same type name DateMapping uses.
 */
package com.jalnelin.sherlock.common.type;

import java.time.Instant;

public class InstantMapping extends RangeTypeMapping<Instant> {

  public InstantMapping(String field) {
    super(field, "date");
  }
}
