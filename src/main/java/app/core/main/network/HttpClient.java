/*
 * Runs one HTTP GET per call on a new thread and reports the outcome through a two-method
 * callback. Exactly one of onSuccess or onFailure fires for each fetch: a status outside 2xx or
 * any thrown exception gives onFailure, otherwise the whole body, read as UTF-8, goes to
 * onSuccess.
 */
package app.core.main.network;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GET requests on a new thread; the callback runs on that thread, so callers post view changes to
 * the UI thread themselves.
 */
public class HttpClient {

    public interface HttpResponseCallback {
        void onSuccess(String response);

        void onFailure();
    }

    public void fetch(final String url, final HttpResponseCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    int status = connection.getResponseCode();
                    // Only 200 to 299 counts as success; a 404 or 500, for example, ends here and
                    // the body is never read.
                    if (status < 200 || status > 299) {
                        connection.disconnect();
                        callback.onFailure();
                        return;
                    }
                    try (InputStream in = connection.getInputStream()) {
                        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    callback.onFailure();
                    return;
                }
                // Called outside the try, so an exception thrown by the callback itself is not
                // also reported through onFailure.
                callback.onSuccess(body);
            }
        }).start();
    }
}
