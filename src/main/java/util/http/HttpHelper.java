package util.http;

import android.app.ProgressDialog;

import com.loopj.android.http.AsyncHttpClient;

/**
 * Shows the request's progress dialog and gives a client with the given timeouts. The response
 * handlers dismiss the dialog.
 */
public class HttpHelper {

    public static AsyncHttpClient createClient(ProgressDialog dialog, int connectTimeout, int responseTimeout) {
        // The dialog shows before any request is sent, so every response handler, on success and
        // on failure, has to dismiss it.
        dialog.show();
        AsyncHttpClient client = new AsyncHttpClient();
        client.setConnectTimeout(connectTimeout);
        client.setResponseTimeout(responseTimeout);
        return client;
    }
}
