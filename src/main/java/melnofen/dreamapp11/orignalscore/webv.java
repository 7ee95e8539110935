/*
 * Opens one fixed web page in a WebView with JavaScript, zoom controls and wide-viewport scaling,
 * and shows load progress in the window's progress bar. The on-screen back control goes through
 * onBackPressed.
 */
package melnofen.dreamapp11.orignalscore;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jayshreerama.ramramharehar.R;

import androidx.appcompat.app.AppCompatActivity;

public class webv extends AppCompatActivity {
    public WebView webView;

    /**
     * Back takes the default finish, so pressing back here never walks the page history.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; calling it after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.activity_webv);


        webView = (WebView) findViewById(R.id.webwiew);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        // With wide viewport on, overview mode starts zoomed out so the full page width fits the
        // screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.loadUrl("https://publisher-blog.example/");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The window progress scale runs from 0 to 10000, while WebChromeClient reports 0
                // to 100. For example, 50 percent becomes setProgress(5000).
                setProgress(progress * 100);
            }
        });
        // The on-screen back control calls onBackPressed, which finishes the activity rather than
        // going back through page history.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }//OnCreate Closed...

}
