/*
 * Handles the JSON reply to the post LiveMatchesFragment sends with its package name and device
 * id. When the reply's "error" field is anything but "true", it shows a long Snackbar pinned to
 * the top of the activity's content view. The fragment is kept only to reach its activity, so the
 * reply must arrive while the fragment is attached.
 */
package app.match.view;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCompletedResponseHandler extends JsonHttpResponseHandler {

    public final LiveMatchesFragment fragment;

    public TaskCompletedResponseHandler(LiveMatchesFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // getString throws JSONException when a key is absent, so a reply lacking "error" or
            // "message" skips the snackbar and only prints the stack trace; the message itself is
            // never shown.
            String errorOcu = response.getString("error");
            String message_zimoos = response.getString("message");
            if (!errorOcu.equals("true")) {
                Snackbar snackbar = Snackbar.make(fragment.getActivity().findViewById(android.R.id.content), "Zimoos Task Completed" ,Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)sbView.getLayoutParams();
                params.gravity = Gravity.TOP;
                sbView.setLayoutParams(params);
                snackbar.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
    }
}
