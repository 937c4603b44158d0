/*
 * Holds a RestHighLevelClient built from a hostname, port and scheme. Values come either through
 * the fluent Builder or through Jackson, which deserializes through the same Builder. The client
 * is created eagerly in the private constructor, so each build() makes a new client, and
 * getElasticSearchClient returns that one instance every time.
 */
package com.jalnelin.sherlock.common.config;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.base.Preconditions;

import org.apache.http.HttpHost;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestHighLevelClient;

@JsonDeserialize(builder = ElasticSearchConfig.Builder.class)
public class ElasticSearchConfig {

    private final RestHighLevelClient restHighLevelClient;

	/**
	 * All three values are required. A missing one throws NullPointerException with the given
	 * message (note "hostName" for hostname) before any client is created.
	 */
	private ElasticSearchConfig(Builder builder) {
        this.restHighLevelClient = createRestHighLevelClient(
            Preconditions.checkNotNull(builder.hostname, "hostName"),
            Preconditions.checkNotNull(builder.port, "port"),
            Preconditions.checkNotNull(builder.scheme, "scheme")
        );
	}

    /**
     * The connection pool is capped at 1000 in total and 1000 per route. With the single host
     * given here, both caps allow the same 1000 connections.
     */
    private RestHighLevelClient createRestHighLevelClient(String hostname, Integer port, String scheme) {
        return new RestHighLevelClient(RestClient
            .builder(new HttpHost(hostname, port, scheme))
            .setHttpClientConfigCallback(httpClientBuilder ->
                httpClientBuilder.setMaxConnTotal(1000)
                    .setMaxConnPerRoute(1000))
        );
    }

    public RestHighLevelClient getElasticSearchClient() {
        return restHighLevelClient;
    }

	/**
	 * Plain http on port 80 to a fixed host, built through the same null checks as any other
	 * config.
	 */
	public static ElasticSearchConfig defaultHttpClient() {
		return builder()
				.withScheme("http")
				.withHostname("search.example")
				.withPort(80)
				.build();
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Jackson's default "with" prefix matches the withX setters, and it calls build() to finish,
	 * so JSON keys hostname, port and scheme fill this builder.
	 */
	@JsonPOJOBuilder
	public static final class Builder {

		private String hostname;
		private Integer port;
		private String scheme;

		private Builder() {
		}

		public Builder withHostname(String hostname) {
			this.hostname = hostname;
			return this;
		}

		public Builder withPort(Integer port) {
			this.port = port;
			return this;
		}

		public Builder withScheme(String scheme) {
			this.scheme = scheme;
			return this;
		}

		public ElasticSearchConfig build() {
			return new ElasticSearchConfig(this);
		}

	}
}
