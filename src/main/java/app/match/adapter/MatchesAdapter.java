/*
 * Fills each live-match card from a MatchInfo. When the match's jsonData string is non-empty, it
 * is parsed with Gson as a DetailResponse. If that yields a MatchDetail, the card shows team A's
 * wickets with overs and the live score text. Otherwise it shows the match type, and the result
 * when present, else the date and time.
 */
package app.match.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jayshreerama.ramramharehar.R;

import app.net.response.MatchInfo;
import app.news.model.DetailResponse;
import app.news.model.MatchDetail;

import java.util.ArrayList;

/**
 * Cards of the live matches carousel: title, both teams, and the live score while the match has
 * live data, otherwise its result or start time.
 */
public class MatchesAdapter extends RecyclerView.Adapter<MatchesAdapter.ViewHolder> {
    public final Activity activity;
    public final ArrayList<MatchInfo> matches;
    public final String imageBaseUrl;

    public MatchesAdapter(Activity activity, ArrayList<MatchInfo> matches, String imageBaseUrl) {
        this.activity = activity;
        this.matches = matches;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cric_live_match, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MatchInfo match = matches.get(position);
        holder.title.setText(match.getTitle());
        holder.teamA.setText(match.getTeamA());
        holder.teamB.setText(match.getTeamB());
        Glide.with(activity).load(imageBaseUrl + match.getTeamAImage()).placeholder(R.mipmap.ic_launcher).into(holder.teamAImage);
        Glide.with(activity).load(imageBaseUrl + match.getTeamBImage()).placeholder(R.mipmap.ic_launcher).into(holder.teamBImage);
        // Stays null when jsonData is null or empty, when parsing throws, or when the parsed
        // response holds no detail. Each of these cases takes the fallback branch below.
        MatchDetail detail = null;
        try {
            // The length check skips parsing for an empty string, which would not yield a detail
            // anyway.
            if (match.getJsonData() != null && match.getJsonData().length() > 0) {
                // A new Gson is built on every bind. Malformed JSON throws and is swallowed,
                // leaving detail null.
                detail = new Gson().fromJson(match.getJsonData(), DetailResponse.class).getJsonData();
            }
        } catch (Exception ignored) {
        }
        if (detail != null) {
            // If getWicketA returns W and getOversA returns O, the text reads "W (O)".
            holder.score.setText(detail.getWicketA() + " (" + detail.getOversA() + ")");
            holder.status.setText(detail.getScore());
        } else {
            holder.score.setText(match.getMatchType());
            // A non-null, non-empty result wins. Otherwise date and time are shown, joined by one
            // space, e.g. date D and time T give "D T".
            holder.status.setText(match.getResult() != null && match.getResult().length() > 0
                    ? match.getResult() : match.getMatchDate() + " " + match.getMatchTime());
        }
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, teamA, teamB, score, status;
        public final ImageView teamAImage, teamBImage;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.matchTitle);
            teamA = view.findViewById(R.id.teamA);
            teamB = view.findViewById(R.id.teamB);
            teamAImage = view.findViewById(R.id.teamAImage);
            teamBImage = view.findViewById(R.id.teamBImage);
            score = view.findViewById(R.id.matchScoreText);
            status = view.findViewById(R.id.matchStatus);
        }
    }
}
