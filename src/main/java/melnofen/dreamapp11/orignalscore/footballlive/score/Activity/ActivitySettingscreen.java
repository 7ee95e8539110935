package melnofen.dreamapp11.orignalscore.footballlive.score.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.jayshreerama.ramramharehar.R;

/**
 * Settings screen opened from the home drawer. Its one row opens the country selection again; the
 * back button and the back key close it, as on the other detail screens.
 */
public class ActivitySettingscreen extends AppCompatActivity implements View.OnClickListener {

    public ImageView backButton;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingscreen);
        backButton = (ImageView) findViewById(R.id.iv_btnback);
        backButton.setOnClickListener(this);
        findViewById(R.id.lbl_selectcountries).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lbl_selectcountries) {
            startActivity(new Intent(this, ActivityCountrySelection.class));
        } else {
            finish();
        }
    }
}
