package unnamed;

/**
 * Result of ImLoginHelper.login: the chat sign-in succeeded or failed.
 */
public interface ImLoginCallback {
    void registerMessageReceiver();

    void onImLoginFailed();
}
