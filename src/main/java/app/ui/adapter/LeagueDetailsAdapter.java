/*
 * Lists the leagues of one country, taken from the first CountryEntry in matches, as RecyclerView
 * cards showing the league name and the country's flag. Row count and names both come from
 * matches.get(0).leagues, so later entries are ignored. Tapping a card, when a listener is set,
 * finds the country named by ActivityLeagueDetailscreen.countryName in the listener's
 * leagueResponse. It copies the league at the tapped position into static fields of
 * ActivityPointTable and starts that activity, so the listener must be the
 * ActivityLeagueDetailscreen itself.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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

import app.data.countries.CountryEntry;
import app.data.countries.CountryList;
import crypto.SafeDecrypter;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityLeagueDetailscreen;
import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityPointTable;

import java.util.ArrayList;

public class LeagueDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Must be an ActivityLeagueDetailscreen when set, because the click handler casts it to that
     * type.
     */
    public LeagueDetailsListener listener;
    public ArrayList<CountryEntry> matches = new ArrayList<>();

    public class LeagueDetailsViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView logoImage;
        public RelativeLayout layout;
        public TextView nameText;

        public LeagueDetailsViewHolder(View itemView) {
            super(itemView);
            TextView txtSesson = itemView.findViewById(R.id.lbl_sesson);
            this.cardView = (CardView) itemView.findViewById(R.id.carview);
            this.layout = (RelativeLayout) itemView.findViewById(R.id.relmain);
            this.nameText = (TextView) itemView.findViewById(R.id.lbl_name);
            ImageView favoriteIcon = itemView.findViewById(R.id.iv_btfavorite);
            this.logoImage = (ImageView) itemView.findViewById(R.id.iv_logo);
            LeagueDetailsAdapter.this.applyTypeface(LeagueDetailsAdapter.this.activity, this.layout);
            this.cardView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (LeagueDetailsAdapter.this.listener != null) {
                        // This position indexes the matched country's league list, so that list
                        // must have the same order and length as matches.get(0).leagues, or
                        // get(position) can throw or pick another league.
                        int position = getAdapterPosition();
                        ActivityLeagueDetailscreen detailscreen = (ActivityLeagueDetailscreen) LeagueDetailsAdapter.this.listener;
                        // Pass the tapped league of the selected country on to the point table
                        for (int i = 0; i < detailscreen.leagueResponse.getCountries().size(); i++) {
                            CountryList.Country country = detailscreen.leagueResponse.getCountries().get(i);
                            // Names are compared ignoring case. If several countries match, the
                            // last one's league wins; if none match, ActivityPointTable keeps its
                            // earlier values and is still started.
                            if (country.getName().equalsIgnoreCase(ActivityLeagueDetailscreen.countryName)) {
                                CountryList.Tournament league = country.getLeagues().get(position);
                                // pendingTab takes the league id, countryName the league's name
                                // and countryCode the country's code.
                                ActivityPointTable.pendingTab = league.getId();
                                ActivityPointTable.countryName = league.getName();
                                country.getName();
                                ActivityPointTable.countryCode = country.getCcode();
                            }
                        }
                        // Started from the detail screen, with its application context given to
                        // the Intent.
                        detailscreen.startActivity(new Intent(detailscreen.getApplicationContext(), ActivityPointTable.class));
                    }
                }
            });
        }
    }

    public interface LeagueDetailsListener {
    }

    /**
     * Recursively applies Poppins-Regular.otf to every TextView below the view, making a new
     * Typeface for each. Each call swallows its own exception, so one failure skips only that
     * view.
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

    public LeagueDetailsAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeagueDetailsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adeptorleguesdetails, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LeagueDetailsViewHolder viewHolder = (LeagueDetailsViewHolder) holder;
        // 0 is View.VISIBLE, so every bound card is shown.
        viewHolder.cardView.setVisibility(0);
        viewHolder.nameText.setText("" + matches.get(0).leagues.get(i).getName());
        // Every row shows the same flag, built from the first entry's lowercased title: the
        // decrypted fixed prefix, then e.g. "es", then ".png".
        Glide.with(this.activity).load(SafeDecrypter.decryptOrEmpty("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + this.matches.get(0).title.toLowerCase() + ".png").fitCenter().placeholder(R.drawable.ic_placeholder).into(viewHolder.logoImage);
    }

    @Override
    public int getItemCount() {
        // Null or empty matches gives zero rows; otherwise only the first entry's league count is
        // used, so 20 leagues give 20 rows however many entries follow.
        if (matches != null && matches.size() > 0) {
            return matches.get(0).leagues.size();
        }
        else
            return 0;
    }
}
