package unnamed;

/** Page geometry questions a paged grid answers about an item position. */
public interface PageItemChecker {
    boolean isInLastRow(int position);

    boolean isInLastColumn(int position);

    boolean isLastInPage(int position);
}
