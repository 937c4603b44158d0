/*
 * Defines the fields of one location record: aliases, duration, an availability window and
 * countries, provider, pricing, audio and video encoding details, data size and format, source,
 * distributor, flags, quality and a content id. Each child structure is held twice. The child
 * mapping object gives access to its own fields, and a wrapper places the child's field list under
 * a name: nested for aliases and pricing, plain object for provider and source. The constructor
 * gathers every wrapper and leaf field into one immutable list in a fixed order, which getMappings
 * returns unchanged.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.BooleanMapping;
import com.jalnelin.sherlock.common.type.FloatMapping;
import com.jalnelin.sherlock.common.type.InstantMapping;
import com.jalnelin.sherlock.common.type.IntegerMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.LongMapping;
import com.jalnelin.sherlock.common.type.NestedMapping;
import com.jalnelin.sherlock.common.type.ObjectMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

public class LocationMapping implements ClassMapping {

    private final List<TypeMapping> mappings;
    /**
     * Must stay declared above aliasesMapping: field initializers run in textual order, and the
     * wrapper reads aliases.getMappings() while it is being built.
     */
    private final AliasMapping aliases = new AliasMapping();
    /**
     * Aliases and pricing are wrapped as NestedMapping, while provider and source use
     * ObjectMapping.
     */
    private final NestedMapping aliasesMapping = new NestedMapping(FieldNames.ALIASES, aliases.getMappings());
    private final IntegerMapping duration = new IntegerMapping(FieldNames.DURATION);
    private final InstantMapping availabilityStart = new InstantMapping(FieldNames.AVAILABILITY_START);
    private final InstantMapping availabilityEnd = new InstantMapping(FieldNames.AVAILABILITY_END);
    /**
     * From here on, most fields are assigned in the constructor instead of at declaration. The
     * inline initializers above (aliases, aliasesMapping, duration, the availability instants and
     * availabilityCountries) run before the constructor body.
     */
    private final ProviderMapping provider;
    private final ObjectMapping providerMapping;
    private final KeywordMapping<String> availabilityCountries = new KeywordMapping<>(FieldNames.AVAILABILITY_COUNTRIES);
    private final KeywordMapping<String> revenueContract;
    private final KeywordMapping<String> subscriptionPackages;
    private final PricingMapping pricing;
    private final NestedMapping pricingMapping;
    private final IntegerMapping bitRate;
    private final IntegerMapping audioBitRate;
    private final KeywordMapping<String> audioCoding;
    private final KeywordMapping<String> videoAspectRatio;
    private final IntegerMapping videoBitRate;
    private final KeywordMapping<String> videoCoding;
    /**
     * The only floating-point field; bit rates and pixel sizes are integers.
     */
    private final FloatMapping videoFrameRate;
    private final IntegerMapping videoHorizontalSize;
    private final BooleanMapping videoProgressiveScan;
    private final IntegerMapping videoVerticalSize;
    /**
     * A LongMapping, so a value above Integer.MAX_VALUE (2,147,483,647), such as a
     * 3,000,000,000-byte file, still fits the Java type.
     */
    private final LongMapping dataSize;
    private final KeywordMapping<String> dataContainerFormat;
    private final SourceMapping source;
    private final ObjectMapping sourceMapping;
    private final KeywordMapping<String> distributor;
    private final BooleanMapping hasDog;
    private final BooleanMapping is3d;
    private final KeywordMapping<String> quality;
    /**
     * Holds Long values, while every other keyword field in this class holds String.
     */
    private final KeywordMapping<Long> contentId;

    /**
     * Each of the 27 constants names exactly one of the 27 entries in the mappings list, so
     * changing a constant changes the name of that one field.
     */
    public static class FieldNames {
        public static final String ALIASES = "aliases";
        public static final String DURATION = "duration";
        public static final String AVAILABILITY_START = "availability_start";
        public static final String AVAILABILITY_END = "availability_end";
        public static final String PROVIDER = "provider";
        public static final String AVAILABILITY_COUNTRIES = "availability_countries";
        public static final String REVENUE_CONTRACT = "revenue_contract";
        public static final String SUBSCRIPTION_PACKAGES = "subscription_packages";
        public static final String PRICING = "pricing";
        public static final String BIT_RATE = "bit_rate";
        public static final String AUDIO_BIT_RATE = "audio_bit_rate";
        public static final String AUDIO_CODING = "audio_coding";
        public static final String VIDEO_ASPECT_RATIO = "video_aspect_ratio";
        public static final String VIDEO_BIT_RATE = "video_bit_rate";
        public static final String VIDEO_CODING = "video_coding";
        public static final String VIDEO_FRAME_RATE = "video_frame_rate";
        public static final String VIDEO_HORIZONTAL_SIZE = "video_horizontal_size";
        public static final String VIDEO_PROGRESSIVE_SCAN = "video_progressive_scan";
        public static final String VIDEO_VERTICAL_SIZE = "video_vertical_size";
        public static final String DATA_SIZE = "data_size";
        public static final String DATA_CONTAINER_FORMAT = "data_container_format";
        public static final String SOURCE = "source";
        public static final String DISTRIBUTOR = "distributor";
        public static final String HAS_DOG = "has_dog";
        public static final String IS_3D = "is_3d";
        public static final String QUALITY = "quality";
        public static final String CONTENT_ID = "content_id";

    }

    /**
     * Order matters for the wrappers. provider is created before providerMapping reads its list,
     * pricing before pricingMapping, and source before sourceMapping. Every final field not
     * initialised at declaration must be assigned here, or the class does not compile.
     */
    LocationMapping() {
        provider = new ProviderMapping();
        providerMapping = new ObjectMapping(FieldNames.PROVIDER, provider.getMappings());
        revenueContract = new KeywordMapping<>(FieldNames.REVENUE_CONTRACT);
        subscriptionPackages = new KeywordMapping<>(FieldNames.SUBSCRIPTION_PACKAGES);
        pricing = new PricingMapping();
        pricingMapping = new NestedMapping(FieldNames.PRICING, pricing.getMappings());
        bitRate = new IntegerMapping(FieldNames.BIT_RATE);
        audioBitRate = new IntegerMapping(FieldNames.AUDIO_BIT_RATE);
        audioCoding = new KeywordMapping<>(FieldNames.AUDIO_CODING);
        videoAspectRatio = new KeywordMapping<>(FieldNames.VIDEO_ASPECT_RATIO);
        videoBitRate = new IntegerMapping(FieldNames.VIDEO_BIT_RATE);
        videoCoding = new KeywordMapping<>(FieldNames.VIDEO_CODING);
        videoFrameRate = new FloatMapping(FieldNames.VIDEO_FRAME_RATE);
        videoHorizontalSize = new IntegerMapping(FieldNames.VIDEO_HORIZONTAL_SIZE);
        videoProgressiveScan = new BooleanMapping(FieldNames.VIDEO_PROGRESSIVE_SCAN);
        videoVerticalSize = new IntegerMapping(FieldNames.VIDEO_VERTICAL_SIZE);
        dataSize = new LongMapping(FieldNames.DATA_SIZE);
        dataContainerFormat = new KeywordMapping<>(FieldNames.DATA_CONTAINER_FORMAT);
        source = new SourceMapping();
        sourceMapping = new ObjectMapping(FieldNames.SOURCE, source.getMappings());
        distributor = new KeywordMapping<>(FieldNames.DISTRIBUTOR);
        hasDog = new BooleanMapping(FieldNames.HAS_DOG);
        is3d = new BooleanMapping(FieldNames.IS_3D);
        quality = new KeywordMapping<>(FieldNames.QUALITY);
        contentId = new KeywordMapping<>(FieldNames.CONTENT_ID);
        // Only wrappers and leaf fields go in, never the child mappings, so aliases, provider,
        // pricing and source contribute through their wrappers alone. The order here is the order
        // getMappings reports.
        mappings = ImmutableList.<TypeMapping>builder()
                .add(aliasesMapping)
                .add(duration)
                .add(availabilityStart)
                .add(availabilityEnd)
                .add(providerMapping)
                .add(availabilityCountries)
                .add(revenueContract)
                .add(subscriptionPackages)
                .add(pricingMapping)
                .add(bitRate)
                .add(audioBitRate)
                .add(audioCoding)
                .add(videoAspectRatio)
                .add(videoBitRate)
                .add(videoCoding)
                .add(videoFrameRate)
                .add(videoHorizontalSize)
                .add(videoProgressiveScan)
                .add(videoVerticalSize)
                .add(dataSize)
                .add(dataContainerFormat)
                .add(sourceMapping)
                .add(distributor)
                .add(hasDog)
                .add(is3d)
                .add(quality)
                .add(contentId)
                .build();
    }

    /**
     * Returns the same immutable list on every call, so callers cannot add or remove entries.
     */
    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    /**
     * Returns the child mapping, for reaching alias sub-fields. getAliasesMapping returns the
     * named wrapper that sits in the mappings list.
     */
    public AliasMapping getAliases() {
        return aliases;
    }

    public NestedMapping getAliasesMapping() {
        return aliasesMapping;
    }

    public IntegerMapping getDuration() {
        return duration;
    }

    public InstantMapping getAvailabilityStart() {
        return availabilityStart;
    }

    public InstantMapping getAvailabilityEnd() {
        return availabilityEnd;
    }

    /**
     * Same split as aliases: this returns the child, and getProviderMapping returns the wrapper
     * entry.
     */
    public ProviderMapping getProvider() {
        return provider;
    }

    public ObjectMapping getProviderMapping() {
        return providerMapping;
    }

    public KeywordMapping<String> getAvailabilityCountries() {
        return availabilityCountries;
    }

    public KeywordMapping<String> getRevenueContract() {
        return revenueContract;
    }

    public KeywordMapping<String> getSubscriptionPackages() {
        return subscriptionPackages;
    }

    /**
     * Same split as aliases: this returns the child, and getPricingMapping returns the nested
     * wrapper entry.
     */
    public PricingMapping getPricing() {
        return pricing;
    }

    public NestedMapping getPricingMapping() {
        return pricingMapping;
    }

    public IntegerMapping getBitRate() {
        return bitRate;
    }

    public IntegerMapping getAudioBitRate() {
        return audioBitRate;
    }

    public KeywordMapping<String> getAudioCoding() {
        return audioCoding;
    }

    public KeywordMapping<String> getVideoAspectRatio() {
        return videoAspectRatio;
    }

    public IntegerMapping getVideoBitRate() {
        return videoBitRate;
    }

    public KeywordMapping<String> getVideoCoding() {
        return videoCoding;
    }

    public FloatMapping getVideoFrameRate() {
        return videoFrameRate;
    }

    public IntegerMapping getVideoHorizontalSize() {
        return videoHorizontalSize;
    }

    public BooleanMapping getVideoProgressiveScan() {
        return videoProgressiveScan;
    }

    public IntegerMapping getVideoVerticalSize() {
        return videoVerticalSize;
    }

    public LongMapping getDataSize() {
        return dataSize;
    }

    public KeywordMapping<String> getDataContainerFormat() {
        return dataContainerFormat;
    }

    /**
     * Same split as aliases: this returns the child, and getSourceMapping returns the wrapper
     * entry.
     */
    public SourceMapping getSource() {
        return source;
    }

    public ObjectMapping getSourceMapping() {
        return sourceMapping;
    }

    public KeywordMapping<String> getDistributor() {
        return distributor;
    }

    public BooleanMapping getHasDog() {
        return hasDog;
    }

    public BooleanMapping getIs3d() {
        return is3d;
    }

    public KeywordMapping<String> getQuality() {
        return quality;
    }

    public KeywordMapping<Long> getContentId() {
        return contentId;
    }

}
