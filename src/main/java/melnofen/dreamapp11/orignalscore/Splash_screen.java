/*
 * On creation, the splash screen sends one GET request with a single custom header through
 * AsyncHttpClient and passes the response to SplashConfigHandler with this activity.
 */
package melnofen.dreamapp11.orignalscore;

import android.os.Bundle;

import com.jayshreerama.ramramharehar.R;
import com.loopj.android.http.AsyncHttpClient;
import com.pesonal.adsdk.ADS_SplashActivity;

import app.bradafen.SplashConfigHandler;

import crypto.SafeDecrypter;

public class Splash_screen extends ADS_SplashActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

       AsyncHttpClient client = new AsyncHttpClient();
      // The header name, the header value and the request URL are all stored encrypted and turned
      // into text at runtime with SafeDecrypter.decryptOrEmpty.
      client.addHeader(SafeDecrypter.decryptOrEmpty( "1767E58093290EEF8795F6DDED6B9225"), SafeDecrypter.decryptOrEmpty("1B42767E701234D07B82E99B2B46B201739C0B15268073C6F5B3BD80356431EDAAB5927FE277DCCF45923B5D27F79F8F0A698004D1A9082701771824CC17E8533026857F898170DBD5F0CDBDBE2B941DEA44DF061FC56CDA3AE9D7A9D08103B5"));
        client.get(SafeDecrypter.decryptOrEmpty("C0523CDDCF1A6027CEF40B9D47EC3B5775E8FB0A329AAC788EF56D3D37C1F2720431ED15BC9DFC76CCB25E26441D90F9"), new SplashConfigHandler(this));

    }

}
