/*
 * Describes the Elasticsearch field layout for content: scalar fields, a grouped title with
 * analyzed variants, and structured sub-documents. Each sub-document comes from its own
 * ClassMapping, whose list is wrapped in a NestedMapping or an ObjectMapping. Every mapping object
 * is created by a field initializer, and the class itself only assembles them. The list is not
 * built in the constructor. getMappings builds it on first use by calling addMappings, which
 * subclasses can override to append their own fields, and then caches it. The getters hand out
 * each mapping, and for sub-documents both the inner ClassMapping and its wrapper, so queries can
 * reach nested field names.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.analyzer.Analyzer;
import com.jalnelin.sherlock.common.type.BooleanMapping;
import com.jalnelin.sherlock.common.type.InstantMapping;
import com.jalnelin.sherlock.common.type.IntegerMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.LongMapping;
import com.jalnelin.sherlock.common.type.MultiTypeMapping;
import com.jalnelin.sherlock.common.type.NestedMapping;
import com.jalnelin.sherlock.common.type.ObjectMapping;
import com.jalnelin.sherlock.common.type.TextMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

/**
 * The mappings which are available in elasticsearch for content.
 */
public abstract class ContentMapping implements ClassMapping {

    /**
     * Typed as LongMapping, whereas ContainerMapping and the brand and series ids below use
     * keyword mappings with Long.
     */
    private final LongMapping id = new LongMapping(FieldNames.ID);
    /**
     * Each sub-document is declared as a pair: the ClassMapping describing its inner fields, then
     * the wrapper built from that instance's getMappings(). Field initializers run in textual
     * order, so the ClassMapping line must stay above its wrapper. If the two were swapped, the
     * wrapper would call getMappings on a still-null field and construction would fail with a
     * NullPointerException.
     */
    private final AliasMapping aliases = new AliasMapping();
    /**
     * Wraps the alias fields under "aliases" as a nested mapping. It is built once, when this
     * object is constructed.
     */
    private final NestedMapping aliasesMapping = new NestedMapping(FieldNames.ALIASES,
            aliases.getMappings());
    /**
     * Main title with separate index and search analyzers. Only this text mapping passes the
     * trailing true argument.
     */
    private final TextMapping title = new TextMapping(FieldNames.TITLE, Analyzer.MB_STANDARD_INDEX,
            Analyzer.MB_STANDARD_SEARCH, true);
    /**
     * This and the next five mappings are title variants, identical to ContainerMapping's.
     * addMappings includes them only inside the MultiTypeMapping around title, never as top-level
     * entries.
     */
    private final TextMapping titleCompound = new TextMapping(FieldNames.TITLE_COMPOUND,
            Analyzer.MB_COMPOUND_INDEX, Analyzer.MB_COMPOUND_SEARCH);
    private final TextMapping titleShingleCompound = new TextMapping(
            FieldNames.TITLE_SHINGLE_COMPOUND, Analyzer.MB_SHINGLE_COMPOUND_INDEX,
            Analyzer.MB_SHINGLE_COMPOUND_SEARCH);
    private final TextMapping titleNonFolded = new TextMapping(FieldNames.TITLE_NON_FOLDED,
            Analyzer.MB_NON_FOLDED);
    private final TextMapping titleAutocomplete = new TextMapping(
            FieldNames.TITLE_AUTOCOMPLETE, Analyzer.MB_TITLE_AUTOCOMPLETE_INDEX,
            Analyzer.MB_TITLE_AUTOCOMPLETE_SEARCH);
    private final TextMapping titleKeyword = new TextMapping(FieldNames.TITLE_KEYWORD, Analyzer.MB_KEYWORD);
    private final TextMapping titleStemmed = new TextMapping(FieldNames.TITLE_STEMMED, Analyzer.MB_STEMMING);
    /**
     * Localized titles get their own nested sub-document rather than being additional title
     * variants.
     */
    private final LocalizedTitleMapping localizedTitles = new LocalizedTitleMapping();
    private final NestedMapping localizedTitlesMapping = new NestedMapping(FieldNames.LOCALIZED_TITLES,
            localizedTitles.getMappings());
    private final TextMapping description = new TextMapping(FieldNames.DESCRIPTION, Analyzer.MB_STEMMING);
    /**
     * Keyword mappings typed with String. The fields are matched as whole values, not run through
     * a text analyzer as title and description are.
     */
    private final KeywordMapping<String> mediaType = new KeywordMapping<>(FieldNames.MEDIA_TYPE);
    private final KeywordMapping<String> specialization = new KeywordMapping<>(FieldNames.SPECIALIZATION);
    private final KeywordMapping<String> genres = new KeywordMapping<>(FieldNames.GENRES);
    private final KeywordMapping<String> type = new KeywordMapping<>(FieldNames.TYPE);
    /**
     * Episode, series and total episode counts are plain integers, so they can take range and
     * numeric comparisons.
     */
    private final IntegerMapping episodeNumber = new IntegerMapping(FieldNames.EPISODE_NUMBER);
    private final IntegerMapping seriesNumber = new IntegerMapping(FieldNames.SERIES_NUMBER);
    private final IntegerMapping totalEpisodes = new IntegerMapping(FieldNames.TOTAL_EPISODES);
    private final KeywordMapping<String> countriesOfOrigin = new KeywordMapping<>(FieldNames.COUNTRIES_OF_ORIGIN);
    /**
     * Restrictions through broadcasts (restrictions, certificates, languages, release dates and
     * broadcasts) all follow the ClassMapping-then-NestedMapping pairing described above.
     */
    private final RestrictionMapping restrictions = new RestrictionMapping();
    private final NestedMapping restrictionsMapping = new NestedMapping(FieldNames.RESTRICTIONS,
            restrictions.getMappings());
    private final CertificateMapping certificates = new CertificateMapping();
    private final NestedMapping certificatesMapping = new NestedMapping(FieldNames.CERTIFICATES,
            certificates.getMappings());
    private final LanguageMapping languages = new LanguageMapping();
    private final NestedMapping languagesMapping = new NestedMapping(FieldNames.LANGUAGES,
            languages.getMappings());
    private final ReleaseDateMapping releaseDates = new ReleaseDateMapping();
    private final NestedMapping releaseDatesMapping = new NestedMapping(FieldNames.RELEASE_DATES,
            releaseDates.getMappings());
    private final BroadcastMapping broadcasts = new BroadcastMapping();
    private final NestedMapping broadcastsMapping = new NestedMapping(FieldNames.BROADCASTS,
            broadcasts.getMappings());
    /**
     * A top-level instant field kept alongside the nested broadcasts. Broadcast start times can
     * therefore be read without going through the nested "broadcasts" structure.
     */
    private final InstantMapping broadcastTransmissionStartTimes = new InstantMapping(
            FieldNames.BROADCAST_TRANSMISSION_START_TIMES);
    private final InstantMapping firstTransmission = new InstantMapping(FieldNames.FIRST_TRANSMISSION);
    private final PersonMapping people = new PersonMapping();
    private final NestedMapping peopleMapping = new NestedMapping(FieldNames.PEOPLE, people.getMappings());
    private final IntegerMapping year = new IntegerMapping(FieldNames.YEAR);
    private final LocationMapping locations = new LocationMapping();
    private final NestedMapping locationsMapping = new NestedMapping(FieldNames.LOCATIONS,
            locations.getMappings());
    /**
     * Unlike most sub-documents, the container is wrapped in an ObjectMapping rather than a
     * NestedMapping. ContainerMapping builds its list eagerly in its constructor, so getMappings()
     * already returns the full list when this initializer runs.
     */
    private final ContainerMapping container = new ContainerMapping();
    private final ObjectMapping containerMapping = new ObjectMapping(FieldNames.CONTAINER,
            container.getMappings());
    /**
     * Series and children are nested. The item parent below is an ObjectMapping, like container.
     */
    private final SeriesMapping series = new SeriesMapping();
    private final NestedMapping seriesMapping = new NestedMapping(FieldNames.SERIES, series.getMappings());
    private final ChildMapping children = new ChildMapping();
    private final NestedMapping childrenMapping = new NestedMapping(FieldNames.CHILDREN,
            children.getMappings());
    private final ItemParentMapping itemParent = new ItemParentMapping();
    private final ObjectMapping itemParentMapping = new ObjectMapping(FieldNames.ITEM_PARENT,
            itemParent.getMappings());
    private final AwardMapping awards = new AwardMapping();
    private final NestedMapping awardsMapping = new NestedMapping(FieldNames.AWARDS,
            awards.getMappings());
    private final RatingMapping ratings = new RatingMapping();
    private final NestedMapping ratingsMapping = new NestedMapping(FieldNames.RATINGS,
            ratings.getMappings());
    private final ReviewMapping reviews = new ReviewMapping();
    private final NestedMapping reviewsMapping = new NestedMapping(FieldNames.REVIEWS,
            reviews.getMappings());
    private final TagMapping tags = new TagMapping();
    private final NestedMapping tagsMapping = new NestedMapping(FieldNames.TAGS, tags.getMappings());
    /**
     * Images are mapped as an object with indexing disabled and no inner field list. No
     * ImageMapping is created here, so image sub-fields have no typed mappings on content.
     */
    private final ObjectMapping imagesMapping = ObjectMapping.indexingDisabled(FieldNames.IMAGES);
    private final IntegerMapping duration = new IntegerMapping(FieldNames.DURATION);
    /**
     * Brand and series ids are keyword mappings typed with Long, like ContainerMapping's id, not
     * LongMapping like this class's own id.
     */
    private final KeywordMapping<Long> brandId = new KeywordMapping<>(FieldNames.BRAND_ID);
    private final KeywordMapping<Long> seriesId = new KeywordMapping<>(FieldNames.SERIES_ID);
    /**
     * maxAgeRating and numberOfBroadcasts are integers. maxNumberOfVotes below uses LongMapping,
     * giving it a 64-bit range.
     */
    private final IntegerMapping maxAgeRating = new IntegerMapping(FieldNames.MAX_AGE_RATING);
    private final IntegerMapping numberOfBroadcasts = new IntegerMapping(FieldNames.NUMBER_OF_BROADCASTS);
    private final LongMapping maxNumberOfVotes = new LongMapping(FieldNames.MAX_NUMBER_OF_VOTES);
    private final BooleanMapping topLevel = new BooleanMapping(FieldNames.TOP_LEVEL);
    private final InstantMapping lastUpdated = new InstantMapping(FieldNames.LAST_UPDATED);

    /**
     * Not final and null until the first getMappings call fills it. It is never reassigned after
     * that.
     */
    private List<TypeMapping> mappings;

    /**
     * The names of the fields which are available in the elasticsearch mapping.
     */
    public static class FieldNames {

        /**
         * Constant names used when the mappings above are constructed. Referencing these instead
         * of literal strings keeps queries aligned with the mapping.
         */
        public static final String ID = "id";
        public static final String ALIASES = "aliases";
        public static final String TITLE = "title";
        /**
         * Variant names are short and unprefixed; they identify fields only within the title
         * grouping.
         */
        public static final String TITLE_COMPOUND = "compound";
        public static final String TITLE_SHINGLE_COMPOUND = "shingle_compound";
        public static final String TITLE_NON_FOLDED = "non_folded";
        public static final String TITLE_AUTOCOMPLETE = "autocomplete";
        public static final String TITLE_KEYWORD = "keyword";
        public static final String TITLE_STEMMED = "stemmed";
        public static final String LOCALIZED_TITLES = "localized_titles";
        public static final String DESCRIPTION = "description";
        public static final String MEDIA_TYPE = "media_type";
        public static final String SPECIALIZATION = "specialization";
        public static final String GENRES = "genres";
        public static final String TYPE = "type";
        public static final String EPISODE_NUMBER = "episode_number";
        public static final String SERIES_NUMBER = "series_number";
        public static final String TOTAL_EPISODES = "total_episodes";
        public static final String COUNTRIES_OF_ORIGIN = "countries_of_origin";
        public static final String RESTRICTIONS = "restrictions";
        public static final String CERTIFICATES = "certificates";
        public static final String LANGUAGES = "languages";
        public static final String RELEASE_DATES = "release_dates";
        public static final String BROADCASTS = "broadcasts";
        public static final String BROADCAST_TRANSMISSION_START_TIMES = "broadcast_transmission_start_times";
        public static final String FIRST_TRANSMISSION = "first_transmission";
        public static final String PEOPLE = "people";
        public static final String YEAR = "year";
        public static final String LOCATIONS = "locations";
        public static final String CONTAINER = "container";
        public static final String SERIES = "series";
        public static final String CHILDREN = "children";
        public static final String ITEM_PARENT = "item_parent";
        public static final String AWARDS = "awards";
        public static final String RATINGS = "ratings";
        public static final String REVIEWS = "reviews";
        public static final String TAGS = "tags";
        public static final String IMAGES = "images";
        public static final String DURATION = "duration";
        public static final String BRAND_ID = "brand_id";
        public static final String SERIES_ID = "series_id";
        public static final String MAX_AGE_RATING = "max_age_rating";
        public static final String NUMBER_OF_BROADCASTS = "number_of_broadcasts";
        public static final String MAX_NUMBER_OF_VOTES = "max_number_of_votes";
        public static final String TOP_LEVEL = "top_level";
        public static final String LAST_UPDATED = "last_updated";
    }

    /**
     * Package-private and empty. Only classes in this package can subclass it, and all setup
     * happens in field initializers. The list is deliberately not built here: calling the
     * overridable addMappings from a constructor would run a subclass override before the
     * subclass's own fields were initialized.
     */
    ContentMapping() {
    }

    /**
     * Add the field mappings to the supplied builder.
     * 
     * @param mappings the builder to add the field mappings to
     */
    protected void addMappings(ImmutableList.Builder<TypeMapping> mappings) {
        // Appends 41 entries in a fixed order. The title and its six variants count as a single
        // MultiTypeMapping entry, and sub-documents are added through their Nested or Object
        // wrappers, never as the bare ClassMapping. Guava's builder keeps insertion order and
        // throws on null. An override that wants these fields must call super.addMappings before
        // adding its own.
        mappings.add(id)
                .add(aliasesMapping)
                .add(new MultiTypeMapping(title, ImmutableList.of(
                        titleCompound, titleShingleCompound, titleNonFolded,
                        titleAutocomplete, titleKeyword, titleStemmed)))
                .add(localizedTitlesMapping)
                .add(description)
                .add(mediaType)
                .add(specialization)
                .add(genres)
                .add(type)
                .add(episodeNumber)
                .add(seriesNumber)
                .add(totalEpisodes)
                .add(countriesOfOrigin)
                .add(restrictionsMapping)
                .add(certificatesMapping)
                .add(languagesMapping)
                .add(releaseDatesMapping)
                .add(broadcastsMapping)
                .add(broadcastTransmissionStartTimes)
                .add(firstTransmission)
                .add(peopleMapping)
                .add(year)
                .add(locationsMapping)
                .add(containerMapping)
                .add(seriesMapping)
                .add(childrenMapping)
                .add(itemParentMapping)
                .add(awardsMapping)
                .add(ratingsMapping)
                .add(reviewsMapping)
                .add(tagsMapping)
                .add(imagesMapping)
                .add(duration)
                .add(brandId)
                .add(seriesId)
                .add(maxAgeRating)
                .add(numberOfBroadcasts)
                .add(maxNumberOfVotes)
                .add(topLevel)
                .add(lastUpdated)
                ;
        
    }
    
    /**
     * @return the id
     */
    public LongMapping getId() {
        return id;
    }

    /**
     * @return the aliases
     */
    public AliasMapping getAliases() {
        // Returns the inner ClassMapping, whose getters give the alias sub-field mappings.
        // getAliasesMapping returns the nested wrapper built from that ClassMapping's list.
        return aliases;
    }

    /**
     * @return the aliasesMapping
     */
    public NestedMapping getAliasesMapping() {
        return aliasesMapping;
    }

    /**
     * @return the title
     */
    public TextMapping getTitle() {
        return title;
    }

    /**
     * @return the titleCompound
     */
    public TextMapping getTitleCompound() {
        return titleCompound;
    }

    /**
     * @return the titleShingleCompound
     */
    public TextMapping getTitleShingleCompound() {
        return titleShingleCompound;
    }

    /**
     * @return the titleNonFolded
     */
    public TextMapping getTitleNonFolded() {
        return titleNonFolded;
    }

    /**
     * @return the titleAutocomplete
     */
    public TextMapping getTitleAutocomplete() {
        return titleAutocomplete;
    }

    /**
     * @return the titleKeyword
     */
    public TextMapping getTitleKeyword() {
        return titleKeyword;
    }

    /**
     * @return the titleStemmed
     */
    public TextMapping getTitleStemmed() {
        return titleStemmed;
    }

    /**
     * @return the localizedTitles
     */
    public LocalizedTitleMapping getLocalizedTitles() {
        return localizedTitles;
    }

    /**
     * @return the localizedTitlesMapping
     */
    public NestedMapping getLocalizedTitlesMapping() {
        return localizedTitlesMapping;
    }

    /**
     * @return the description
     */
    public TextMapping getDescription() {
        return description;
    }

    /**
     * @return the mediaType
     */
    public KeywordMapping<String> getMediaType() {
        return mediaType;
    }

    /**
     * @return the specialization
     */
    public KeywordMapping<String> getSpecialization() {
        return specialization;
    }

    /**
     * @return the genres
     */
    public KeywordMapping<String> getGenres() {
        return genres;
    }

    /**
     * @return the type
     */
    public KeywordMapping<String> getType() {
        return type;
    }

    /**
     * @return the episodeNumber
     */
    public IntegerMapping getEpisodeNumber() {
        return episodeNumber;
    }

    /**
     * @return the seriesNumber
     */
    public IntegerMapping getSeriesNumber() {
        return seriesNumber;
    }

    /**
     * @return the totalEpisodes
     */
    public IntegerMapping getTotalEpisodes() {
        return totalEpisodes;
    }

    /**
     * @return the countriesOfOrigin
     */
    public KeywordMapping<String> getCountriesOfOrigin() {
        return countriesOfOrigin;
    }

    /**
     * @return the restrictions
     */
    public RestrictionMapping getRestrictions() {
        return restrictions;
    }

    /**
     * @return the restrictionsMapping
     */
    public NestedMapping getRestrictionsMapping() {
        return restrictionsMapping;
    }

    /**
     * @return the certificates
     */
    public CertificateMapping getCertificates() {
        return certificates;
    }

    /**
     * @return the certificatesMapping
     */
    public NestedMapping getCertificatesMapping() {
        return certificatesMapping;
    }

    /**
     * @return the languages
     */
    public LanguageMapping getLanguages() {
        return languages;
    }

    /**
     * @return the languagesMapping
     */
    public NestedMapping getLanguagesMapping() {
        return languagesMapping;
    }

    /**
     * @return the releaseDates
     */
    public ReleaseDateMapping getReleaseDates() {
        return releaseDates;
    }

    /**
     * @return the releaseDatesMapping
     */
    public NestedMapping getReleaseDatesMapping() {
        return releaseDatesMapping;
    }

    /**
     * @return the broadcasts
     */
    public BroadcastMapping getBroadcasts() {
        return broadcasts;
    }

    /**
     * @return the broadcastsMapping
     */
    public NestedMapping getBroadcastsMapping() {
        return broadcastsMapping;
    }

    /**
     * @return the broadcastTransmissionStartTimes
     */
    public InstantMapping getBroadcastTransmissionStartTimes() {
        return broadcastTransmissionStartTimes;
    }

    /**
     * @return the firstTransmission
     */
    public InstantMapping getFirstTransmission() {
        return firstTransmission;
    }

    /**
     * @return the people
     */
    public PersonMapping getPeople() {
        return people;
    }

    /**
     * @return the peopleMapping
     */
    public NestedMapping getPeopleMapping() {
        return peopleMapping;
    }

    /**
     * @return the year
     */
    public IntegerMapping getYear() {
        return year;
    }

    /**
     * @return the locations
     */
    public LocationMapping getLocations() {
        return locations;
    }

    /**
     * @return the locationsMapping
     */
    public NestedMapping getLocationsMapping() {
        return locationsMapping;
    }

    /**
     * @return the container
     */
    public ContainerMapping getContainer() {
        // Returns the ContainerMapping created with this object. Its list is the one wrapped by
        // getContainerMapping.
        return container;
    }

    /**
     * @return the containerMapping
     */
    public ObjectMapping getContainerMapping() {
        return containerMapping;
    }

    /**
     * @return the series
     */
    public SeriesMapping getSeries() {
        return series;
    }

    /**
     * @return the seriesMapping
     */
    public NestedMapping getSeriesMapping() {
        return seriesMapping;
    }

    /**
     * @return the children
     */
    public ChildMapping getChildren() {
        return children;
    }

    /**
     * @return the childrenMapping
     */
    public NestedMapping getChildrenMapping() {
        return childrenMapping;
    }

    /**
     * @return the itemParent
     */
    public ItemParentMapping getItemParent() {
        return itemParent;
    }

    /**
     * @return the itemParentMapping
     */
    public ObjectMapping getItemParentMapping() {
        return itemParentMapping;
    }

    /**
     * @return the awards
     */
    public AwardMapping getAwards() {
        return awards;
    }

    /**
     * @return the awardsMapping
     */
    public NestedMapping getAwardsMapping() {
        return awardsMapping;
    }

    /**
     * @return the ratings
     */
    public RatingMapping getRatings() {
        return ratings;
    }

    /**
     * @return the ratingsMapping
     */
    public NestedMapping getRatingsMapping() {
        return ratingsMapping;
    }

    /**
     * @return the reviews
     */
    public ReviewMapping getReviews() {
        return reviews;
    }

    /**
     * @return the reviewsMapping
     */
    public NestedMapping getReviewsMapping() {
        return reviewsMapping;
    }

    /**
     * @return the tags
     */
    public TagMapping getTags() {
        return tags;
    }

    /**
     * @return the tagsMapping
     */
    public NestedMapping getTagsMapping() {
        return tagsMapping;
    }

    /**
     * @return the imagesMapping
     */
    public ObjectMapping getImagesMapping() {
        // Has no ClassMapping counterpart, because images are mapped with indexing disabled and no
        // inner field list.
        return imagesMapping;
    }

    /**
     * @return the duration
     */
    public IntegerMapping getDuration() {
        return duration;
    }

    /**
     * @return the brandId
     */
    public KeywordMapping<Long> getBrandId() {
        return brandId;
    }

    /**
     * @return the seriesId
     */
    public KeywordMapping<Long> getSeriesId() {
        return seriesId;
    }

    /**
     * @return the maxAgeRating
     */
    public IntegerMapping getMaxAgeRating() {
        return maxAgeRating;
    }

    /**
     * @return the numberOfBroadcasts
     */
    public IntegerMapping getNumberOfBroadcasts() {
        return numberOfBroadcasts;
    }

    /**
     * @return the maxNumberOfVotes
     */
    public LongMapping getMaxNumberOfVotes() {
        return maxNumberOfVotes;
    }

    /**
     * @return the topLevel
     */
    public BooleanMapping getTopLevel() {
        return topLevel;
    }

    /**
     * @return the lastUpdated
     */
    public InstantMapping getLastUpdated() {
        // The last field added by addMappings, so lastUpdated is the last entry of the built list
        // unless a subclass override appends more.
        return lastUpdated;
    }

    @Override
    public List<TypeMapping> getMappings() {
        // First call builds and caches the list; later calls skip this branch and return the same
        // instance. If addMappings throws, the field stays null and the next call tries again.
        if (mappings == null) {
            ImmutableList.Builder<TypeMapping> mappingsBuilder = ImmutableList.builder();
            // Dispatches to the most-derived override, so subclass fields appear in the cached
            // list. This is safe here because construction has finished by the time getMappings
            // can be called.
            addMappings(mappingsBuilder);
            mappings = mappingsBuilder.build();
        }
        return mappings;
    }

}
