/*
 * Shows a list of MatchItem entries as RecyclerView rows with time, both team names and logos, and
 * a status line. setMatches replaces the list and redraws, and onBindViewHolder reads the item at
 * the row's position. Each holder, when created, hides both goal views and sets fonts:
 * Poppins-Regular on every TextView under the row's container, then the bold face made once in the
 * constructor on the two goal views.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import app.data.details.MatchItem;

import java.util.ArrayList;

public class HeadToHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;

    public class HeadToHeadViewHolder extends RecyclerView.ViewHolder {
        public TextView awayGoals;
        public TextView awayTeamName;
        public ImageView awayLogo;
        public RelativeLayout container;
        public TextView homeGoals;
        public TextView homeTeamName;
        public ImageView homeLogo;
        public TextView statusText;
        public TextView timeText;

        public HeadToHeadViewHolder(View itemView) {
            super(itemView);
            this.container = (RelativeLayout) itemView.findViewById(R.id.relmain);
            this.timeText = (TextView) itemView.findViewById(R.id.lbl_time);
            this.homeTeamName = (TextView) itemView.findViewById(R.id.hometeam_name);
            this.homeLogo = (ImageView) itemView.findViewById(R.id.iv_hometeamlogo);
            this.awayTeamName = (TextView) itemView.findViewById(R.id.awayteam_name);
            this.homeGoals = (TextView) itemView.findViewById(R.id.goal_hometeam);
            this.awayGoals = (TextView) itemView.findViewById(R.id.goal_awayteam);
            // 8 is View.GONE, and onBindViewHolder never changes these two views, so they stay
            // hidden in every row.
            this.awayGoals.setVisibility(8);
            this.homeGoals.setVisibility(8);
            this.awayLogo = (ImageView) itemView.findViewById(R.id.iv_awayteamlogo);
            this.statusText = (TextView) itemView.findViewById(R.id.lbl_status);
            ((CardView) itemView.findViewById(R.id.cardviews)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });
            // Regular goes on first and bold after, so the goal views end up bold even if the
            // recursive walk reached them; swapping these lines would leave them regular.
            HeadToHeadAdapter.this.applyTypeface(HeadToHeadAdapter.this.activity, this.container);
            this.awayGoals.setTypeface(HeadToHeadAdapter.this.typeface);
            this.homeGoals.setTypeface(HeadToHeadAdapter.this.typeface);
        }
    }

    public ArrayList<MatchItem> matches = new ArrayList<>();
    /**
     * Made once per adapter from Poppins-Bold.otf; unlike applyTypeface, the constructor catches
     * no failure while loading it.
     */
    public Typeface typeface;

    public HeadToHeadAdapter(Activity activity) {
        this.activity = activity;
        this.typeface = Typeface.createFromAsset(this.activity.getAssets(), "Poppins-Bold.otf");
    }

    /**
     * Recursively sets Poppins-Regular.otf on every TextView under the view. An exception ends
     * only the call that raised it, quietly, and the parent loop carries on.
     */
    public void applyTypeface(Context context, View view) {
        if (view != null) {
            try {
                if (view instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) view;
                    for (int i = 0; i < vg.getChildCount(); i++) {
                        applyTypeface(context, vg.getChildAt(i));
                    }
                } else if (view instanceof TextView) {
                    ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "Poppins-Regular.otf"));
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeadToHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adeptor_headtohead, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        HeadToHeadViewHolder viewHolder = (HeadToHeadViewHolder) holder;
        viewHolder.timeText.setText("" + this.matches.get(i).time);
        viewHolder.homeTeamName.setText("" + this.matches.get(i).homeName);
        viewHolder.awayTeamName.setText("" + this.matches.get(i).awayName);
        // Both logos load from the URLs stored on the item, centre-cropped, with ic_placeholder
        // shown until each loads.
        Glide.with(this.activity).load(this.matches.get(i).homeLogo).centerCrop().placeholder(R.drawable.ic_placeholder).into(viewHolder.homeLogo);
        Glide.with(this.activity).load(this.matches.get(i).awayLogo).centerCrop().placeholder(R.drawable.ic_placeholder).into(viewHolder.awayLogo);
        // Logs the away logo URL at error level on every bind.
        Log.e("getteamlogo", ":-- " + this.matches.get(i).awayLogo);
        // A cancelled match is caught here first, so the next branch never matches; finished, then
        // started, are checked only for non-cancelled matches; any other match has not started.
        if (this.matches.get(i).cancelled) {
            viewHolder.statusText.setText("Match Cancel");
        } else if (this.matches.get(i).cancelled && this.matches.get(i).finished) {
            viewHolder.statusText.setText("Match Cancel");
        } else if (!this.matches.get(i).cancelled && this.matches.get(i).finished) {
            viewHolder.statusText.setText("Match Finish");
        } else if (this.matches.get(i).started) {
            viewHolder.statusText.setText("Match started");
        } else {
            viewHolder.statusText.setText("Match Not Started");
        }
    }

    @Override
    public int getItemCount() {
        return this.matches.size();
    }

    /**
     * Keeps the given list itself, not a copy; passing null would make getItemCount throw.
     */
    public void setMatches(ArrayList<MatchItem> matches2) {
        this.matches = matches2;
        notifyDataSetChanged();
    }
}
