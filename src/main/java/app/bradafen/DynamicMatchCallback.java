package app.bradafen;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import p.a0;

public class DynamicMatchCallback implements p.f_2<MatchItem> {

    public final DynamicFragment fragment;

    public DynamicMatchCallback(DynamicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(p.d_2<MatchItem> call, a0<MatchItem> response) {
        // Replaces the shared static list, which every fragment reading it then sees.
        DynamicFragment.matches = response.b.resultData;
        // The loader layout is shown for an empty result and hidden otherwise.
        if (DynamicFragment.matches.size() == 0) {
            fragment.loader.setVisibility(View.VISIBLE);
        } else {
            fragment.loader.setVisibility(View.GONE);
        }
        // A new adapter is built for every response.
        MatchAdapter matchAdapter = new MatchAdapter(DynamicFragment.matches, fragment.g());
        fragment.recyclerView.setAdapter(matchAdapter);
    }

    @Override
    public void b(p.d_2<MatchItem> call, Throwable th) {
        Toast.makeText(fragment.g(), "please check your internet connection", Toast.LENGTH_SHORT).show();
        StringBuilder sb = new StringBuilder();
        sb.append("EE:--  ");
        sb.append(th.getMessage());
        Log.e("cdcdcdcdcdcd", sb.toString());
    }
}
