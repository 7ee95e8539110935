/*
 * Shows a fixed privacy policy web page in a WebView with JavaScript and zoom enabled. Load
 * progress is fed to the window's progress feature. The on-screen back button and system Back both
 * close the screen through the default handling.
 */
package app.teams;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.jayshreerama.ramramharehar.R;

public class PrivacyPolicyActivity extends AppCompatActivity {

    public WebView webView;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must be requested before setContentView, which follows; requesting a window feature
        // after the content is set throws.
        requestWindowFeature(Window.FEATURE_PROGRESS);

        setContentView(R.layout.activity_webv);

        webView=findViewById(R.id.webwiew);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setBuiltInZoomControls(true);

        webView.getSettings().setLoadWithOverviewMode(true);

        // Together with overview mode, the wide viewport makes the page open zoomed out so its
        // full width fits on screen.
        webView.getSettings().setUseWideViewPort(true);

        webView.loadUrl("https://app-legal.example/privacy_policy.html");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {

                // WebView reports progress from 0 to 100, while setProgress takes 0 to 10000, so
                // 45 becomes 4500.
                setProgress(progress * 100);
            }
        });

        //  Button back

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

    }
}
