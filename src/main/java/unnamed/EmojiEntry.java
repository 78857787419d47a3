/*
 * Pairs an emoji's image resource ID with its text code.
 */
package unnamed;

public class EmojiEntry {
    public int resourceId;
    public String code;

    public EmojiEntry(int resourceId, String code){
        this.resourceId = resourceId;
        this.code = code;
    }
}
