/*
 * Binds each player in a list shared with the owning screen to a row inflated from
 * item_cric_player. The list is kept by reference rather than copied, so the owner changes it in
 * place and calls notifyDataSetChanged, and getItemCount reads whatever size it has at that
 * moment.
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
import com.jayshreerama.ramramharehar.R;

import app.net.response.PlayerListResponse;

import java.util.ArrayList;

/**
 * Rows of the playing XI: player and team, runs and balls, fours and sixes, and how the player got
 * out.
 */
public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.ViewHolder> {
    /**
     * Serves both as the context for inflating rows and as the lifecycle owner Glide ties each
     * image load to.
     */
    public final Activity activity;
    public final ArrayList<PlayerListResponse.Player> players;
    /**
     * Joined straight onto each player's image name with no separator in between.
     */
    public final String imageBaseUrl;

    public PlayerAdapter(Activity activity, ArrayList<PlayerListResponse.Player> players, String imageBaseUrl) {
        this.activity = activity;
        this.players = players;
        this.imageBaseUrl = imageBaseUrl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cric_player, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlayerListResponse.Player player = players.get(position);
        holder.name.setText(player.getPlayerName());
        // Two spaces separate the team name from its runs, giving for example "India  245".
        holder.team.setText(player.getTeamName() + "  " + player.getTeamRuns());
        // The launcher icon shows while the image loads, so a bad or empty image name still leaves
        // an icon in the row.
        Glide.with(activity).load(imageBaseUrl + player.getPlayerImage()).placeholder(R.mipmap.ic_launcher).into(holder.image);
        // Runs with balls faced in brackets, for example 52 runs off 38 balls shows "52 (38)".
        holder.runs.setText(player.getRuns() + " (" + player.getBalls() + ")");
        holder.boundaries.setText("4s " + player.getFours() + "  6s " + player.getSixes());
        // The null check comes first because getIsNotOut can be null, and comparing a null wrapper
        // to 1 would throw. Null or any value other than 1 falls through to the getOutBy text.
        holder.outBy.setText(player.getIsNotOut() != null && player.getIsNotOut() == 1 ? "not out" : player.getOutBy());
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once per holder, so binding a recycled row does no findViewById.
         */
        public final TextView name, team, runs, boundaries, outBy;
        public final ImageView image;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.playerName);
            team = view.findViewById(R.id.playerTeam);
            image = view.findViewById(R.id.playerImage);
            runs = view.findViewById(R.id.playerRuns);
            boundaries = view.findViewById(R.id.playerBoundaries);
            outBy = view.findViewById(R.id.playerOutBy);
        }
    }
}
