/*
 * Adds two object fields to the merged content mapping: a rating and a release date, each built
 * from a child mapping and wrapped under its own name. The addMappings override calls the merged
 * parent first, so the combined order is the content fields, then equivs and sources, then these
 * two. As in LocationMapping, getters return both the child and its wrapper.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.ObjectMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

public class RadioTimesMergedContentMapping extends MergedContentMapping {

    /**
     * Each child must be declared above its wrapper. Field initializers run in textual order, and
     * the wrapper reads the child's field list while being built.
     */
    private final RatingMapping imdbRating = new RatingMapping();
    private final ObjectMapping imdbRatingMapping = new ObjectMapping(FieldNames.IMDB_RATING, imdbRating.getMappings());
    private final DenormalisedReleaseDateMapping mostRecentUkReleaseDate = new DenormalisedReleaseDateMapping();
    private final ObjectMapping mostRecentUkReleaseDateMapping
            = new ObjectMapping(FieldNames.MOST_RECENT_UK_RELEASE_DATE, mostRecentUkReleaseDate.getMappings());

    public static class FieldNames {
        public static final String IMDB_RATING = "imdb_rating";
        public static final String MOST_RECENT_UK_RELEASE_DATE = "most_recent_uk_release_date";

    }

    RadioTimesMergedContentMapping() {
    }

    @Override
    protected void addMappings(ImmutableList.Builder<TypeMapping> mappings) {
        // Keeps the parent chain first, so these two object fields are the last entries in the
        // list.
        super.addMappings(mappings);

        mappings
                .add(imdbRatingMapping)
                .add(mostRecentUkReleaseDateMapping);
    }

    /**
     * Returns the child for reaching rating sub-fields. getImdbRatingMapping returns the wrapper
     * that is in the list.
     */
    public RatingMapping getImdbRating() {
        return imdbRating;
    }

    public ObjectMapping getImdbRatingMapping() {
        return imdbRatingMapping;
    }

    /**
     * Returns the child; getMostRecentUkReleaseDateMapping returns the wrapper that is in the
     * list.
     */
    public DenormalisedReleaseDateMapping getMostRecentUkReleaseDate() {
        return mostRecentUkReleaseDate;
    }

    public ObjectMapping getMostRecentUkReleaseDateMapping() {
        return mostRecentUkReleaseDateMapping;
    }

}
