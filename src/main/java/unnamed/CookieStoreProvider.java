/*
 * Lets an object expose the CookieStore it holds.
 */
package unnamed;

public interface CookieStoreProvider {
    CookieStore getCookieStore();
}
