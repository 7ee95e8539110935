/*
 * Binds each upcoming match to a row inflated from item_cric_match_row, borrowing
 * MatchResultAdapter's holder. The result row's fields are reused for other data: the status field
 * shows the start time and the details field shows the venue. Both team images are loaded with
 * Glide from imageBaseUrl joined to each image name.
 */
package app.match.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import app.net.response.MatchListResponse;

import java.util.ArrayList;

/**
 * Rows of upcoming matches: title, both teams, the start time, and the venue, in the rows of
 * MatchResultAdapter.
 */
public class UpcomingMatchAdapter extends RecyclerView.Adapter<MatchResultAdapter.ViewHolder> {
    public final Activity activity;
    public final ArrayList<MatchListResponse.MatchItem> matches;
    public final String imageBaseUrl;

    public UpcomingMatchAdapter(Activity activity, ArrayList<MatchListResponse.MatchItem> matches, String imageBaseUrl) {
        this.activity = activity;
        this.matches = matches;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public MatchResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder type belongs to MatchResultAdapter, so any change to its fields or lookups
        // also changes these rows.
        return new MatchResultAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cric_match_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MatchResultAdapter.ViewHolder holder, int position) {
        MatchListResponse.MatchItem match = matches.get(position);
        holder.title.setText(match.getTitle());
        holder.teamA.setText(match.getTeamA());
        holder.teamB.setText(match.getTeamB());
        Glide.with(activity).load(imageBaseUrl + match.getTeamAImage()).placeholder(R.mipmap.ic_launcher).into(holder.teamAImage);
        Glide.with(activity).load(imageBaseUrl + match.getTeamBImage()).placeholder(R.mipmap.ic_launcher).into(holder.teamBImage);
        // The status field of the result row carries the scheduled time here.
        holder.status.setText(match.getMatchTime());
        holder.details.setText(match.getVenue());
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list live, so rows added to it appear after the owner calls
        // notifyDataSetChanged.
        return matches.size();
    }
}
