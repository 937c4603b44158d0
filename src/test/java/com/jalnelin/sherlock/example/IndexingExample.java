/*
 * Runs against a server that is already up. It builds a client from system properties, prints the
 * probe's health, creates the imdb.com content index if it is absent, bulk-indexes two titled
 * documents with immediate refresh and prints every hit of a match-all search before closing the
 * processor's client.
 */
package com.jalnelin.sherlock.example;

import com.jalnelin.sherlock.common.SherlockIndex;
import com.jalnelin.sherlock.common.client.ElasticSearchProcessor;
import com.jalnelin.sherlock.common.config.ElasticSearchConfig;
import com.jalnelin.sherlock.common.health.ElasticsearchProbe;
import com.jalnelin.sherlock.common.mapping.ContentMapping;
import com.jalnelin.sherlock.common.response.IndexerResponse;

import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.support.WriteRequest.RefreshPolicy;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.builder.SearchSourceBuilder;

/**
 * Indexes two documents for a source into its content index and searches them back. The server is
 * read from the settings elasticsearch.host and elasticsearch.port (localhost:9200 by default).
 */
public class IndexingExample {

    public static void main(String[] args) throws Exception {
        ElasticSearchConfig config = ElasticSearchConfig.builder()
                .withScheme("http")
                .withHostname(System.getProperty("elasticsearch.host", "localhost"))
                .withPort(Integer.getInteger("elasticsearch.port", 9200))
                .build();
        ElasticSearchProcessor processor = new ElasticSearchProcessor(config.getElasticSearchClient());

        // The health result is only printed; the steps below run even when the probe reports
        // unhealthy.
        System.out.println("Healthy: " + ElasticsearchProbe.create("elasticsearch", config.getElasticSearchClient())
                .createRequest().call().isHealthy());

        String index = SherlockIndex.CONTENT.getVersionedIndexNameForSource("imdb.com");
        // Checking first lets the example be rerun, since creating an index that already exists
        // fails.
        if (!processor.indexExistsAsync(new GetIndexRequest(index)).get()) {
            processor.createIndexAsync(new CreateIndexRequest(index)).get();
        }

        // IMMEDIATE refresh makes both documents searchable right away; on a rerun the same ids
        // are written again, so they are reported as UPDATED instead of CREATED.
        IndexerResponse response = IndexerResponse.builder()
                .withResponse(processor.bulk(new BulkRequest()
                        .setRefreshPolicy(RefreshPolicy.IMMEDIATE)
                        .add(new IndexRequest(index).id("1").source(ContentMapping.FieldNames.TITLE, "Alien"))
                        .add(new IndexRequest(index).id("2").source(ContentMapping.FieldNames.TITLE, "Aliens"))))
                .build();
        System.out.println("Indexed into " + index + ": " + response.getResults());

        // No size is set, so the search returns at most the server's default of ten hits.
        for (SearchHit hit : processor.searchAsync(new SearchRequest(index)
                .source(new SearchSourceBuilder().query(QueryBuilders.matchAllQuery()))).get().getHits()) {
            System.out.println("Found " + hit.getId() + ": " + hit.getSourceAsString());
        }
        processor.closeClient();
    }
}
