/*
 * Declares the five fields of a broadcast: start and end instants, an integer duration, and two
 * Long-valued keyword fields. The constructor gathers them once into an immutable list.
 * ClassMapping's asParentTypeMapping can wrap that list into an object mapping, and the getters
 * hand out the same instances for building queries or documents.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.InstantMapping;
import com.jalnelin.sherlock.common.type.IntegerMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

import static com.jalnelin.sherlock.common.mapping.BroadcastMapping.FieldNames.BROADCAST_DURATION;
import static com.jalnelin.sherlock.common.mapping.BroadcastMapping.FieldNames.BROADCAST_ON;
import static com.jalnelin.sherlock.common.mapping.BroadcastMapping.FieldNames.CONTENT_ID;
import static com.jalnelin.sherlock.common.mapping.BroadcastMapping.FieldNames.TRANSMISSION_END_TIME;
import static com.jalnelin.sherlock.common.mapping.BroadcastMapping.FieldNames.TRANSMISSION_START_TIME;

/**
 * Broadcast fields mapping
 */
public class BroadcastMapping implements ClassMapping {

    /**
     * Order is start time, end time, duration, broadcast_on, content_id. The list and the getters
     * share the same instances.
     */
    private final List<TypeMapping> mappings;
    private final InstantMapping transmissionStartTime = new InstantMapping(TRANSMISSION_START_TIME);
    private final InstantMapping transmissionEndTime = new InstantMapping(TRANSMISSION_END_TIME);
    private final IntegerMapping broadcastDuration = new IntegerMapping(BROADCAST_DURATION);
    /**
     * Long values are mapped through KeywordMapping, not IntegerMapping, as is content_id below.
     */
    private final KeywordMapping<Long> broadcastOn = new KeywordMapping<>(BROADCAST_ON);
    private final KeywordMapping<Long> contentId = new KeywordMapping<>(CONTENT_ID);

    /**
     * Public, unlike the package-private constructors of the alias, award and child mappings, so
     * code outside this package can create it.
     */
    public BroadcastMapping() {
        this.mappings = ImmutableList.<TypeMapping>builder()
                .add(transmissionStartTime)
                .add(transmissionEndTime)
                .add(broadcastDuration)
                .add(broadcastOn)
                .add(contentId)
                .build();
    }

    @Override
    public List<TypeMapping> getMappings() {
        return this.mappings;
    }

    public InstantMapping getTransmissionStartTime() {
        return transmissionStartTime;
    }

    public InstantMapping getTransmissionEndTime() {
        return transmissionEndTime;
    }

    public IntegerMapping getBroadcastDuration() {
        return broadcastDuration;
    }

    public KeywordMapping<Long> getBroadcastOn() {
        return broadcastOn;
    }

    public KeywordMapping<Long> getContentId() {
        return contentId;
    }

    /**
     * Snake-case names used for the five field mappings above.
     */
    public static class FieldNames {
        public static final String TRANSMISSION_START_TIME = "transmission_start_time";
        public static final String TRANSMISSION_END_TIME = "transmission_end_time";
        public static final String BROADCAST_DURATION = "broadcast_duration";
        public static final String BROADCAST_ON = "broadcast_on";
        public static final String CONTENT_ID = "content_id";
    }
}
