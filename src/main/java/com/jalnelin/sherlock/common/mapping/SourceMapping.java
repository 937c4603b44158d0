/*
 * Describes the two keyword fields of a source, its key and country, for embedding inside other
 * mappings. The optional source key given at construction configures only the key field; the
 * country field never depends on it.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

import javax.annotation.Nullable;

public class SourceMapping implements ClassMapping {

	public static class FieldNames {
		public static final String KEY = "key";
		public static final String COUNTRY = "country";
	}
	
	private final List<TypeMapping> mappings;
	
    private final KeywordMapping<String> key;
    private final KeywordMapping<String> country;
			
	SourceMapping() {
		this(null);
	}
	
	SourceMapping(@Nullable String sourceKey) {
		// The flag is true only for a non-empty key. For example, "abc" gives true with "abc",
		// while null or "" give false, and the raw value is passed on unchanged.
		this.key = new KeywordMapping<String>(FieldNames.KEY, !Strings.isNullOrEmpty(sourceKey), sourceKey);
		this.country = new KeywordMapping<String>(FieldNames.COUNTRY);
		
	    this.mappings = ImmutableList.<TypeMapping>builder()
		    .add(key)
			.add(country)
			.build();
	}
	
	@Override
	public List<TypeMapping> getMappings() {
		return mappings;
	}
	
	/**
	 * The unique identifier for the source
	 */
	public KeywordMapping<String> getKey() {
		return key;
	}
	
	public KeywordMapping<String> getCountry() {
		return country;
	}

}
