/*
 * Screen after the intro, which leads on to MainActivity. Flags from MyPreference decide whether
 * the native ad, the promo image and the ad label are shown. The start button takes one of three
 * routes: an interstitial and then MainActivity, MainActivity together with the promo link, or the
 * full promo screen. Other buttons open the privacy page, share the app or open a developer page
 * on the store, and back leads to Exitscreen.
 */
package melnofen.dreamapp11.orignalscore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import androidx.appcompat.app.AppCompatActivity;

import ads.manager.AdManager;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

public class Privacypolicy extends AppCompatActivity
{

        @Override
        public void onBackPressed(){
            // When appName is "yes", Exitscreen is reached through onAdClosed, so it opens only
            // after the interstitial step ends.
            if (AdManager.appName.equals("yes")) {
                AdManager.getInstance(Privacypolicy.this).showInterstitial(Privacypolicy.this, new AdManager.AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(Privacypolicy.this, Exitscreen.class);
                        startActivity(intent);
                    }
                }, AdManager.innerClickCount);
            } else {
                startActivity(new Intent(Privacypolicy.this, Exitscreen.class));
            }
        }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacypolicy);

        // The native ad is requested before the promo and label checks, into MainContainer with
        // the first AdMob id and the "big" option.
        if (MyPreference.getAdStatus().equals("1")) {
            String backupNativeId = AdManager.facebookNativeIds[0];
            AdManager.getInstance(Privacypolicy.this).loadAdmobNativeAd((ViewGroup) findViewById(R.id.MainContainer), AdManager.admobNativeIds[0], "big");
        }
        if (MyPreference.getPromoStatus().equals("1"))
        {
            ImageView img1 = findViewById(R.id.img1);
            img1.setVisibility(View.VISIBLE);

            // The promo image uses the same image list and index range as IntroOne and is picked
            // again on every creation, so recreating the screen can show a different image.
            Glide.with(this).load(MyPreference.imageUrls.get(MyPreference.randomIndex(0, 12))).into(img1);

            img1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    MyPreference.openPromoLink(Privacypolicy.this);
                }
            });
        }
        if (MyPreference.getAdLabelStatus().equals("1"))
        {
            findViewById(R.id.ads).setVisibility(View.VISIBLE);
        }

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyPreference.getAdStatus().equals("1")) {
                    AdManager.getInstance(Privacypolicy.this).showInterstitial(Privacypolicy.this, new AdManager.AdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            // This screen finishes after MainActivity starts, so back from
                            // MainActivity does not return here through the stack. MainActivity's
                            // own back handler opens a new Privacypolicy instead.
                            Intent intent = new Intent(Privacypolicy.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, AdManager.innerClickCount);
                } else {
                    if (MyPreference.getPromoStatus().equals("1")) {

                        // With the button link on, MainActivity starts first and the link opens
                        // above it. Otherwise the full-screen promo is shown with nextScreen
                        // set.
                        if (MyPreference.getButtonLinkStatus().equals("1")) {

                            // Neither promo route calls finish, so this screen stays in the stack
                            // beneath MainActivity or the promo screen.
                            startActivity(new Intent(Privacypolicy.this, MainActivity.class));
                            MyPreference.openPromoLink(Privacypolicy.this);
                        } else {
                            MyPreference.nextScreen = "Privacypolicy";
                            startActivity(new Intent(Privacypolicy.this, QuregaImgeActivity.class));
                        }
                    } else {
                        Intent intent = new Intent(Privacypolicy.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Privacypolicy.this, webv.class);
                startActivity(in);
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a plain-text share with a fixed subject and a store page link made from
                // this package name, and sends it through a chooser.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                share.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                startActivity(Intent.createChooser(share, "choose one"));

            }
        });

        // The rate and more buttons both open the same developer page.
        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDeveloperPage(Privacypolicy.this);
            }
        });
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDeveloperPage(Privacypolicy.this);
            }
        });
    }

    /**
     * Opens a fixed developer page on the store through ACTION_VIEW. A missing handler is ignored
     * without a trace, and any other exception is printed.
     */
    public static void openDeveloperPage(Privacypolicy activity) {
        try {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Account")));
            } catch (ActivityNotFoundException e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
