/*
 * Product categories, each carrying the label text that getText returns, including an ALL entry.
 */
package com.m4u.ayla.recharge.domain.model;

public enum ProductType {
    TV("TV"),
    PHONE("Celular"),
    ALL("Todos"),
    ENTERTAINMENT("Entretenimento");

    private final String text;

    ProductType(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
