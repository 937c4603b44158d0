/*
 * Stand-in for the shared health-probe library, which is not available to this build: the outcome
 * of one probe run. Only the members this project uses, and what a caller needs to read a result
 * back, are here.
 */
package com.jalnelin.common.health.probes;

import javax.annotation.Nullable;

public final class ProbeResult {

    private final boolean healthy;
    @Nullable
    private final String message;

    private ProbeResult(boolean healthy, @Nullable String message) {
        this.healthy = healthy;
        this.message = message;
    }

    public static ProbeResult healthy(String identifier) {
        return new ProbeResult(true, identifier + " is healthy");
    }

    public static ProbeResult unhealthy(String identifier, String message) {
        return new ProbeResult(false, identifier + ": " + message);
    }

    public static ProbeResult unhealthy(String identifier, Exception cause) {
        return unhealthy(identifier, cause.toString());
    }

    public boolean isHealthy() {
        return healthy;
    }

    @Nullable
    public String getMessage() {
        return message;
    }
}
