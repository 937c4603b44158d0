/*
 * Stand-in for the shared health-probe library, which is not available to this build: a named
 * check whose request yields a ProbeResult. Only the members this project uses are here.
 */
package com.jalnelin.common.health.probes;

import java.util.concurrent.Callable;

public abstract class Probe {

    protected final String identifier;

    protected Probe(String identifier) {
        this.identifier = identifier;
    }

    public abstract Callable<ProbeResult> createRequest();
}
