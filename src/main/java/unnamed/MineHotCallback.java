package unnamed;

/** Held by MineHotActivity for its hosted lists. */
public interface MineHotCallback {
}
