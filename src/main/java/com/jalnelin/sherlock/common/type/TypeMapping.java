/*
 * A common contract that lets any mapping be re-rooted under a dotted parent path.
 */
package com.jalnelin.sherlock.common.type;

public interface TypeMapping {

    void updatePath(String path);
}
