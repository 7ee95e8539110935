/*
 * Hosts the match list screen. On creation it marks the main screen as visible through
 * SplashActivity's static flag and places a new DynamicFragment into the viewPager frame. Back is
 * sent to HomeActivity2 instead.
 */
package app.teams;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.main.HomeActivity2;

import com.jayshreerama.ramramharehar.R;

import java.util.ArrayList;

public class MainTeamActivity extends AppCompatActivity {

    public MainTeamActivity() {
    }
    public static ArrayList<MatchResult> matchList = new ArrayList<>();
    public ArrayList<TeamInfo> team1Infos = new ArrayList<>();

    public FrameLayout container;

    @Override
    public void onBackPressed() {
        // super is never called, so Back neither pops the fragment back stack nor closes this
        // screen; each press starts another HomeActivity2.
        Intent intent = new Intent(this, HomeActivity2.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_team_frame);

        // SplashActivity.onCreate sets this flag back to false.
        SplashActivity.isMainVisible = true;

        container = findViewById(R.id.viewPager);

        DynamicFragment dynamicFragment = new DynamicFragment();
        // add the transaction to the back stack without a name
        getSupportFragmentManager().beginTransaction().replace(R.id.viewPager, dynamicFragment, null).addToBackStack(null).commit();

    }
}
