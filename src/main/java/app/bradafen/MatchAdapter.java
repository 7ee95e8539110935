/*
 * Shows a list of MatchItem objects as cards. Each card has the tournament name, the reformatted
 * match time and the two teams' names and logos. Tapping a card shows an interstitial ad first,
 * and only when the ad closes does it open Teamdetail. The match id and the prediction image list
 * go to Teamdetail as intent extras. The list1 and list2 fields are shared across all bindings,
 * and each bind overwrites them with the current item's team lists.
 */
package app.bradafen;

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

import ads.manager.AdManager;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import app.teams.TeamInfo;

import melnofen.dreamapp11.orignalscore.Teamdetail;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<MatchItem> matches ;
    /**
     * These hold whichever team lists were bound most recently. They start empty and
     * onBindViewHolder replaces them on each bind.
     */
    public List<TeamInfo> list1;
    public List<TeamInfo> list2;
    public MatchAdapter(List<MatchItem> matches, Activity activity) {
        this.matches = matches;
        this.activity = activity;
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();

    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Only holders created by onCreateViewHolder get bound. Any other holder type is left
        // untouched.
        if (viewHolder instanceof MatchViewHolder) {
            MatchItem item=matches.get(position);
            Log.e("txtCategory","txtCategory:--  "+item.getTournamentName());
            MatchViewHolder holder = (MatchViewHolder) viewHolder;
            holder.txtCategory.setText(item.getTournamentName());
            final String dateStr = item.getMatchDate();
            // The parser expects text like "yy-MM-dd HH:mm:ss", and the result is shown as "d MMM,
            // h:mm a". For example, a time of 19:05:00 becomes "7:05 PM" after the day and month.
            // Both formats use the device's default locale.
            SimpleDateFormat dateParser = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM, h:mm a");
            try {
                final Date date = dateParser.parse(dateStr);
                holder.txtMatchDat.setText(dateFormat.format(date));
            } catch (ParseException e) {
                // If the text does not match the parser pattern, the raw server string is shown
                // instead of an empty field.
                holder.txtMatchDat.setText(dateStr);
                e.printStackTrace();
                Log.e("eeeeee", "aee:--  " + e.getMessage());
            }

           // getPredictionImg is expected to be a comma-separated list. A null value throws on
           // split. An empty string yields a single empty entry.
           String specificteam =item.getPredictionImg();

            // String.split drops trailing empty strings, so "a.png,b.png," gives two entries, not
            // three. The list is wrapped in an ArrayList so it can go into the intent as a
            // Serializable.
            final List<String> specifiteamimages = new ArrayList<>(Arrays.asList(specificteam.split(",")));


            // A new listener is set on every bind and replaces the one from the holder's previous
            // item. It captures this item and image list.
            holder.cardclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdManager adManager = AdManager.getInstance(activity);
                    // The intent to Teamdetail is built only in onAdClosed, so the navigation
                    // waits for the ad manager to report that the ad has closed.
                    adManager.showInterstitial(activity, new AdManager.AdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            Intent mainIntent = new Intent(activity, Teamdetail.class);
                            mainIntent.putExtra("mathchid",item.getMatchId());
                            // The cast selects the Serializable overload of putExtra. The
                            // ArrayList built above meets that requirement.
                            mainIntent.putExtra("arrayimage", (Serializable) specifiteamimages);
                            activity.startActivity(mainIntent);
                        }
                    },AdManager.innerClickCount);

                }
            });


            list1 = item.team1Data;
            list2 = item.team2Data;

            // Each pass writes the same views, so the last TeamInfo in the list is what stays
            // visible. An empty list sets nothing here.
            for (int i = 0; i < list1.size(); i++) {
                TeamInfo team = list1.get(i);
                // Glide loads the logo asynchronously into the holder's image view.
                Glide.with(activity).load(team.getImage()).into(holder.t1image);
                holder.team1fullname.setText(team.getFullName());
                holder.shorttem1.setText(team.getShortName());
            }
            for (int j = 0; j < list2.size(); j++) {
                TeamInfo otherTeam = list2.get(j);
                Glide.with(activity).load(otherTeam.getImage()).into(holder.t2image);
                holder.team2fullname.setText(otherTeam.getFullName());
                holder.shorttem2.setText(otherTeam.getShortName());
            }


        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // inflate the layout
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still gives the row its layout params.
        View v = inflater.inflate(R.layout.item_main, parent, false);

        return new MatchViewHolder(v);

    }


    @Override
    public long getItemId(int position) {
        // The item id is just the adapter position, so the same id points to different matches
        // once the list changes.
        return position;
    }






    /**
     * Looks up each row view once at creation, so a bind does not search the layout again.
     * item_main must contain every id used here, with the matching view types.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout cardclick;
        public TextView txtCategory, txtMatchDat, team1fullname, team2fullname, shorttem1,shorttem2;
        public ImageView t1image, t2image;

        public MatchViewHolder(View itemView) {
            super(itemView);

            txtCategory = (TextView) itemView.findViewById(R.id.txtCategory);
            shorttem2 = (TextView) itemView.findViewById(R.id.shorttem2);
            shorttem1 = (TextView) itemView.findViewById(R.id.shorttem1);
            txtMatchDat = (TextView) itemView.findViewById(R.id.matchdate);
            team2fullname = (TextView) itemView.findViewById(R.id.team2fullname);
            team1fullname = (TextView) itemView.findViewById(R.id.team1fullname);
            t1image = (ImageView) itemView.findViewById(R.id.t1image);
            t2image = (ImageView) itemView.findViewById(R.id.t2image);
            cardclick = (RelativeLayout) itemView.findViewById(R.id.cardclick);
        }

    }


}
