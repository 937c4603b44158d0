package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.BooleanMapping;
import com.jalnelin.sherlock.common.type.FloatMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

/**
 * Fields of a tag: its topic id, whether it was supervised, its weighting and its relationship.
 */
public class TagMapping implements ClassMapping {

	public static class FieldNames {
		public static final String ID = "id";

		public static final String SUPERVISED = "supervised";
		public static final String WEIGHTING = "weighting";
		public static final String RELATIONSHIP = "relationship";
	}

	private final List<TypeMapping> mappings;

	private final KeywordMapping<Long> id = new KeywordMapping<Long>(FieldNames.ID);
	private final BooleanMapping supervised = new BooleanMapping(FieldNames.SUPERVISED);
	/**
	 * Weighting is a float, unlike the other fields, which are keywords or a boolean.
	 */
	private final FloatMapping weighting = new FloatMapping(FieldNames.WEIGHTING);
	private final KeywordMapping<String> relationship = new KeywordMapping<String>(FieldNames.RELATIONSHIP);

	/**
	 * getMappings returns this list as built here, in the order id, supervised, weighting,
	 * relationship.
	 */
	TagMapping() {
		mappings = ImmutableList.<TypeMapping>builder()
			.add(id)
			.add(supervised)
			.add(weighting)
			.add(relationship)
			.build();
	}

	@Override
	public List<TypeMapping> getMappings() {
		return mappings;
	}

	/**
	 * The topic identifier for this object.
	 */
	public KeywordMapping<Long> getId() {
		return id;
	}
	
	/**
	 * true if this derives from human curation, false if it derives from
	 * algorithmic input.
	 */
	public BooleanMapping getSupervised() {
		return supervised;
	}
	
	/**
	 * The confidence in the accuracy of this data.
	 */
	public FloatMapping getWeighting() {
		return weighting;
	}
	
	/**
	 * The relation of this object to the container.
	 */
	public KeywordMapping<String> getRelationship() {
		return relationship;
	}
}
