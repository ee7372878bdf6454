/*
 * Wraps a value for one-time use. The first getContentIfNotHandled call returns it and sets
 * handled, and every later call returns null.
 */
package com.m4u.ayla.recharge.format;

public class Event<T> {
    private boolean handled;
    private final T content;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content and prevents its use again.
     */
    public final T getContentIfNotHandled() {
        if (handled) {
            return null;
        } else {
            handled = true;
            return content;
        }
    }
}
