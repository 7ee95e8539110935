/*
 * Turns each MatchSummary of a caller-owned list into one odds row of four texts. Each text is
 * built by string concatenation around fixed English labels, so a null field prints as "null".
 */
package app.match.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jayshreerama.ramramharehar.R;

import app.news.model.MatchListResponse;

import java.util.ArrayList;

/**
 * Rows of the odds history: batting team, score and overs, then the match and session rates.
 */
public class OddsAdapter extends RecyclerView.Adapter<OddsAdapter.ViewHolder> {
    public final Activity activity;
    /**
     * Held by reference; the owner refills it and notifies the adapter.
     */
    public final ArrayList<MatchListResponse.MatchSummary> rows;

    public OddsAdapter(Activity activity, ArrayList<MatchListResponse.MatchSummary> rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cric_odds, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MatchListResponse.MatchSummary row = rows.get(position);
        // With batting team A, score S and overs O, the text reads "A  S (O)", with two spaces
        // after the team.
        holder.team.setText(row.getBattingTeam() + "  " + row.getScore() + " (" + row.getOvers() + ")");
        holder.date.setText(row.getSubDate());
        // The labels are literal strings, not resources. For example, rates 45 and 47 read "Rate
        // 45 - 47".
        holder.matchRate.setText("Rate " + row.getMRateA() + " - " + row.getMRateB());
        // Built the same way from the two session values, e.g. "Session X - Y".
        holder.sessionRate.setText("Session " + row.getSessionA() + " - " + row.getSessionB());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView team, date, matchRate, sessionRate;

        /**
         * The four views are looked up once per holder and reused on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            team = view.findViewById(R.id.oddsTeam);
            date = view.findViewById(R.id.oddsDate);
            matchRate = view.findViewById(R.id.oddsMatchRate);
            sessionRate = view.findViewById(R.id.oddsSessionRate);
        }
    }
}
