/*
 * Stand-in for the Elasticsearch 7 server that the library talks to: a single Elasticsearch node,
 * from the Elasticsearch artifacts on Maven Central, started inside this JVM and answering HTTP on
 * 127.0.0.1. It has no modules beyond the HTTP transport, so it serves the core field types and
 * analysis only. Kept out of the library's jar.
 */
package com.jalnelin.sherlock.stubs;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.node.InternalSettingsPreparer;
import org.elasticsearch.node.Node;
import org.elasticsearch.node.NodeValidationException;
import org.elasticsearch.transport.Netty4Plugin;

public final class LocalElasticsearchNode implements AutoCloseable {

    private final Node node;

    private LocalElasticsearchNode(Node node) {
        this.node = node;
    }

    public static LocalElasticsearchNode start(int httpPort) throws IOException, NodeValidationException {
        Settings settings = Settings.builder()
                .put("path.home", Files.createTempDirectory("elasticsearch-node").toString())
                .put("network.host", "127.0.0.1")
                .put("discovery.type", "single-node")
                .put("http.port", httpPort)
                .put("cluster.routing.allocation.disk.threshold_enabled", false)
                .build();
        Node node = new Node(InternalSettingsPreparer.prepareEnvironment(settings, Map.of(), null, () -> "local"),
                List.of(Netty4Plugin.class), true) {
        };
        node.start();
        return new LocalElasticsearchNode(node);
    }

    @Override
    public void close() throws IOException {
        node.close();
    }

    /**
     * Starts a node on the port given, 9200 by default, and keeps it running until the JVM stops.
     */
    public static void main(String[] args) throws Exception {
        LocalElasticsearchNode node = start(args.length > 0 ? Integer.parseInt(args[0]) : 9200);
        System.out.println("Elasticsearch is listening on http://127.0.0.1:" + node.node.settings().get("http.port"));
        Thread.currentThread().join();
    }
}
