/*
 * Describes a review record as typed field mappings: stemmed free text, an author held as analysed
 * text plus an exact keyword, several keyword strings, a timestamp and a source object. The
 * source's own field list comes from a SourceMapping and is wrapped in an ObjectMapping under the
 * "source" name. The constructor assembles eight top-level entries into an immutable list. Getters
 * expose each field object, including the exact-author sub-field, which appears only inside a
 * grouped entry.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.analyzer.Analyzer;
import com.jalnelin.sherlock.common.type.InstantMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.MultiTypeMapping;
import com.jalnelin.sherlock.common.type.ObjectMapping;
import com.jalnelin.sherlock.common.type.TextMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public class ReviewMapping implements ClassMapping {
	
    public static class FieldNames {
		public static final String LANGUAGE = "language";
		public static final String REVIEW = "review";
		public static final String AUTHOR = "author";
		/**
		 * A plain "exact" rather than a prefixed name; it is placed only inside the
		 * MultiTypeMapping built around author, never as a top-level entry.
		 */
		public static final String AUTHOR_EXACT = "exact";
		public static final String AUTHOR_INITIALS = "author_initials";
		public static final String RATING = "rating";
		public static final String DATE = "date";
		public static final String REVIEW_TYPE = "review_type";
		public static final String SOURCE = "source";
    }

    private final List<TypeMapping> mappings;

	private final KeywordMapping<String> language = new KeywordMapping<String>(FieldNames.LANGUAGE);
	private final TextMapping review = new TextMapping(FieldNames.REVIEW, Analyzer.MB_STEMMING);

	/**
	 * Uses separate index-time and search-time analyzers, unlike review, which passes a single
	 * analyzer.
	 */
	private final TextMapping author = new TextMapping(FieldNames.AUTHOR, Analyzer.MB_STANDARD_INDEX, Analyzer.MB_STANDARD_SEARCH);
    private final KeywordMapping<String> authorExact = new KeywordMapping<String>(FieldNames.AUTHOR_EXACT);
	private final KeywordMapping<String> authorInitials = new KeywordMapping<String>(FieldNames.AUTHOR_INITIALS);
  	private final KeywordMapping<String> rating = new KeywordMapping<String>(FieldNames.RATING);
	private final InstantMapping date = new InstantMapping(FieldNames.DATE);
	private final KeywordMapping<String> reviewType = new KeywordMapping<String>(FieldNames.REVIEW_TYPE);
	
	/**
	 * Must stay declared before sourceMapping. Field initializers run in order, and sourceMapping
	 * reads source.getMappings(), which would hit a null source if the two were swapped.
	 */
	private final SourceMapping source = new SourceMapping();
	private final ObjectMapping sourceMapping = new ObjectMapping(FieldNames.SOURCE, source.getMappings());
	
	/**
	 * Field initializers have run before this body, so getSourceMapping() returns the already
	 * built ObjectMapping.
	 */
	ReviewMapping() {
		mappings = ImmutableList.<TypeMapping>builder()
		    .add(language)
		    .add(review)
		    .add(new MultiTypeMapping(author, ImmutableList.of(authorExact)))
			.add(authorInitials)
			.add(rating)
			.add(date)
			.add(reviewType)
			.add(getSourceMapping())
		    .build();
	}
	
	@Override
	public List<TypeMapping> getMappings() {
		return mappings;
	}
	
	public KeywordMapping<String> getLanguage() {
		return language;
	}

	public TextMapping getReview() {
		return review;
	}
	
	public TextMapping getAuthor() {
		return author;
	}
	
	public KeywordMapping<String> getAuthorExact() {
		return authorExact;
	}

	public KeywordMapping<String> getAuthorInitials() {
		return authorInitials;
	}
	
	public KeywordMapping<String> getRating() {
		return rating;
	}
	
	public InstantMapping getDate() {
		return date;
	}
	
	public KeywordMapping<String> getReviewType() {
		return reviewType;
	}
	
	public SourceMapping getSource() {
		return source;
	}
	
	public ObjectMapping getSourceMapping() {
		return sourceMapping;
	}
}
