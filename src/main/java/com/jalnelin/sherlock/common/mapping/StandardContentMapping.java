/*
 * Extends the content mapping with a Long-typed canonical id and a source object. The source's
 * fields come from a SourceMapping built with an optional source key. addMappings lets the parent
 * add its entries first and then appends these two, so they follow the inherited fields.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.ObjectMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import javax.annotation.Nullable;

public class StandardContentMapping extends ContentMapping {

	public static class FieldNames {
		public static final String CANONICAL_ID = "canonical_id";
		public static final String SOURCE = "source";
	}

    private final KeywordMapping<Long> canonicalId = new KeywordMapping<Long>(FieldNames.CANONICAL_ID);
    
    private final SourceMapping source;
    private final ObjectMapping sourceMapping;
    
	StandardContentMapping() {
	    this(null);
	}
	
	StandardContentMapping(@Nullable String sourceKey) {
		// source must be assigned before sourceMapping, because the next line reads its field
		// list.
		this.source = new SourceMapping(sourceKey);
		this.sourceMapping = new ObjectMapping(FieldNames.SOURCE, source.getMappings());
	}
	
	@Override
    protected void addMappings(ImmutableList.Builder<TypeMapping> mappings) {
        // Calling super first keeps the inherited entries ahead of canonicalId and sourceMapping
        // in the built list.
        super.addMappings(mappings);
        
        mappings
            .add(canonicalId)
            .add(sourceMapping);
    }
	
	/**
	 * A unique identifier across sources for this content item.
	 */
	public KeywordMapping<Long> getCanonicalId() {
	    return canonicalId;
	}
	
	public SourceMapping getSource() {
		return source;
	}
	
	public ObjectMapping getSourceMapping() {
		return sourceMapping;
	}

}
