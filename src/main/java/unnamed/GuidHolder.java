package unnamed;

/**
 * The upload id (data.guid of UPLOAD_FILE_NAME) that the next chunked video upload is filed under.
 */
public class GuidHolder {
    public static String guid;
}
