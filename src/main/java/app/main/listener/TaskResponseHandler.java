/*
 * Async HTTP response handler that confirms a completed task to the user on HomeActivity. A JSON
 * reply whose error field is anything other than the string true shows a long snackbar pinned to
 * the top of the activity's content view. The other callbacks only pass the call on to the base
 * class.
 */
package app.main.listener;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskResponseHandler extends JsonHttpResponseHandler {
    public final HomeActivity activity;

    public TaskResponseHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // Both keys must be present: a missing key makes getString throw JSONException, which
            // is only logged, so no snackbar appears.
            String error = response.getString("error");
            String message = response.getString("message");
            // The comparison is on text, so an error value of "false" or any other string counts
            // as success.
            if (!error.equals("true")) {
                Snackbar sb = Snackbar.make(activity.findViewById(android.R.id.content),
                        "Zimoos Task Completed", Snackbar.LENGTH_LONG);
                View sbView = sb.getView();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sbView.getLayoutParams();
                // Top gravity on the snackbar view's layout params moves it from its usual bottom
                // position to the top of the content.
                params.gravity = Gravity.TOP;
                sbView.setLayoutParams(params);
                sb.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
