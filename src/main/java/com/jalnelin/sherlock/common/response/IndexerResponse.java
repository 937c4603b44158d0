/*
 * Collects the outcomes of Elasticsearch write requests through a Builder that accumulates ids,
 * failures and per-result id lists. Successful bulk items and single write responses are grouped
 * by the name of their result, and failed bulk items are kept as failures. An earlier response can
 * be merged in, so the outcomes of several calls add up. Jackson deserializes the class through
 * the same builder, using snake_case property names.
 */
package com.jalnelin.sherlock.common.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.elasticsearch.action.DocWriteResponse;
import org.elasticsearch.action.bulk.BulkItemResponse;
import org.elasticsearch.action.bulk.BulkItemResponse.Failure;
import org.elasticsearch.action.bulk.BulkResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@JsonDeserialize(builder = IndexerResponse.Builder.class)
public class IndexerResponse {

  private static Logger log = LoggerFactory.getLogger(IndexerResponse.class);

  private final Set<String> unresolvedIds;
  private final Set<String> removedIds;
  private final Set<Failure> failures;
  /**
   * Keyed by the result enum name, e.g. "CREATED" -> ["a", "b"]; each list holds document ids in
   * the order they were added.
   */
  private final Map<String, List<String>> responseResults;


  /**
   * The response holds the builder's own collections, so later builder calls also change an
   * already built response.
   */
  private IndexerResponse(Builder builder) {
    unresolvedIds = builder.unresolvedIds;
    removedIds = builder.removedIds;
    failures = builder.failures;
    responseResults = builder.responseResults;
  }

  public Set<String> getUnresolvedIds() {
    return unresolvedIds;
  }

  public Set<String> getRemovedIds() {
    return removedIds;
  }

  public Set<Failure> getFailures() {
    return failures;
  }

  public Map<String, List<String>> getResults() {
    return responseResults;
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * With Jackson's default "with" prefix and snake case, withUnresolvedIds reads "unresolved_ids"
   * and withResults reads "results".
   */
  @JsonPOJOBuilder
  @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
  public static final class Builder {

    private final Set<String> unresolvedIds = new HashSet<>();
    private final Set<String> removedIds = new HashSet<>();
    private final Set<Failure> failures = new HashSet<>();
    private final Map<String, List<String>> responseResults = new HashMap<>();

    private Builder() {
    }

    @JsonIgnore
    public Builder withPreviousResponse(IndexerResponse previousResponse) {
      // Sets merge without duplicates, but withResults replaces whole lists per result name, so
      // merging after withResponse can drop ids already collected under a shared name.
      return withUnresolvedIds(previousResponse.getUnresolvedIds())
          .withRemovedIds(previousResponse.getRemovedIds())
          .withFailures(previousResponse.getFailures())
          .withResults(previousResponse.getResults());
    }

    public Builder withUnresolvedIds(Set<String> unresolvedIds) {
      this.unresolvedIds.addAll(unresolvedIds);
      return this;
    }

    public Builder withRemovedIds(Set<String> removedIds) {
      this.removedIds.addAll(removedIds);
      return this;
    }

    public Builder withFailures(Set<Failure> failures) {
      this.failures.addAll(failures);
      return this;
    }

    @JsonIgnore
    public Builder withResponse(BulkResponse bulkResponse) {
      for (BulkItemResponse bulkItemResponse : bulkResponse.getItems()) {
        // Failed items contribute only their failure; the others add their id under their result
        // name.
        if (bulkItemResponse.isFailed()) {
          failures.add(bulkItemResponse.getFailure());
        } else {
          DocWriteResponse docWriteResponse = bulkItemResponse.getResponse();
          // computeIfAbsent creates the list on the first id of a result name; an id seen again is
          // appended again.
          responseResults.computeIfAbsent(docWriteResponse.getResult().name(), resultName -> new ArrayList<>())
              .add(docWriteResponse.getId());
        }
      }
      return this;
    }

    @JsonIgnore
    public Builder withResponse(DocWriteResponse docWriteResponse) {
      responseResults.computeIfAbsent(docWriteResponse.getResult().name(), resultName -> new ArrayList<>())
          .add(docWriteResponse.getId());
      return this;
    }

    public Builder withResults(Map<String, List<String>> responseResults) {
      // putAll replaces an existing list for the same key rather than concatenating the two.
      this.responseResults.putAll(responseResults);
      return this;
    }

    public IndexerResponse build() {
      return new IndexerResponse(this);
    }


  }

}
