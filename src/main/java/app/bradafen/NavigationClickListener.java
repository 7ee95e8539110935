/*
 * Works out where the promo screen goes when its button is clicked, using MyPreference.nextScreen.
 * Other screens set that string before they open QuregaImgeActivity. For example,
 * MatchListFragment sets "melnofen1football" or "livescorefootball", and SplashConfigHandler sets
 * "mainacti". Each key starts its target activity and finishes the promo screen, except
 * "back_screen", which only finishes it.
 */
package app.bradafen;

import android.content.Intent;
import android.view.View;

import melnofen.dreamapp11.orignalscore.DetailAct;
import melnofen.dreamapp11.orignalscore.IntroOne;
import melnofen.dreamapp11.orignalscore.MainActivity;
import melnofen.dreamapp11.orignalscore.Privacypolicy;
import melnofen.dreamapp11.orignalscore.QuregaImgeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.HomeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.MultiHomeActivity;
import melnofen.dreamapp11.orignalscore.criclives.activities.NewsDetailView;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityNewsDetail;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivitySplashscreen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

public class NavigationClickListener implements View.OnClickListener {
    public final QuregaImgeActivity activity;

    public NavigationClickListener(QuregaImgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Switching on a String throws NullPointerException if nextScreen is null. A key with no
        // matching case does nothing, and the promo screen stays open.
        switch (MyPreference.nextScreen) {
            case "back_screen":
                // This only closes the promo screen, returning to whatever screen is underneath
                // it.
                activity.finish();
                break;
            case "melnofen111":
                Intent dreamIntent = new Intent(activity, DetailAct.class);
                dreamIntent.putExtra("catid", "1");
                activity.startActivity(dreamIntent);
                // Every case finishes the promo screen after starting its target, so pressing back
                // from the target does not return to the promo.
                activity.finish();
                break;
            case "melnofen1football":
                Intent footballIntent = new Intent(activity, DetailAct.class);
                footballIntent.putExtra("catid", "2");
                activity.startActivity(footballIntent);
                activity.finish();
                break;
            case "livescore111":
                activity.startActivity(new Intent(activity, MultiHomeActivity.class));
                activity.finish();
                break;
            case "livescorefootball":
                activity.startActivity(new Intent(activity, ActivitySplashscreen.class));
                activity.finish();
                break;
            case "mainacti":
                activity.startActivity(new Intent(activity, IntroOne.class));
                activity.finish();
                break;
            case "crickresultfragment":
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
                break;
            // "matchlive" and "crickresultfragment" both open HomeActivity.
            case "matchlive":
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
                break;
            case "recyclerNews":
                activity.startActivity(new Intent(activity, NewsDetailView.class));
                activity.finish();
                break;
            case "foootballnews":
                activity.startActivity(new Intent(activity, ActivityNewsDetail.class));
                activity.finish();
                break;
            // The key name does not match the target: "Privacypolicy" opens MainActivity.
            case "Privacypolicy":
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            // "IntroOne" opens Privacypolicy. Callers must use the key for the screen they want to
            // reach, not the screen's name.
            case "IntroOne":
                activity.startActivity(new Intent(activity, Privacypolicy.class));
                activity.finish();
                break;
        }
    }
}
