/*
 * On tap, merges the selections held in CountryAdapter.selectedPositions into the position-to-flag
 * map stored under the "Level" preference and writes the merged map back as JSON. It then moves to
 * the home screen and finishes this one, but only when the activity's selectedCountries list is
 * non-empty; otherwise it shows a toast. The merge and save run before that check, so the choices
 * are stored even when the user is asked to pick a country.
 */
package app.match.detail;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ui.adapter.CountryAdapter;

import com.google.gson.Gson;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityCountrySelection;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityHomescreen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Util.MyPreference;

import common.core.util.PrefsHelper;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CountrySelectionDoneListener implements View.OnClickListener {
    public final ActivityCountrySelection activity;

    public CountrySelectionDoneListener(final ActivityCountrySelection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Gson gson = new Gson();
        Type custIntegerBooleanType = new LevelMapTypeToken(activity).getType();
        String str = PrefsHelper.getValue(activity, "Level");
        activity.checkedStates = gson.fromJson(str, custIntegerBooleanType);

        // Each key overwrites its stored flag, and keys missing from selectedPositions keep their
        // saved value: stored {0:true, 3:true} merged with {3:false, 5:true} gives {0:true,
        // 3:false, 5:true}.
        HashMap<Integer, Boolean> myHashMap = CountryAdapter.selectedPositions;
        if (myHashMap != null && myHashMap.size() > 0) {
            for (int i : CountryAdapter.selectedPositions.keySet()) {
                if (CountryAdapter.selectedPositions.get(i)) {
                    activity.checkedStates.put(i, true);
                } else {
                    activity.checkedStates.put(i, false);
                }
            }
        }
        Gson gson2 = new Gson();
        PrefsHelper.setValue(activity, "Level", gson2.toJson(activity.checkedStates));

        if (activity.selectedCountries.size() > 0) {
            // commit() writes synchronously, so the cleared flag is saved before the home screen
            // starts.
            MyPreference.editor.putBoolean("isselection", false);
            MyPreference.editor.commit();

            Intent intent = new Intent(activity.getApplicationContext(), ActivityHomescreen.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please Select Country", Toast.LENGTH_SHORT).show();
        }
    }
}
