/*
 * Maps a release date stored apart from its content: a content id plus a single release date
 * sub-document. The sub-document reuses ReleaseDateMapping's fields, wrapped as an ObjectMapping
 * under "release_date". The constructor fixes the two-entry list once, and getMappings returns it
 * unchanged.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.ObjectMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

/**
 * The mappings which are available in elasticsearch for denormalised release dates.
 */
public class DenormalisedReleaseDateMapping implements ClassMapping {
    
    private final List<TypeMapping> mappings;
    /**
     * Keyword mapping typed with Long that links this record back to its content item.
     */
    private final KeywordMapping<Long> contentId = new KeywordMapping<>(FieldNames.CONTENT_ID);
    /**
     * Must be declared above the wrapper below: field initializers run in order, and the wrapper
     * reads this instance's getMappings().
     */
    private final ReleaseDateMapping releaseDate = new ReleaseDateMapping();
    /**
     * An ObjectMapping here, whereas ContentMapping wraps the same ReleaseDateMapping fields in a
     * NestedMapping under "release_dates".
     */
    private final ObjectMapping releaseDateObjectMapping = new ObjectMapping(FieldNames.RELEASE_DATE,
            releaseDate.getMappings());
    
    /**
     * The names of the fields which are available in the elasticsearch mapping.
     */
    public static class FieldNames {
        
        public static final String CONTENT_ID = "content_id";
        public static final String RELEASE_DATE = "release_date";
    }

    /**
     * Builds the immutable list in the order contentId, then release date. Both fields are already
     * initialized when this body runs.
     */
    DenormalisedReleaseDateMapping() {
        this.mappings = ImmutableList.<TypeMapping>builder()
                .add(contentId)
                .add(releaseDateObjectMapping)
                .build();
    }
    
    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    /**
     * @return the contentId
     */
    public KeywordMapping<Long> getContentId() {
        return contentId;
    }

    /**
     * @return the releaseDate
     */
    public ReleaseDateMapping getReleaseDate() {
        return releaseDate;
    }

    /**
     * @return the releaseDateObjectMapping
     */
    public ObjectMapping getReleaseDateObjectMapping() {
        return releaseDateObjectMapping;
    }
}
