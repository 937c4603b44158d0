/*
 * Describes a certificate as two keyword fields, classification and code. They are exposed one by
 * one and as an immutable list through ClassMapping.
 */
package com.jalnelin.sherlock.common.mapping;

import com.google.common.collect.ImmutableList;
import com.jalnelin.sherlock.common.type.KeywordMapping;
import com.jalnelin.sherlock.common.type.TypeMapping;

import java.util.List;

import static com.jalnelin.sherlock.common.mapping.CertificateMapping.FieldNames.CLASSIFICATION;
import static com.jalnelin.sherlock.common.mapping.CertificateMapping.FieldNames.CODE;

public class CertificateMapping implements ClassMapping {

    /**
     * Built once in the constructor, in the order classification, code, from the instances the
     * getters return.
     */
    private final List<TypeMapping> mappings;

    private final KeywordMapping<String> classification = new KeywordMapping<>(CLASSIFICATION);
    private final KeywordMapping<String> code = new KeywordMapping<>(CODE);

    /**
     * Public, so any package can create a certificate mapping.
     */
    public CertificateMapping() {
        this.mappings = ImmutableList.<TypeMapping>builder()
                .add(classification)
                .add(code)
                .build();
    }

    @Override
    public List<TypeMapping> getMappings() {
        return mappings;
    }

    public KeywordMapping<String> getClassification() {
        return classification;
    }

    public KeywordMapping<String> getCode() {
        return code;
    }

    /**
     * Names passed to the two KeywordMappings when they are created.
     */
    public static class FieldNames {
        public static final String CLASSIFICATION = "classification";
        public static final String CODE = "code";
    }
}
