/*
 * Posts runnables for later execution; quit shuts the dispatcher down.
 */
package unnamed;

public interface TaskDispatcher {
    void post(Runnable r);

    void quit();
}
