package app.teams;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;

import app.bradafen.home.HomeActivity2;

import com.jayshreerama.ramramharehar.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Hosts a single DynamicFragment in the viewPager container; back always opens HomeActivity2.
 */
public class MainTeamActivity extends AppCompatActivity {

    public MainTeamActivity() {
    }
    public static ArrayList<MatchResult> matchList = new ArrayList<>();
    public ArrayList<Team1Info> team1Infos = new ArrayList<>();

    public FrameLayout container;

    @Override
    public void onBackPressed() {
        // Starts the home screen on top without calling finish, so this activity stays in the
        // stack.
        Intent intent = new Intent(this, HomeActivity2.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_team);

        SplashActivity.isMainVisible = true;

        container = findViewById(R.id.viewPager);

        DynamicFragment dynamicFragment = new DynamicFragment();
        FragmentManagerImpl fragmentManager = (FragmentManagerImpl) n();
        Objects.requireNonNull(fragmentManager);
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.f(R.id.viewPager, dynamicFragment, null);
        // add the transaction to the back stack without a name
        if (!transaction.i) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        // Marks the record for the back stack with no name before it is committed.
        transaction.h = true;
        transaction.j = null;
        transaction.i();

    }
}
