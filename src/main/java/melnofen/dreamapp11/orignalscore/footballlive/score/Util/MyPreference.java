package melnofen.dreamapp11.orignalscore.footballlive.score.Util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.jayshreerama.ramramharehar.R;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import melnofen.dreamapp11.orignalscore.AppOpenManager;

/**
 * The application. Holds the one preferences store with the flags that the splash config stores,
 * the promo image lists, the screen route and the match values that the cricket lists hand to the
 * match screen.
 */
public class MyPreference extends Application
{
    /**
     * Set in onCreate; every static getter below needs the Application to have been created first.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /** Route that QuregaImgeActivity's close button follows. */
    public static String nextScreen = "";

    /** Match values set by the cricket list rows and read by the match screen. */
    public static String matchId = "";
    public static String matchTitle = "";
    public static String matchStatus = "";
    public static String matchType = "";

    /** Promo images: banner size (index 0-12), small (0-7) and full screen (0-9). */
    public static final List<Integer> imageUrls = Arrays.asList(R.drawable.promo_banner_a, R.drawable.promo_banner_b,
            R.drawable.promo_banner_c, R.drawable.promo_banner_a, R.drawable.promo_banner_b, R.drawable.promo_banner_c,
            R.drawable.promo_banner_a, R.drawable.promo_banner_b, R.drawable.promo_banner_c, R.drawable.promo_banner_a,
            R.drawable.promo_banner_b, R.drawable.promo_banner_c, R.drawable.promo_banner_a);
    public static final List<Integer> detailImageList = Arrays.asList(R.drawable.promo_small_a, R.drawable.promo_small_b,
            R.drawable.promo_small_a, R.drawable.promo_small_b, R.drawable.promo_small_a, R.drawable.promo_small_b,
            R.drawable.promo_small_a, R.drawable.promo_small_b);
    public static final List<Integer> fullImageList = Arrays.asList(R.drawable.promo_full_a, R.drawable.promo_full_b,
            R.drawable.promo_full_a, R.drawable.promo_full_b, R.drawable.promo_full_a, R.drawable.promo_full_b,
            R.drawable.promo_full_a, R.drawable.promo_full_b, R.drawable.promo_full_a, R.drawable.promo_full_b);

    private static final Random random = new Random();

    @Override
    public void onCreate()
    {
        super.onCreate();
        preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // One shared editor: callers put values on it and commit themselves.
        editor = preferences.edit();
        // No field keeps the manager; it stays reachable only through what its constructor
        // registers with this Application.
        new AppOpenManager(this, this);
    }

    /** "google": Google ads (native ad and interstitials) are on when "1". */
    public static String getAdStatus()
    {
        // Each flag reads "0" until the splash config has stored it.
        return preferences.getString("google", "0");
    }

    /** "quregaADS": promo images are shown and navigation passes the promo screen when "1". */
    public static String getPromoStatus()
    {
        return preferences.getString("quregaADS", "0");
    }

    /** "setad_ICON": the "AD" badges beside the promo images are shown when "1". */
    public static String getAdLabelStatus()
    {
        return preferences.getString("setad_ICON", "0");
    }

    /** "fistbuttonopenlink": a start button also opens the promo link when "1". */
    public static String getButtonLinkStatus()
    {
        return preferences.getString("fistbuttonopenlink", "0");
    }

    /** "autoads": the pop-up link opens on its own when "1". */
    public static String getPopupStatus()
    {
        return preferences.getString("autoads", "0");
    }

    /** Opens the promo link ("Quregalink"). */
    public static void openPromoLink(Context context)
    {
        // With no link stored this opens an empty Uri.
        openLink(context, preferences.getString("Quregalink", ""));
    }

    /** Opens the pop-up link ("autoadlink"). */
    public static void showPopup(Context context)
    {
        openLink(context, preferences.getString("autoadlink", ""));
    }

    private static void openLink(Context context, String link)
    {
        try
        {
            // NEW_TASK lets this start from the Application or any other non-activity context.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e)
        {
            // When no activity can open the link, the exception is only logged and nothing opens.
            e.printStackTrace();
        }
    }

    /** A random index from min to max, both included. */
    public static int randomIndex(int min, int max)
    {
        // Example: randomIndex(0, 12) draws one of 13 values, 0 to 12. max equal to min - 1 gives
        // a bound of 0, and nextInt throws.
        return random.nextInt(max - min + 1) + min;
    }
}
