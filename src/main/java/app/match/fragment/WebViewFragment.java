/*
 * Builds a WebView in code and loads the argument's HTML into it as UTF-8 text with no base URL.
 */
package app.match.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * One stats page: shows the HTML given in the "webViewData" argument.
 */
public class WebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // The arguments must be set and hold a String under this key; a missing bundle or another
        // type throws here.
        webView.loadDataWithBaseURL(null, (String) getArguments().getSerializable("webViewData"), "text/html", "UTF-8", null);
        return webView;
    }
}
