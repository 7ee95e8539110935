/*
 * Shows matches as cards with kick-off time, country, team names, logos, goals and status, and
 * marks the winner of a finished match with an icon. The owning code fills the public items list
 * and sets clickListener. onCreateViewHolder inflates one card per row, and onBindViewHolder fills
 * it from items at that row's position. A card tap does not read items: it reads the static
 * MatchesFragment.allMatches at the same position, hands its fields to
 * ActivityMatchDetail.setMatchInfo and then starts that activity, so allMatches and items must
 * hold the same matches in the same order.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jayshreerama.ramramharehar.R;

import app.match.view.MatchesFragment;
import app.data.details.MatchDetail;
import crypto.SafeDecrypter;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityMatchDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class FinishedMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows to show, read by getItemCount and onBindViewHolder; after changing it the caller has to
     * notify the adapter for the list to redraw.
     */
    public ArrayList<MatchDetail> items = new ArrayList();
    /**
     * Only checked for null and then cast to MatchesFragment on a tap. While it is null, card taps
     * do nothing.
     */
    public FinishedMatchClickListener clickListener;
    /**
     * Context for Glide's logo loads.
     */
    public Activity activity;

    /**
     * Declares no methods; an implementer matters only as the fragment the tap handler casts it
     * to.
     */
    public interface FinishedMatchClickListener {
    }

    public FinishedMatchAdapter(Activity activity) {
        this.activity = activity;
        Typeface.createFromAsset(activity.getAssets(), "Poppins-Bold.otf");
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Writes every view of the card on each bind, including both win icons on every path, so a
     * recycled card keeps nothing from the match it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TextView textView;
        FinishedMatchAdapter.FinishedMatchHolder finishedMatchHolder = (FinishedMatchAdapter.FinishedMatchHolder) viewHolder;
        TextView textView2 = finishedMatchHolder.timeLabel;
        StringBuilder sb = new StringBuilder("");
        // The time is rendered in GMT rather than the device zone: 0 ms shows as "12:00:AM", and
        // 48600000 ms (13.5 hours) as "01:30:PM".
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.setTimeInMillis(this.items.get(i).time);
        sb.append(DateFormat.format("hh:mm:a", calendar).toString());
        textView2.setText(sb.toString());
        TextView textView3 = finishedMatchHolder.countryLabel;
        // Appending to a StringBuilder turns a null country or team name into the text "null"
        // instead of throwing.
        textView3.setText(new StringBuilder("").append(this.items.get(i).country).toString());
        TextView textView4 = finishedMatchHolder.homeTeamName;
        textView4.setText(new StringBuilder("").append(this.items.get(i).homeTeamName).toString());
        TextView textView5 = finishedMatchHolder.awayTeamName;
        textView5.setText(new StringBuilder("").append(this.items.get(i).awayTeamName).toString());
        // The logo URL is the decrypted prefix followed by the team id and ".png", so id 33 ends
        // in "33.png". The placeholder shows until the image arrives, and fitCenter scales the
        // whole logo into the view.
        Glide.with(this.activity).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + this.items.get(i).homeTeamId + ".png").fitCenter()
                .placeholder(R.drawable.ic_placeholder).into(finishedMatchHolder.homeTeamLogo);

        Glide.with(this.activity).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + this.items.get(i).awayTeamId + ".png").fitCenter()
                .placeholder(R.drawable.ic_placeholder).into(finishedMatchHolder.awayTeamLogo);

        // A null goal count is shown as "0", and the winner check further down counts it as 0 too.
        if (this.items.get(i).homeGoals == null) {
            textView = finishedMatchHolder.homeGoals;
            textView.setText("0");
        } else {
            textView = finishedMatchHolder.homeGoals;
            textView.setText(new StringBuilder("").append(this.items.get(i).homeGoals).toString());
        }

        if (this.items.get(i).awayGoals == null) {
            textView = finishedMatchHolder.awayGoals;
            textView.setText("0");
        } else {
            textView = finishedMatchHolder.awayGoals;
            textView.setText(new StringBuilder("").append(this.items.get(i).awayGoals).toString());
        }
        // status must be non-null, because the winner check below calls equalsIgnoreCase on it.
        finishedMatchHolder.statusLabel.setText(this.items.get(i).status);

        // The winner check runs only on an exact, case-insensitive "Match Finish" status. Its goal
        // comparison takes a null count as 0, the same as the goal views show.
        int homeGoals = this.items.get(i).homeGoals == null ? 0 : this.items.get(i).homeGoals;
        int awayGoals = this.items.get(i).awayGoals == null ? 0 : this.items.get(i).awayGoals;
        // Example: status "match finish" with 2 home and 1 away goals shows only the home icon; 1
        // and 1 shows neither icon.
        if (this.items.get(i).status.equalsIgnoreCase("Match Finish")) {
            if (homeGoals > awayGoals) {
                finishedMatchHolder.homeTeamWinIcon.setVisibility(View.VISIBLE);
                finishedMatchHolder.awayTeamWinIcon.setVisibility(View.INVISIBLE);
                // The early returns skip the reset after this block; each branch has already set
                // both icons.
                return;
            } else if (awayGoals > homeGoals) {
                finishedMatchHolder.homeTeamWinIcon.setVisibility(View.INVISIBLE);
                finishedMatchHolder.awayTeamWinIcon.setVisibility(View.VISIBLE);
                return;
            } else {
                finishedMatchHolder.awayTeamWinIcon.setVisibility(View.INVISIBLE);
                finishedMatchHolder.homeTeamWinIcon.setVisibility(View.INVISIBLE);
                return;
            }
        }
        // Any other status hides both icons, so a recycled card loses a winner mark from its
        // earlier match.
        finishedMatchHolder.awayTeamWinIcon.setVisibility(View.INVISIBLE);
        finishedMatchHolder.homeTeamWinIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the layout's own params are applied.
        return new FinishedMatchAdapter.FinishedMatchHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adeptormatches, viewGroup, false));
    }

    /**
     * Looks up the card's views once per inflated row so binds need no findViewById. It is an
     * inner class so the tap handler can reach the adapter's clickListener.
     */
    public class FinishedMatchHolder extends RecyclerView.ViewHolder {
        public ImageView awayTeamLogo;
        public TextView awayTeamName;
        public ImageView awayTeamWinIcon;
        public TextView awayGoals;
        public TextView countryLabel;
        public ImageView homeTeamLogo;
        public TextView homeTeamName;
        public ImageView homeTeamWinIcon;
        public TextView homeGoals;
        public TextView statusLabel;
        public TextView timeLabel;

        public FinishedMatchHolder(View view) {
            super(view);
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.relmain);
            this.timeLabel = (TextView) view.findViewById(R.id.lbl_time);
            this.countryLabel = (TextView) view.findViewById(R.id.lbl_country);
            this.homeTeamWinIcon = (ImageView) view.findViewById(R.id.iv_hometeamwin);
            this.awayTeamWinIcon = (ImageView) view.findViewById(R.id.iv_awayteamwin);
            this.awayTeamWinIcon.setVisibility(View.INVISIBLE);
            this.awayTeamWinIcon.setVisibility(View.INVISIBLE);
            this.homeTeamName = (TextView) view.findViewById(R.id.hometeam_name);
            this.homeTeamLogo = (ImageView) view.findViewById(R.id.iv_hometeamlogo);
            this.awayTeamName = (TextView) view.findViewById(R.id.awayteam_name);
            this.homeGoals = (TextView) view.findViewById(R.id.goal_hometeam);
            this.awayGoals = (TextView) view.findViewById(R.id.goal_awayteam);
            this.awayTeamLogo = (ImageView) view.findViewById(R.id.iv_awayteamlogo);
            this.statusLabel = (TextView) view.findViewById(R.id.lbl_status);
            ((CardView) view.findViewById(R.id.cardviews)).setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (FinishedMatchAdapter.this.clickListener != null) {
                        // The position indexes the static allMatches of MatchesFragment, which has
                        // no null or size check here. A null list or a list shorter than this
                        // adapter throws on click.
                        int position = FinishedMatchHolder.this.getAdapterPosition();
                        // clickListener must be a MatchesFragment here, or this cast throws
                        // ClassCastException.
                        Fragment fragment = (MatchesFragment) FinishedMatchAdapter.this.clickListener;
                        // Arguments in order: match id, home id, away id, home name, home id
                        // again, home goals, away name. The "" + and StringBuilder forms turn
                        // values into text, so a null value arrives as "null".
                        ActivityMatchDetail.setMatchInfo("" + MatchesFragment.allMatches.get(position).matchId,
                                new StringBuilder("").append(MatchesFragment.allMatches.get(position).homeTeamId).toString(),
                                new StringBuilder("").append(MatchesFragment.allMatches.get(position).awayTeamId).toString(),
                                MatchesFragment.allMatches.get(position).homeTeamName,
                                new StringBuilder("").append(MatchesFragment.allMatches.get(position).homeTeamId).toString(),
                                new StringBuilder("").append(MatchesFragment.allMatches.get(position).homeGoals).toString(),
                                MatchesFragment.allMatches.get(position).awayTeamName);
                        Intent intent = new Intent(fragment.getContext(), ActivityMatchDetail.class);
                        // The same position also travels as a String extra under "Position".
                        intent.putExtra("Position", "" + position);
                        fragment.startActivity(intent);
                    }
                }
            });
        }
    }
}
