/*
 * Wraps one RestHighLevelClient so that each Elasticsearch call (index, delete, bulk, search, get,
 * index existence, index creation, put and get mapping) returns a Guava ListenableFuture. Each
 * async method makes a SettableFuture and logs some requests. It then passes the request with
 * default options and a listener() adapter to the client and returns at once. The client's
 * callback later completes the future. The blocking index, delete and bulk methods only wait on
 * their async twins. The client is the only shared state, and closeClient closes it for every
 * caller of this instance.
 */
package com.jalnelin.sherlock.common.client;

import com.google.common.base.Joiner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.util.stream.Collectors;

import org.elasticsearch.action.ActionListener;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.delete.DeleteRequest;
import org.elasticsearch.action.delete.DeleteResponse;
import org.elasticsearch.action.get.GetRequest;
import org.elasticsearch.action.get.GetResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.index.IndexResponse;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.action.support.master.AcknowledgedResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.client.indices.CreateIndexResponse;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.client.indices.GetMappingsRequest;
import org.elasticsearch.client.indices.GetMappingsResponse;
import org.elasticsearch.client.indices.PutMappingRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElasticSearchProcessor {
    
    private static final Logger log = LoggerFactory.getLogger(ElasticSearchProcessor.class);
    /**
     * Guava's Joiner throws on null parts unless useForNull is set, so a request missing an id or
     * index is written as "null" instead of failing the log line.
     */
    private static final Joiner HYPHEN_JOINER = Joiner.on('-').useForNull("null");

    /**
     * Used by every method here, and closed only through closeClient.
     */
    private final RestHighLevelClient client;

    public ElasticSearchProcessor(RestHighLevelClient client) {
        this.client = client;
    }

    /**
     * Waits without interruption for indexAsync to finish. A failed request rethrows its cause
     * wrapped in UncheckedExecutionException, so callers need not handle checked exceptions.
     */
    public IndexResponse index(IndexRequest indexRequest) {
        return Futures.getUnchecked(indexAsync(indexRequest));
    }

    /**
     * Returns before the server answers. The future completes on the client's callback thread,
     * with either the response or the failure.
     */
    public ListenableFuture<IndexResponse> indexAsync(IndexRequest indexRequest) {
        SettableFuture<IndexResponse> future = SettableFuture.create();

        log.info("Sending {} index async request for {}.", indexRequest.index(), indexRequest.id());
        // The listener is made fresh for this future, so each request completes only its own
        // future.
        client.indexAsync(indexRequest, RequestOptions.DEFAULT, listener(future));

        return future;
    }

    /**
     * Blocking form of deleteAsync, with the same unchecked failure behaviour as index.
     */
    public DeleteResponse delete(DeleteRequest deleteRequest) {
        return Futures.getUnchecked(deleteAsync(deleteRequest));
    }

    public ListenableFuture<DeleteResponse> deleteAsync(DeleteRequest deleteRequest) {
        SettableFuture<DeleteResponse> future = SettableFuture.create();

        log.info("Sending {} index delete async request for {}.", deleteRequest.index(), deleteRequest.id());
        client.deleteAsync(deleteRequest, RequestOptions.DEFAULT, listener(future));

        return future;
    }

    /**
     * Blocking form of bulkAsync. A returned BulkResponse can still hold failed items, because
     * only a failure of the whole request fails the future.
     */
    public BulkResponse bulk(BulkRequest bulkRequest) {
        return Futures.getUnchecked(bulkAsync(bulkRequest));
    }

    public ListenableFuture<BulkResponse> bulkAsync(BulkRequest bulkRequest) {
        SettableFuture<BulkResponse> future = SettableFuture.create();

        // Each action is logged as index-opType-id, e.g. "content-INDEX-42". An action without an
        // id, which Elasticsearch gives one, is logged with "null" in its place.
        log.info(
                "Sending bulk async request for {} actions. {}",
                bulkRequest.numberOfActions(),
                bulkRequest.requests()
                        .stream()
                        .map(request -> HYPHEN_JOINER.join(
                                request.index(),
                                request.opType(),
                                request.id()
                        ))
                        .collect(Collectors.toList())
        );

        client.bulkAsync(bulkRequest, RequestOptions.DEFAULT, listener(future));

        return future;
    }

    /**
     * Not logged, unlike the write methods, so searches leave no trace at info level.
     */
    public ListenableFuture<SearchResponse> searchAsync(SearchRequest searchRequest) {
        SettableFuture<SearchResponse> future = SettableFuture.create();
        client.searchAsync(searchRequest, RequestOptions.DEFAULT, listener(future));

        return future;
    }

    public ListenableFuture<GetResponse> getAsync(GetRequest getRequest) {
        SettableFuture<GetResponse> future = SettableFuture.create();
        client.getAsync(getRequest, RequestOptions.DEFAULT, listener(future));

        return future;
    }

    /**
     * The future holds the true or false answer of the indices exists call. It fails only if the
     * call itself fails.
     */
    public ListenableFuture<Boolean> indexExistsAsync(
            GetIndexRequest getIndexRequest) {

        SettableFuture<Boolean> future = SettableFuture.create();

        client.indices()
                .existsAsync(
                        getIndexRequest,
                        RequestOptions.DEFAULT,
                        listener(future)
                );

        return future;
    }

    public ListenableFuture<CreateIndexResponse> createIndexAsync(
            CreateIndexRequest createIndexRequest) {

        SettableFuture<CreateIndexResponse> future = SettableFuture.create();
        log.info("Creating index for {}", createIndexRequest.index());
        client.indices()
                .createAsync(
                        createIndexRequest,
                        RequestOptions.DEFAULT,
                        listener(future)
                );

        return future;
    }

    public ListenableFuture<AcknowledgedResponse> putMappingAsync(
            PutMappingRequest putMappingRequest) {

        SettableFuture<AcknowledgedResponse> future = SettableFuture.create();
        // Logs the whole mapping body as UTF-8 text, so the log line grows with the size of the
        // mapping.
        log.info(
                "Putting new mapping for index {}. Mapping: {}",
                putMappingRequest.indices(),
                putMappingRequest.source().utf8ToString()
        );
        client.indices()
                .putMappingAsync(
                        putMappingRequest,
                        RequestOptions.DEFAULT,
                        listener(future)
                );

        return future;
    }

    public ListenableFuture<GetMappingsResponse> getMappingAsync(
            GetMappingsRequest getMappingsRequest) {

        SettableFuture<GetMappingsResponse> future = SettableFuture.create();
        client.indices()
                .getMappingAsync(
                        getMappingsRequest,
                        RequestOptions.DEFAULT,
                        listener(future)
                );

        return future;
    }

    /**
     * After this, every method of this instance sends to a closed client.
     */
    public void closeClient() throws IOException {
        client.close();
    }

    /**
     * Bridges the callback style of Elasticsearch to futures: onResponse sets the value and
     * onFailure sets the exception. A SettableFuture accepts only the first completion.
     */
    private <T> ActionListener<T> listener(SettableFuture<T> future) {
        return new ActionListener<T>() {

            @Override
            public void onResponse(T result) {
                future.set(result);
            }

            @Override
            public void onFailure(Exception e) {
                future.setException(e);
            }
        };
    }

}
