/*
 * Describes a series record as typed field mappings: a Long-typed keyword id, a title analysed in
 * seven ways, a stemmed description and an integer series number. The title and its six variants
 * enter the mapping list as one MultiTypeMapping. As a result, the list has four top-level entries
 * even though ten field objects exist, and each title variant keeps its own getter.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.analyzer.Analyzer;
import com.jalnelin.sherlock.common.type.IntegerMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.MultiTypeMapping;
import com.jalnelin.sherlock.common.type.TextMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public class SeriesMapping implements ClassMapping {
	
	public static class FieldNames {
		public static final String ID = "id";

		public static final String TITLE = "title";
		/**
		 * The names from here to TITLE_STEMMED are used only for the sub-field objects placed
		 * inside the title MultiTypeMapping, never as top-level entries.
		 */
		public static final String TITLE_COMPOUND = "compound";
		public static final String TITLE_SHINGLE_COMPOUND = "shingle_compound";
		public static final String TITLE_NON_FOLDED = "non_folded";
		public static final String TITLE_AUTOCOMPLETE = "autocomplete";
		public static final String TITLE_KEYWORD = "keyword";
		public static final String TITLE_STEMMED = "stemmed"; 

		public static final String DESCRIPTION = "description";
		
		public static final String SERIES_NUMBER = "series_number";
	}
	
	private final List<TypeMapping> mappings;

	/**
	 * Typed Long, while the other keyword fields in these mappings are String.
	 */
	private final KeywordMapping<Long> id = new KeywordMapping<Long>(FieldNames.ID);
	/**
	 * Only title passes a fourth argument, true. The variants below pass either one analyzer or an
	 * index/search analyzer pair.
	 */
	private final TextMapping title = new TextMapping(FieldNames.TITLE, Analyzer.MB_STANDARD_INDEX, Analyzer.MB_STANDARD_SEARCH, true);
	private final TextMapping titleCompound = new TextMapping(FieldNames.TITLE_COMPOUND, Analyzer.MB_COMPOUND_INDEX, Analyzer.MB_COMPOUND_SEARCH);
	private final TextMapping titleShingleCompound = new TextMapping(FieldNames.TITLE_SHINGLE_COMPOUND, Analyzer.MB_SHINGLE_COMPOUND_INDEX, Analyzer.MB_SHINGLE_COMPOUND_SEARCH);
	private final TextMapping titleNonFolded = new TextMapping(FieldNames.TITLE_NON_FOLDED, Analyzer.MB_NON_FOLDED);
	private final TextMapping titleAutocomplete = new TextMapping(FieldNames.TITLE_AUTOCOMPLETE, Analyzer.MB_TITLE_AUTOCOMPLETE_INDEX, Analyzer.MB_TITLE_AUTOCOMPLETE_SEARCH);
	private final TextMapping titleKeyword = new TextMapping(FieldNames.TITLE_KEYWORD, Analyzer.MB_KEYWORD);
	private final TextMapping titleStemmed = new TextMapping(FieldNames.TITLE_STEMMED, Analyzer.MB_STEMMING);
	
	private final TextMapping description = new TextMapping(FieldNames.DESCRIPTION, Analyzer.MB_STEMMING);
	private final IntegerMapping seriesNumber = new IntegerMapping(FieldNames.SERIES_NUMBER);
	
	SeriesMapping() {
	    // The order of the six variants in ImmutableList.of is the order they are handed to
	    // MultiTypeMapping. The builder then freezes the four entries as id, title group,
	    // description and series number.
	    mappings = ImmutableList.<TypeMapping>builder()
	        .add(id)
	        .add(new MultiTypeMapping(title, ImmutableList.of(titleCompound, titleShingleCompound, titleNonFolded, titleAutocomplete, titleKeyword, titleStemmed)))
	        .add(description)
            .add(seriesNumber)
	        .build();
	}
	
	@Override
	public List<TypeMapping> getMappings() {
		return mappings;
	}
	
	public KeywordMapping<Long> getId() {
	    return id;
	}

	public TextMapping getTitle() {
		return title;
	}
	
	public TextMapping getTitleCompound() {
		return titleCompound;
	}
	
	public TextMapping getTitleShingleCompound() {
		return titleShingleCompound;
	}
	
	public TextMapping getTitleNonFolded() {
		return titleNonFolded;
	}
	
	public TextMapping getTitleAutocomplete() {
		return titleAutocomplete;
	}
	
	public TextMapping getTitleKeyword() {
		return titleKeyword;
	}
	
	public TextMapping getTitleStemmed() {
		return titleStemmed;
	}
	
	public TextMapping getDescription() {
		return description;
	}

    public IntegerMapping getSeriesNumber() {
        return seriesNumber;
    }
}
