/*
 * Describes a restriction record as typed field mappings: two keyword strings and an integer for
 * the minimum age. The constructor gathers the three field objects into an immutable list in a
 * fixed order. The getters hand out those same instances, so callers can refer to single fields.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.IntegerMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public class RestrictionMapping implements ClassMapping {
	
	public static class FieldNames {
		public static final String AUTHORITY = "authority";
		public static final String RATING = "rating";
		public static final String MINIMUM_AGE = "minimum_age";
	}
	
	private final List<TypeMapping> mappings;

	private final KeywordMapping<String> authority = new KeywordMapping<String>(FieldNames.AUTHORITY);
	private final KeywordMapping<String> rating = new KeywordMapping<String>(FieldNames.RATING);
	private final IntegerMapping minimumAge = new IntegerMapping(FieldNames.MINIMUM_AGE);

	RestrictionMapping() {
		mappings = ImmutableList.<TypeMapping>builder()
		    .add(authority)
		    .add(rating)
		    .add(minimumAge)
		    .build();
	}
	
	/**
	 * The returned list is a Guava ImmutableList, so callers cannot add to it or remove from it.
	 */
	@Override
	public List<TypeMapping> getMappings() {
		return mappings;
	}
	
	public KeywordMapping<String> getAuthority() {
		return authority;
	}

	public KeywordMapping<String> getRating() {
		return rating;
	}
	
	public IntegerMapping getMinimumAge() {
		return minimumAge;
	}
}
