package unnamed;

/**
 * Hears the index a LoopView settles on.
 */
public interface LoopListener {
    void onItemChanged(int index);
}
