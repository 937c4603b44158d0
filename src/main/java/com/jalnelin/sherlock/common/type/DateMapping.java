/*
 * Maps a LocalDate field to the Elasticsearch "date" type, as a range mapping.
 */
package com.jalnelin.sherlock.common.type;

import java.time.LocalDate;

public class DateMapping extends RangeTypeMapping<LocalDate> {

  public DateMapping(String field) {
    super(field, "date");
  }

}
