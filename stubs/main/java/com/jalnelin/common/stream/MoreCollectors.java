/*
 * Stand-in for the shared stream utilities library, which is not available to this build. Only
 * the member this project calls is here, handed on to Guava.
 */
package com.jalnelin.common.stream;

import com.google.common.collect.ImmutableSet;

import java.util.stream.Collector;

public final class MoreCollectors {

    private MoreCollectors() {
    }

    public static <T> Collector<T, ?, ImmutableSet<T>> toImmutableSet() {
        return ImmutableSet.toImmutableSet();
    }
}
