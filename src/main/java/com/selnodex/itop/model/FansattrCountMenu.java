/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.selnodex.itop.model;

public class FansattrCountMenu {
}
