/*
 * Declares the four fields of one price entry: start and end instants, an integer price and a
 * keyword currency, which getMappings returns in that order. LocationMapping wraps this list as a
 * nested field, so each pricing entry of a location keeps its own window, amount and currency
 * together.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.InstantMapping;
import com.jalnelin.sherlock.common.type.IntegerMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public class PricingMapping implements ClassMapping {

    private final List<TypeMapping> mappings;
    private final InstantMapping startTime = new InstantMapping(FieldNames.START_TIME);
    private final InstantMapping endTime = new InstantMapping(FieldNames.END_TIME);
    /**
     * An IntegerMapping, so the stored amount has no fractional part. The currency field beside it
     * names what the number counts.
     */
    private final IntegerMapping price = new IntegerMapping(FieldNames.PRICE);
    private final KeywordMapping<String> currency = new KeywordMapping<>(FieldNames.CURRENCY);

    public static class FieldNames {
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String PRICE = "price";
        public static final String CURRENCY = "currency";
    }

    /**
     * Package-private. LocationMapping creates one instance for each LocationMapping it builds.
     */
    PricingMapping() {
        mappings = ImmutableList.<TypeMapping>builder()
                .add(startTime)
                .add(endTime)
                .add(price)
                .add(currency)
                .build();
    }

    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    public InstantMapping getStartTime() {
        return startTime;
    }

    public InstantMapping getEndTime() {
        return endTime;
    }

    public IntegerMapping getPrice() {
        return price;
    }

    public KeywordMapping<String> getCurrency() {
        return currency;
    }

}
