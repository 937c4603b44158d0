/*
 * Exercises ElasticSearchProcessor, IndexerResponse and ElasticsearchProbe against a single
 * Elasticsearch node started inside this JVM on a free local port. The node, the high-level client
 * and the processor are static, created once before all tests and closed after them, so every test
 * shares one server. The two data tests write to different indices (the topics index and the
 * imdb.com content index), so neither sees the other's documents and their order does not matter.
 * All index, document and health calls travel over HTTP through the one client built by
 * ElasticSearchConfig.
 */
package com.jalnelin.sherlock.common;

import com.jalnelin.common.health.probes.ProbeResult;
import com.jalnelin.sherlock.common.client.ElasticSearchProcessor;
import com.jalnelin.sherlock.common.config.ElasticSearchConfig;
import com.jalnelin.sherlock.common.health.ElasticsearchProbe;
import com.jalnelin.sherlock.common.response.IndexerResponse;
import com.jalnelin.sherlock.stubs.LocalElasticsearchNode;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.delete.DeleteRequest;
import org.elasticsearch.action.get.GetRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.support.WriteRequest.RefreshPolicy;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.client.indices.GetMappingsRequest;
import org.elasticsearch.client.indices.PutMappingRequest;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ElasticsearchServerTest {

    /**
     * The node's home is a fresh temporary directory, so each run starts with no indices;
     * managesIndicesAndMappings relies on that when it asserts its index is absent.
     */
    private static LocalElasticsearchNode node;
    /**
     * The same client instance backs both the processor and the healthy-probe check.
     */
    private static RestHighLevelClient client;
    private static ElasticSearchProcessor processor;

    @BeforeAll
    static void startNode() throws Exception {
        // The port is only known to be free at this moment; the node then binds it for HTTP and
        // the client is pointed at it.
        int port = freePort();
        node = LocalElasticsearchNode.start(port);
        client = clientFor(port);
        processor = new ElasticSearchProcessor(client);
    }

    @AfterAll
    static void stopNode() throws Exception {
        processor.closeClient();
        node.close();
    }

    @Test
    void managesIndicesAndMappings() throws Exception {
        String index = SherlockIndex.TOPICS.getVersionedIndexName();
        assertFalse(processor.indexExistsAsync(new GetIndexRequest(index)).get());
        assertTrue(processor.createIndexAsync(new CreateIndexRequest(index)).get().isAcknowledged());
        assertTrue(processor.indexExistsAsync(new GetIndexRequest(index)).get());

        // The round trip compares equal only if the server returns exactly this properties
        // structure for the index.
        Map<String, Object> mapping = Map.of("properties", Map.of("title", Map.of("type", "keyword")));
        assertTrue(processor.putMappingAsync(new PutMappingRequest(index).source(mapping)).get().isAcknowledged());
        assertEquals(mapping, processor.getMappingAsync(new GetMappingsRequest().indices(index)).get()
                .mappings().get(index).sourceAsMap());

        // Creating the same index a second time fails; the future wraps the server error in an
        // ExecutionException whose cause message carries the Elasticsearch error type.
        ExecutionException exists = assertThrows(ExecutionException.class,
                () -> processor.createIndexAsync(new CreateIndexRequest(index)).get());
        assertTrue(exists.getCause().getMessage().contains("resource_already_exists_exception"));
    }

    @Test
    void writesSearchesAndDeletesDocuments() throws Exception {
        // imdb.com has its own split index, so this resolves to content_v1_source_imdb.com (see
        // SherlockIndexTest), separate from the topics index above.
        String index = SherlockIndex.CONTENT.getVersionedIndexNameForSource("imdb.com");
        // Declaring year as integer is what makes the fourth bulk item, whose year is "unknown",
        // fail to parse while the other items succeed.
        processor.createIndexAsync(new CreateIndexRequest(index)
                .mapping(Map.of("properties", Map.of("year", Map.of("type", "integer"))))).get();

        // No refresh is requested here, but a get by id reads the document in real time, so the
        // lookup still finds it.
        processor.index(new IndexRequest(index).id("1").source("title", "Alien", "year", 1979));
        assertEquals("Alien", processor.getAsync(new GetRequest(index, "1")).get().getSourceAsMap().get("title"));

        // IMMEDIATE refresh makes the bulk results visible to the search below. Item by item: id 1
        // already exists and is updated, id 2 is created, the third has no id so the server
        // generates one and creates it, and id 4 fails mapping on year.
        BulkResponse bulk = processor.bulk(new BulkRequest()
                .setRefreshPolicy(RefreshPolicy.IMMEDIATE)
                .add(new IndexRequest(index).id("1").source("title", "Alien", "year", 1980))
                .add(new IndexRequest(index).id("2").source("title", "Aliens", "year", 1986))
                .add(new IndexRequest(index).source("title", "Alien 3", "year", 1992))
                .add(new IndexRequest(index).id("4").source("title", "Prometheus", "year", "unknown")));
        // IndexerResponse groups item ids by result name, such as CREATED and UPDATED, and keeps
        // failed items in a separate list.
        IndexerResponse response = IndexerResponse.builder().withResponse(bulk).build();

        assertEquals(List.of("1"), response.getResults().get("UPDATED"));
        List<String> created = response.getResults().get("CREATED");
        // Created ids keep bulk item order, so id 2 comes first and the server-generated id
        // second; that generated id is later read back as created.get(1).
        assertEquals("2", created.get(0));
        assertEquals(2, created.size());
        assertEquals(Set.of("4"), response.getFailures().stream().map(failure -> failure.getId()).collect(Collectors.toSet()));

        // title was mapped dynamically as text, so "alien" matches Alien (id 1) and Alien 3 but
        // not the single token Aliens, and Prometheus was never indexed.
        SearchResponse found = processor.searchAsync(new SearchRequest(index)
                .source(new SearchSourceBuilder().query(QueryBuilders.matchQuery("title", "alien")))).get();
        assertEquals(Set.of("1", created.get(1)),
                Arrays.stream(found.getHits().getHits()).map(SearchHit::getId).collect(Collectors.toSet()));

        // Deleting an existing id reports DELETED; a later get returns isExists false rather than
        // throwing.
        assertEquals("DELETED", processor.delete(new DeleteRequest(index, "2")).getResult().name());
        assertFalse(processor.getAsync(new GetRequest(index, "2")).get().isExists());
    }

    @Test
    void probesHealthAndReportsTheCauseWhenUnreachable() throws Exception {
        assertTrue(ElasticsearchProbe.create("elasticsearch", client).createRequest().call().isHealthy());

        // A client for a newly freed port has nothing listening, so the probe call cannot connect;
        // the result must be unhealthy and its message must name ConnectException.
        try (RestHighLevelClient unreachable = clientFor(freePort())) {
            ProbeResult result = ElasticsearchProbe.create("elasticsearch", unreachable).createRequest().call();
            assertFalse(result.isHealthy());
            assertTrue(result.getMessage().contains("ConnectException"), result.getMessage());
        }
    }

    private static RestHighLevelClient clientFor(int port) {
        return ElasticSearchConfig.builder()
                .withScheme("http")
                .withHostname("127.0.0.1")
                .withPort(port)
                .build()
                .getElasticSearchClient();
    }

    /**
     * Binding port 0 lets the operating system pick any free port; the socket is closed on return
     * so the caller can bind that port.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
