package com.selnodex.itop.view;

/**
 * Equal gaps between the cells of a grid of spanCount columns, and around it when includeEdge:
 * the same decoration as the picture selector's.
 */
public class GridSpacingItemDecoration extends com.luck.picture.lib.decoration.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
