/*
 * Describes a rating: a float value, a keyword type, a source object whose fields come from
 * SourceMapping, and a long vote count. It builds its ordered, immutable field list once in the
 * constructor. RadioTimesMergedContentMapping wraps this list as its imdb rating object field.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.FloatMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.LongMapping;
import com.jalnelin.sherlock.common.type.ObjectMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public class RatingMapping implements ClassMapping {

    private final List<TypeMapping> mappings;
    private final FloatMapping value = new FloatMapping(FieldNames.VALUE);
    private final KeywordMapping<String> type = new KeywordMapping<>(FieldNames.TYPE);
    /**
     * Must stay above sourceMapping, which reads source.getMappings() when its initializer runs.
     */
    private final SourceMapping source = new SourceMapping();
    private final ObjectMapping sourceMapping = new ObjectMapping(FieldNames.SOURCE, source.getMappings());
    /**
     * A LongMapping, so a vote count above Integer.MAX_VALUE (2,147,483,647) still fits the Java
     * type.
     */
    private final LongMapping numberOfVotes = new LongMapping(FieldNames.NUMBER_OF_VOTES);

    public static class FieldNames {
        public static final String VALUE = "value";
        public static final String TYPE = "type";
        public static final String SOURCE = "source";
        public static final String NUMBER_OF_VOTES = "number_of_votes";

    }

    /**
     * The list holds sourceMapping, the wrapper, in third place, not the source child itself.
     */
    RatingMapping() {
        mappings = ImmutableList.<TypeMapping>builder()
               .add(value)
               .add(type)
               .add(sourceMapping)
               .add(numberOfVotes)
               .build();
    }

    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    public FloatMapping getValue() {
        return value;
    }

    public KeywordMapping<String> getType() {
        return type;
    }

    /**
     * Returns the child for sub-field access; getSourceMapping returns the wrapper that is in the
     * list.
     */
    public SourceMapping getSource() {
        return source;
    }

    public ObjectMapping getSourceMapping() {
        return sourceMapping;
    }

    public LongMapping getNumberOfVotes() {
        return numberOfVotes;
    }

}
