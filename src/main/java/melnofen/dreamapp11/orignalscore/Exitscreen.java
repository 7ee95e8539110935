package melnofen.dreamapp11.orignalscore;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jayshreerama.ramramharehar.R;

/**
 * Exit confirmation reached by back from IntroOne and Privacypolicy, with the same dialog_exit view
 * as HomeActivity2's exit dialog: yes ends every activity of the task, no goes back.
 */
public class Exitscreen extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);

        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
