/*
 * Checks how a default ObjectMapper reads the project's JSON-backed types: ElasticSearchConfig
 * from hostname, port and scheme, IndexRequest with one id set left out, and IndexerResponse from
 * snake_case keys. It then merges a read IndexerResponse into a new one through the builder's
 * withPreviousResponse.
 */
package com.jalnelin.sherlock.common;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalnelin.sherlock.common.config.ElasticSearchConfig;
import com.jalnelin.sherlock.common.indexing.IndexRequest;
import com.jalnelin.sherlock.common.response.IndexerResponse;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.elasticsearch.client.RestHighLevelClient;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class JsonReadingTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    void readsElasticSearchConfigAndNamesAMissingPort() throws Exception {
        ElasticSearchConfig config = mapper.readValue(
                "{\"hostname\":\"localhost\",\"port\":9200,\"scheme\":\"http\"}", ElasticSearchConfig.class);
        try (RestHighLevelClient client = config.getElasticSearchClient()) {
            // The low-level client's first node shows the URI the config assembled from scheme,
            // hostname and port, here http, localhost and 9200.
            assertEquals("http://localhost:9200",
                    client.getLowLevelClient().getNodes().get(0).getHost().toURI());
        }

        // Without port the read fails; the cause is a NullPointerException whose message is the
        // property name "port", which tells a caller exactly which field was absent.
        JsonMappingException missingPort = assertThrows(JsonMappingException.class, () -> mapper.readValue(
                "{\"hostname\":\"localhost\",\"scheme\":\"http\"}", ElasticSearchConfig.class));
        assertInstanceOf(NullPointerException.class, missingPort.getCause());
        assertEquals("port", missingPort.getCause().getMessage());
    }

    @Test
    void readsAnAbsentIdSetAsEmpty() throws Exception {
        // unencodedIds is absent from this JSON, yet it is read back as an empty set rather than
        // null.
        IndexRequest request = mapper.readValue("{\"encodedIds\":[\"abc\"]}", IndexRequest.class);

        assertEquals(Set.of("abc"), request.getEncodedIds());
        assertTrue(request.getUnencodedIds().isEmpty());
    }

    @Test
    void readsIndexerResponseAndMergesAPreviousOne() throws Exception {
        IndexerResponse previous = mapper.readValue(
                "{\"unresolved_ids\":[\"u1\"],\"removed_ids\":[\"r1\"],\"results\":{\"CREATED\":[\"a\",\"b\"]}}",
                IndexerResponse.class);
        assertEquals(Set.of("u1"), previous.getUnresolvedIds());
        assertEquals(Set.of("r1"), previous.getRemovedIds());
        assertEquals(Map.of("CREATED", List.of("a", "b")), previous.getResults());

        // Merging with a previous response unions the id sets and combines the results maps by
        // key: u1 plus u2 gives both unresolved ids, r1 is kept, and CREATED from the previous
        // response sits beside UPDATED from this builder.
        IndexerResponse merged = IndexerResponse.builder()
                .withUnresolvedIds(Set.of("u2"))
                .withResults(Map.of("UPDATED", List.of("c")))
                .withPreviousResponse(previous)
                .build();

        assertEquals(Set.of("u1", "u2"), merged.getUnresolvedIds());
        assertEquals(Set.of("r1"), merged.getRemovedIds());
        assertEquals(Map.of("CREATED", List.of("a", "b"), "UPDATED", List.of("c")), merged.getResults());
    }
}
