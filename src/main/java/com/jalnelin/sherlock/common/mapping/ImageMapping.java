/*
 * Defines the Elasticsearch field layout for an image: keyword fields for descriptive attributes,
 * instants for an availability window, integer dimensions, a title-art flag, and a source
 * sub-object. The constructor runs after all field initializers and assembles the 12 entries into
 * an immutable list that getMappings returns on every call. The source is described by its own
 * SourceMapping, whose field list is wrapped in an ObjectMapping. Getters expose each mapping,
 * both the SourceMapping and its wrapper, so callers can refer to individual image fields by their
 * mapped names.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.BooleanMapping;
import com.jalnelin.sherlock.common.type.InstantMapping;
import com.jalnelin.sherlock.common.type.IntegerMapping;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.ObjectMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

/**
 * The mappings which are available in elasticsearch for images.
 */
public class ImageMapping implements ClassMapping {

    /**
     * Final and built once in the constructor. Its order follows the add calls there.
     */
    private final List<TypeMapping> mappings;
    /**
     * Keyword mappings typed with String; these attribute fields are matched as exact values, with
     * no text analyzer.
     */
    private final KeywordMapping<String> uri = new KeywordMapping<>(FieldNames.URI);
    private final KeywordMapping<String> mimeType = new KeywordMapping<>(FieldNames.MIME_TYPE);
    private final KeywordMapping<String> type = new KeywordMapping<>(FieldNames.TYPE);
    private final KeywordMapping<String> color = new KeywordMapping<>(FieldNames.COLOR);
    private final KeywordMapping<String> theme = new KeywordMapping<>(FieldNames.THEME);
    private final KeywordMapping<String> aspectRatio = new KeywordMapping<>(FieldNames.ASPECT_RATIO);
    /**
     * The availability start and end are separate instant fields, so each bound can be
     * range-queried on its own.
     */
    private final InstantMapping availabilityStart = new InstantMapping(FieldNames.AVAILABILITY_START);
    private final InstantMapping availabilityEnd = new InstantMapping(FieldNames.AVAILABILITY_END);
    /**
     * Width and height are integers, so size filters can use numeric ranges.
     */
    private final IntegerMapping width = new IntegerMapping(FieldNames.WIDTH);
    private final IntegerMapping height = new IntegerMapping(FieldNames.HEIGHT);
    private final BooleanMapping hasTitleArt = new BooleanMapping(FieldNames.HAS_TITLE_ART);
    /**
     * Declared before sourceMapping because that initializer calls this instance's getMappings().
     * Field initializers run in textual order, so reversing them would fail on a null field.
     */
    private final SourceMapping source = new SourceMapping();
    /**
     * Wrapped as an ObjectMapping under "source" rather than nested.
     */
    private final ObjectMapping sourceMapping = new ObjectMapping(FieldNames.SOURCE,
            source.getMappings());
    
    /**
     * The names of the fields which are available in the elasticsearch mapping.
     */
    public static class FieldNames {
        
        public static final String URI = "uri";
        public static final String MIME_TYPE = "mime_type";
        public static final String TYPE = "type";
        public static final String COLOR = "color";
        public static final String THEME = "theme";
        public static final String ASPECT_RATIO = "aspect_ratio";
        public static final String AVAILABILITY_START = "availability_start";
        public static final String AVAILABILITY_END = "availability_end";
        public static final String WIDTH = "width";
        public static final String HEIGHT = "height";
        public static final String HAS_TITLE_ART = "has_title_art";
        public static final String SOURCE = "source";
    }
    
    /**
     * Public, so image mappings can be created from outside this package.
     */
    public ImageMapping() {
        // All fields above are set before this body runs, so every element is non-null. Guava's
        // builder would throw on a null. The source wrapper is added last, after the flat fields.
        this.mappings = ImmutableList.<TypeMapping>builder()
                .add(uri)
                .add(mimeType)
                .add(type)
                .add(color)
                .add(theme)
                .add(aspectRatio)
                .add(availabilityStart)
                .add(availabilityEnd)
                .add(width)
                .add(height)
                .add(hasTitleArt)
                .add(sourceMapping)
                .build();
    }

    @Override
    public List<TypeMapping> getMappings() {
        // Returns the same immutable list on every call.
        return mappings;
    }

    /**
     * @return the uri
     */
    public KeywordMapping<String> getUri() {
        return uri;
    }

    /**
     * @return the mimeType
     */
    public KeywordMapping<String> getMimeType() {
        return mimeType;
    }

    /**
     * @return the type
     */
    public KeywordMapping<String> getType() {
        return type;
    }

    /**
     * @return the color
     */
    public KeywordMapping<String> getColor() {
        return color;
    }

    /**
     * @return the theme
     */
    public KeywordMapping<String> getTheme() {
        return theme;
    }

    /**
     * @return the aspectRatio
     */
    public KeywordMapping<String> getAspectRatio() {
        return aspectRatio;
    }

    /**
     * @return the availabilityStart
     */
    public InstantMapping getAvailabilityStart() {
        return availabilityStart;
    }

    /**
     * @return the availabilityEnd
     */
    public InstantMapping getAvailabilityEnd() {
        return availabilityEnd;
    }

    /**
     * @return the width
     */
    public IntegerMapping getWidth() {
        return width;
    }

    /**
     * @return the height
     */
    public IntegerMapping getHeight() {
        return height;
    }

    /**
     * @return the hasTitleArt
     */
    public BooleanMapping getHasTitleArt() {
        return hasTitleArt;
    }

    /**
     * @return the source
     */
    public SourceMapping getSource() {
        // Returns the SourceMapping whose list was wrapped into getSourceMapping's ObjectMapping.
        return source;
    }

    /**
     * @return the sourceMapping
     */
    public ObjectMapping getSourceMapping() {
        return sourceMapping;
    }

}
