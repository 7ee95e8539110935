/*
 * Renders one card per match and links each card to that match's prediction images. Each bind sets
 * the tournament name and reformats the match date. It takes the name, short name and picture of
 * each team from team1Data and team2Data. It also attaches a click handler that opens
 * TeamDetailActivity with the match id and the comma-split image list. Glide loads the pictures
 * into the card's ImageViews.
 */
package app.teams;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.jayshreerama.ramramharehar.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MatchResult> matches;
    public Activity activity;
    /**
     * Both team fields are reassigned on every bind to the lists of the match being bound, so
     * between binds they hold the last bound match's teams. The empty lists made in the
     * constructor are replaced on the first bind.
     */
    public List<TeamInfo> team1Infos;
    public List<TeamInfo> team2Infos;


    public MatchListAdapter(List<MatchResult> matches, Activity activity) {
        this.matches = matches;
        this.activity = activity;
        team1Infos = new ArrayList<>();
        team2Infos = new ArrayList<>();
    }
    @Override
    public int getItemCount() {
        // Counts the list passed in, which is the same object as DynamicFragment.matchList.
        return matches.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MatchViewHolder ) {

            MatchResult matchResult = matches.get(position);

            Log.e("txtCategory", "txtCategory:--  "+matchResult.getTournamentName());

            MatchViewHolder mainHolder =  ( MatchViewHolder) holder;
            mainHolder.categoryText.setText(matchResult.getTournamentName());

            String matchDate=matchResult.getMatchDate();
            // The date is parsed as a two-digit year, month, day and 24-hour time, then shown as
            // day, short month and 12-hour time in the default locale. In English, "24-03-15
            // 19:30:00" becomes "15 Mar, 7:30 PM".
            SimpleDateFormat inputFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
            SimpleDateFormat outputFormat = new SimpleDateFormat("d MMM, h:mm a");
            // If parsing fails, the raw date string is shown unchanged.
            try {
                Date date=inputFormat.parse(matchDate);
                ((MatchViewHolder) holder).matchDateText.setText(outputFormat.format(date));

            } catch (ParseException e) {
                ((MatchViewHolder) holder).matchDateText.setText(matchDate);
                e.printStackTrace();
                Log.e("eeeeee", "aee:--  "+e.getMessage());
            }


            String predictionImage= matchResult.getPredictionImage();
            // Splits the comma-separated image field into a list: "a.png,b.png" gives two entries,
            // and because split drops trailing empty parts, "a.png,b.png," gives the same two.
            ArrayList<String> imageList = new ArrayList<>(Arrays.asList(predictionImage.split(",")));


            // Binding a recycled card replaces its listener, so a click always uses the match at
            // this position.
            mainHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Intent intent = new Intent(activity, TeamDetailActivity.class);
                    // TeamDetailActivity reads the image list back under "arrayimage" with
                    // getStringArrayListExtra.
                    intent.putExtra("mathchid", matchResult.getMatchId());
                    intent.putExtra("arrayimage", imageList);
                    activity.startActivity(intent);
                }
            });

            team1Infos=matchResult.team1Data;
            team2Infos=matchResult.team2Data;


            // Each entry writes to the same views, so with several entries the last one's picture
            // and names remain. An empty list leaves whatever the recycled card showed before.
            for (int i = 0; i < team1Infos.size(); i++) {
                TeamInfo team1Data = team1Infos.get(i);
                Glide.with(activity).load(team1Data.getImage()).into(mainHolder.team1Image);
                mainHolder.team1NameText.setText(team1Data.getFullName());
                mainHolder.shortTeam1Text.setText(team1Data.getShortName());

            }

            // The same steps fill the second team's views.
            for (int i = 0; i < team2Infos.size(); i++) {
                TeamInfo team2Data = team2Infos.get(i);
                Glide.with(activity).load(team2Data.getImage()).into(mainHolder.team2Image);
                mainHolder.team2NameText.setText(team2Data.getFullName());
                mainHolder.shortTeam2Text.setText(team2Data.getShortName());

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with its parent but not attached, so RecyclerView attaches it itself
        // while the layout params still come from the parent.
        LayoutInflater inflater=(LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_main, parent,
                false);
        return new MatchViewHolder(view);
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter. The
     * views are looked up once here and reused on every bind.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public ImageView team1Image, team2Image;
        public TextView categoryText,team1NameText, team2NameText,shortTeam1Text,shortTeam2Text,matchDateText;
        public RelativeLayout cardView;
        public MatchViewHolder(View itemView) {
            super(itemView);
            categoryText = itemView.findViewById(R.id.txtCategory);

            shortTeam2Text=itemView.findViewById(R.id.shorttem2);
            shortTeam1Text=itemView.findViewById(R.id.shorttem1);
            matchDateText=itemView.findViewById(R.id.matchdate);
            team2NameText=itemView.findViewById(R.id.team2fullname);
            team1NameText=itemView.findViewById(R.id.team1fullname);
            team1Image = itemView.findViewById(R.id.t1image);
            team2Image = itemView.findViewById(R.id.t2image);
            cardView = itemView.findViewById(R.id.cardclick);
        }
    }
}
