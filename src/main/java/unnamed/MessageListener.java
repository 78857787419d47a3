package unnamed;

/**
 * Receives a message text for the screen to show.
 */
public interface MessageListener {
    void onMessage(String message);
}
