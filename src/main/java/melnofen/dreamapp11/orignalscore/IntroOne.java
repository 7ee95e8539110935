/*
 * First intro screen, which leads on to Privacypolicy, optionally through an interstitial or a
 * full-screen promo. Flags from MyPreference, compared against "1", decide whether a promo image,
 * an ad label and a native ad are shown. The same flags choose the route taken by the start
 * button. Back leads to Exitscreen, with an interstitial first when AdManager.appName is "yes".
 */
package melnofen.dreamapp11.orignalscore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import androidx.appcompat.app.AppCompatActivity;

import ads.manager.AdManager;

import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

public class IntroOne extends AppCompatActivity
{

    @Override
    public void onBackPressed()
    {
        // When appName is "yes", Exitscreen starts only from onAdClosed, that is, after the
        // interstitial step finishes.
        if (AdManager.appName.equals("yes"))
        {
            AdManager.getInstance(IntroOne.this).showInterstitial(IntroOne.this, new AdManager.AdClosedListener()
            {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(IntroOne.this, Exitscreen.class);
                    startActivity(intent);
                }
            }, AdManager.innerClickCount);
        } else
        {
            startActivity(new Intent(IntroOne.this, Exitscreen.class));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_one);

        if (MyPreference.getPromoStatus().equals("1"))
        {
            ImageView img1 = findViewById(R.id.img1);
            img1.setVisibility(View.VISIBLE);

            // imageUrls must hold an entry for every index randomIndex(0, 12) can return.
            Glide.with(this).load(MyPreference.imageUrls.get(MyPreference.randomIndex(0, 12))).into(img1);

            img1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    MyPreference.openPromoLink(IntroOne.this);
                }
            });
        }

        if (MyPreference.getAdLabelStatus().equals("1"))
        {
            findViewById(R.id.ads).setVisibility(View.VISIBLE);
        }

        if (MyPreference.getAdStatus().equals("1"))
        {
            String backupNativeId = AdManager.facebookNativeIds[0];
            // The native ad is built into MainContainer using the first AdMob id and the "big"
            // layout option.
            AdManager.getInstance(IntroOne.this).loadAdmobNativeAd((ViewGroup) findViewById(R.id.MainContainer), AdManager.admobNativeIds[0], "big");
        }


        findViewById(R.id.start).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // There are three routes, checked in order. With ads on, an interstitial comes
                // before Privacypolicy. With ads off but promo on, the button link flag chooses
                // between opening Privacypolicy together with the promo link, or opening the full
                // promo screen. With both off, Privacypolicy opens directly.
                if (MyPreference.getAdStatus().equals("1"))
                {
                    AdManager.getInstance(IntroOne.this).showInterstitial(IntroOne.this, new AdManager.AdClosedListener()
                    {
                        @Override
                        public void onAdClosed() {

                            Intent intent = new Intent(IntroOne.this, Privacypolicy.class);
                            startActivity(intent);

                        }
                    }, AdManager.innerClickCount);

                } else
                {
                    if (MyPreference.getPromoStatus().equals("1"))
                    {
                        if (MyPreference.getButtonLinkStatus().equals("1"))
                        {
                            // Both happen on one click: Privacypolicy is started first, and then
                            // the promo link is opened.
                            startActivity(new Intent(IntroOne.this, Privacypolicy.class));
                            MyPreference.openPromoLink(IntroOne.this);
                        } else
                        {
                            // nextScreen is set before the promo activity starts, so it names
                            // IntroOne as the screen that opened it.
                            MyPreference.nextScreen = "IntroOne";
                            Intent intent1 = new Intent(IntroOne.this, QuregaImgeActivity.class);
                            startActivity(intent1);
                        }

                    } else
                    {
                        Intent intent = new Intent(IntroOne.this, Privacypolicy.class);
                        startActivity(intent);
                    }
                }
            }
        });





    }


}
