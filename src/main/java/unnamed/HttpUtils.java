/*
 * Performs a blocking HTTP GET and returns the whole response body decoded as UTF-8, buffered into
 * memory through readStream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    public static String httpGet(String protocol) throws Exception {
        URL url = new URL(protocol);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        // Only the connect timeout is bounded, at 5 s; getInputStream throws for error status
        // codes, so those reach the caller as exceptions.
        conn.setConnectTimeout(5 * 1000);
        InputStream inputStream = conn.getInputStream();
        byte[] bytes = readStream(inputStream);
        return new String(bytes, "UTF-8");
    }

    /**
     * 从输入流中获取数据
     */
    public static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length = 0;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        inputStream.close();
        return outputStream.toByteArray();
    }

}
