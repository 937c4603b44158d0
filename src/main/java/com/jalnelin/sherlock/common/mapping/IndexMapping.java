/*
 * Gives static access to the index mapping definitions. Four shared instances are built once, when
 * the class loads, and returned as they are. Two factories build a new mapping from a source key
 * on every call.
 */
package com.jalnelin.sherlock.common.mapping;

public class IndexMapping {

    private static final StandardContentMapping standardContentMapping = new StandardContentMapping();
    private static final MergedContentMapping mergedContentMapping = new MergedContentMapping();
    private static final RadioTimesMergedContentMapping radioTimesMergedContentMapping = new RadioTimesMergedContentMapping();
    private static final TopicMapping topicMapping = new TopicMapping();

    public static StandardContentMapping getStandardContentMapping() {
        return standardContentMapping;
    }

    /**
     * Unlike getStandardContentMapping, each call builds a new instance for the given key, so two
     * calls with the same key return distinct objects. Callers that want reuse must keep the
     * result.
     */
    public static StandardContentMapping getStandardContentMappingForSource(String sourceKey) {
        return new StandardContentMapping(sourceKey);
    }

    public static MergedContentMapping getMergedContentMapping() {
        return mergedContentMapping;
    }

    public static RadioTimesMergedContentMapping getRadioTimesMergedContentMapping() {
        return radioTimesMergedContentMapping;
    }

    public static TopicMapping getTopicMapping() {
        return topicMapping;
    }

    /**
     * Same per-call construction as getStandardContentMappingForSource: the shared topicMapping is
     * never returned here.
     */
    public static TopicMapping getTopicMappingForSource(String sourceKey) {
        return new TopicMapping(sourceKey);
    }

}
