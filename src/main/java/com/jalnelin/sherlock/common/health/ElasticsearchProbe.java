/*
 * Health probe that asks the Elasticsearch cluster-health API whether the cluster answers and
 * turns the outcome into a ProbeResult. createRequest hands back a Callable, and each call sends a
 * fresh async health request. The listener turns the response or failure into a healthy or
 * unhealthy result in a SettableFuture, and the calling thread waits up to ES_TIMEOUT seconds for
 * it.
 */
package com.jalnelin.sherlock.common.health;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.SettableFuture;
import com.jalnelin.common.health.probes.Probe;
import com.jalnelin.common.health.probes.ProbeResult;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.elasticsearch.ElasticsearchException;
import org.elasticsearch.action.ActionListener;
import org.elasticsearch.action.admin.cluster.health.ClusterHealthRequest;
import org.elasticsearch.action.admin.cluster.health.ClusterHealthResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;

public class ElasticsearchProbe extends Probe {

    /**
     * Seconds, as read by the TimeUnit.SECONDS wait below.
     */
    private static final long ES_TIMEOUT = 25;
    private final RestHighLevelClient client;

    private ElasticsearchProbe(String identifier, RestHighLevelClient client) {
        super(identifier);
        this.client = Preconditions.checkNotNull(client);
    }

    public static ElasticsearchProbe create(String identifier, RestHighLevelClient client) {
        return new ElasticsearchProbe(identifier, client);
    }

    @Override
    public Callable<ProbeResult> createRequest() {
        return () -> {
            SettableFuture<ProbeResult> resultsFuture = SettableFuture.create();
            ActionListener<ClusterHealthResponse> listener = new ActionListener<ClusterHealthResponse>() {
                @Override
                public void onResponse(ClusterHealthResponse response) {
                    // Only the timed-out flag is checked. The cluster's status colour is not read,
                    // so any response that did not time out counts as healthy.
                    if (response.isTimedOut()) {
                        resultsFuture.set(ProbeResult.unhealthy(identifier, "request timed out"));
                    } else {
                        resultsFuture.set(ProbeResult.healthy(identifier));
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // Failures become an unhealthy result, not an exception, so the future always
                    // completes normally once the callback runs.
                    resultsFuture.set(ProbeResult.unhealthy(identifier, e));
                }
            };

            client.cluster().healthAsync(new ClusterHealthRequest(), RequestOptions.DEFAULT, listener);

            try {
                // If no callback arrives within 25 seconds, get throws TimeoutException, which is
                // not caught here and leaves call() as an exception.
                return resultsFuture.get(ES_TIMEOUT, TimeUnit.SECONDS);
            } catch (ElasticsearchException e) {
                return ProbeResult.unhealthy(identifier, e);
            }
        };
    }
}
