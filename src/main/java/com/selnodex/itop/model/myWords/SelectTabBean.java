/*
 * An empty outer class with an empty nested DataBean; it holds nothing.
 */
package com.selnodex.itop.model.myWords;

public class SelectTabBean {
    public static class DataBean {
    }
}
