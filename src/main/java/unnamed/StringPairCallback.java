/*
 * Callback that receives a title and a content string together.
 */
package unnamed;

public interface StringPairCallback {
    void onResult(String title, String content);
}
