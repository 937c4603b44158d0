/*
 * Maps a field holding Boolean values to the Elasticsearch "boolean" type.
 */
package com.jalnelin.sherlock.common.type;

public class BooleanMapping extends ChildTypeMapping<Boolean> {

  public BooleanMapping(String field) {
    super(field, "boolean");
  }
}
