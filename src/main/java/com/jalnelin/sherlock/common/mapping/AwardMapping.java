/*
 * Describes an award as three keyword fields (outcome, title, description) and an integer year.
 * They are available one by one through getters and as one immutable list through ClassMapping.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.IntegerMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

import static com.jalnelin.sherlock.common.mapping.AwardMapping.FieldNames.DESCRIPTION;
import static com.jalnelin.sherlock.common.mapping.AwardMapping.FieldNames.OUTCOME;
import static com.jalnelin.sherlock.common.mapping.AwardMapping.FieldNames.TITLE;
import static com.jalnelin.sherlock.common.mapping.AwardMapping.FieldNames.YEAR;

public class AwardMapping implements ClassMapping {

    /**
     * Built once, in the constructor, from the same field instances the getters return, in the
     * order outcome, title, description, year.
     */
    private final List<TypeMapping> mappings;

    private final KeywordMapping<String> outcome = new KeywordMapping<>(OUTCOME);
    private final KeywordMapping<String> title = new KeywordMapping<>(TITLE);
    private final KeywordMapping<String> description = new KeywordMapping<>(DESCRIPTION);
    /**
     * The only numeric field. The other three are keyword mappings of String.
     */
    private final IntegerMapping year = new IntegerMapping(YEAR);

    /**
     * Package-private, so award mappings are created only inside this package.
     */
    AwardMapping() {
        this.mappings = ImmutableList.<TypeMapping>builder()
                .add(outcome)
                .add(title)
                .add(description)
                .add(year)
                .build();
    }

    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    public KeywordMapping<String> getOutcome() {
        return outcome;
    }

    public KeywordMapping<String> getTitle() {
        return title;
    }

    public KeywordMapping<String> getDescription() {
        return description;
    }

    public IntegerMapping getYear() {
        return year;
    }

    /**
     * Names given to each field mapping above. Changing one changes the field name in every
     * mapping that uses this class.
     */
    public static class FieldNames {
        public static final String OUTCOME = "outcome";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String YEAR = "year";
    }
}
