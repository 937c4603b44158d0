/*
 * Describes a topic record as typed field mappings: a long id, a nested list of aliases, a source
 * object, a keyword topic type and a last-updated timestamp. Title and description are each held
 * as analysed text with an exact keyword twin. Alias and source fields come from their own mapping
 * classes and are wrapped under their field names, aliases as a NestedMapping and source as an
 * ObjectMapping. The constructor builds seven top-level entries in a fixed order into the
 * immutable list that getMappings returns, and getters expose each field object.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.analyzer.Analyzer;
import com.jalnelin.sherlock.common.type.InstantMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.LongMapping;
import com.jalnelin.sherlock.common.type.MultiTypeMapping;
import com.jalnelin.sherlock.common.type.NestedMapping;
import com.jalnelin.sherlock.common.type.ObjectMapping;
import com.jalnelin.sherlock.common.type.TextMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

import javax.annotation.Nullable;

public class TopicMapping implements ClassMapping {
	
	public static class FieldNames {
		public static final String ID = "id";
		
		public static final String ALIASES = "aliases";

		public static final String TITLE = "title";
		/**
		 * TITLE_EXACT and DESCRIPTION_EXACT share the name "exact". Each is placed only inside its
		 * own MultiTypeMapping, never in the top-level list.
		 */
		public static final String TITLE_EXACT = "exact";
		
		public static final String DESCRIPTION = "description";
		public static final String DESCRIPTION_EXACT = "exact";
		
		public static final String SOURCE = "source";
		
		public static final String TOPIC_TYPE = "topic_type";
		
		public static final String LAST_UPDATED = "last_updated";
	}
	
	private final LongMapping id = new LongMapping(FieldNames.ID);

	private final AliasMapping aliases = new AliasMapping();
	/**
	 * Reads aliases.getMappings(), so aliases must stay declared above this line, or it would be
	 * null here.
	 */
	private final NestedMapping aliasesMapping  = new NestedMapping(FieldNames.ALIASES, aliases.getMappings());
	
	private final TextMapping title = new TextMapping(FieldNames.TITLE, Analyzer.MB_STANDARD_INDEX, Analyzer.MB_STANDARD_SEARCH);
	private final KeywordMapping<String> titleExact = new KeywordMapping<String>(FieldNames.TITLE_EXACT); 
	
	private final TextMapping description = new TextMapping(FieldNames.DESCRIPTION, Analyzer.MB_STANDARD_INDEX, Analyzer.MB_STANDARD_SEARCH);
	private final KeywordMapping<String> descriptionExact = new KeywordMapping<String>(FieldNames.DESCRIPTION_EXACT); 

    private final SourceMapping source;
	private final ObjectMapping sourceMapping;
	
	private final KeywordMapping<String> topicType;
	private final InstantMapping lastUpdated;
	
	private final List<TypeMapping> mappings;
	
	TopicMapping() {
	    this(null);
	}
	
	/**
	 * Passing null, as the no-argument constructor does, leaves the source key unset. source is
	 * built before sourceMapping because the latter reads its field list.
	 */
	TopicMapping(@Nullable String sourceKey) {
        this.source = new SourceMapping(sourceKey);
        this.sourceMapping = new ObjectMapping(FieldNames.SOURCE, source.getMappings());
		
		this.topicType = new KeywordMapping<String>(FieldNames.TOPIC_TYPE);
		this.lastUpdated = new InstantMapping(FieldNames.LAST_UPDATED);

		// Every field used below is assigned by now: those with initializers before this body
		// runs, the rest just above. Guava's builder rejects a null element with a
		// NullPointerException.
		this.mappings = ImmutableList.<TypeMapping>builder()
		    .add(id)
		    .add(aliasesMapping)
	        .add(new MultiTypeMapping(title, ImmutableList.of(titleExact)))
	        .add(new MultiTypeMapping(description, ImmutableList.of(descriptionExact)))
	        .add(sourceMapping)
	        .add(topicType)
	        .add(lastUpdated)
		    .build();
	}
	
	/**
	 * The topic identifier for this object.
	 */
	public LongMapping getId() {
		return id;
	}
	
	public AliasMapping getAliases() {
		return aliases;
	}
	
	public NestedMapping getAliasesMapping() {
		return aliasesMapping;
	}
	
	public TextMapping getTitle() {
		return title;
	}
	
	public KeywordMapping<String> getTitleExact() {
		return titleExact;
	}
	
	public TextMapping getDescription() {
		return description;
	}
	
	public KeywordMapping<String> getDescriptionExact() {
		return descriptionExact;
	}
	
	public SourceMapping getSource() {
		return source;
	}
	
	public ObjectMapping getSourceMapping() {
		return sourceMapping;
	}
	
	public KeywordMapping<String> getTopicType() {
		return topicType;
	}
	
	public InstantMapping getLastUpdated() {
		return lastUpdated;
	}
	
	@Override
	public List<TypeMapping> getMappings() {
		return mappings;
	}
}
