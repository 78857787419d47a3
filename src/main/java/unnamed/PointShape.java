/*
 * Fixed set of three shape options for drawing a point.
 */
package unnamed;

public enum PointShape {
    CIRCLE, SQUARE, DIAMOND
}
