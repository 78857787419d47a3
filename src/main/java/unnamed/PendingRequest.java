package unnamed;

/**
 * A request a screen keeps for later; HomeTemplateFragment holds one but never sends it.
 */
public class PendingRequest {
}
