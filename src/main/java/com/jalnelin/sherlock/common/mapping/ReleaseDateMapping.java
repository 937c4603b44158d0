/*
 * Describes the three fields of a release-date record, a date and two keyword strings, as typed
 * mapping objects. Each field object is built once per instance and exposed through its own
 * getter. The same objects are also collected, in declaration order, into an immutable list that
 * getMappings returns.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.DateMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public class ReleaseDateMapping implements ClassMapping {
	
	public static class FieldNames {
		public static final String RELEASE_DATE = "release_date";
		public static final String COUNTRY = "country";
		public static final String TYPE = "type";
	}
	
	private final List<TypeMapping> mappings;

	private final DateMapping releaseDate = new DateMapping(FieldNames.RELEASE_DATE);
	private final KeywordMapping<String> country = new KeywordMapping<String>(FieldNames.COUNTRY);
	private final KeywordMapping<String> type = new KeywordMapping<String>(FieldNames.TYPE);
	
	/**
	 * Package-private, so only classes in this package create instances. Field initializers have
	 * already run by this point, so the list holds the built objects rather than nulls.
	 */
	ReleaseDateMapping() {
		mappings = ImmutableList.<TypeMapping>builder()
		    .add(releaseDate)
		    .add(country)
		    .add(type)
		    .build();
	}
	
	@Override
	public List<TypeMapping> getMappings() {
		return mappings;
	}
	
	public DateMapping getReleaseDate() {
		return releaseDate;
	}

	public KeywordMapping<String> getCountry() {
		return country;
	}
	
	public KeywordMapping<String> getType() {
		return type;
	}
}
