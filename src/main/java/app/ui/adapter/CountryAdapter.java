package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jayshreerama.ramramharehar.R;

import app.data.countries.CountryEntry;

import melnofen.dreamapp11.orignalscore.footballlive.score.Activity.ActivityCountrySelection;

import java.util.ArrayList;
import java.util.HashMap;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;

    public ArrayList<CountryEntry> countries = new ArrayList<>();
    public CountrySelectionListener listener;
    /**
     * Static, so selections survive new adapter instances and are shared by all of them; keys are
     * adapter positions, not country identities.
     */
    public static HashMap<Integer, Boolean> selectedPositions = new HashMap<>();

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public TextView nameText;
        public ImageView flagImage;
        public RelativeLayout checkIcon;

        public CountryViewHolder(View itemView) {
            super(itemView);
            this.layout = (LinearLayout) itemView.findViewById(R.id.relmain);
            this.checkIcon = (RelativeLayout) itemView.findViewById(R.id.iv_Countrycheck);
            this.flagImage = (ImageView) itemView.findViewById(R.id.iv_Countryflag);
            this.nameText = (TextView) itemView.findViewById(R.id.lbl_countryname);
            this.layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Visibility values 0 and 8 are View.VISIBLE and View.GONE.
                    if (CountryViewHolder.this.checkIcon.getVisibility() == 0) {
                        CountryViewHolder.this.checkIcon.setVisibility(8);
                        selectedPositions.put(Integer.valueOf(CountryViewHolder.this.e()), Boolean.valueOf(false));
                        if (listener != null) {
                            ((ActivityCountrySelection) listener).toggleFavorite(e(), false);
                        }

                    } else {

                        CountryViewHolder.this.checkIcon.setVisibility(0);
                        // Selecting is recorded in selectedPositions only when a listener is set,
                        // while deselecting is always recorded.
                        if (listener != null) {
                            ((ActivityCountrySelection) listener).toggleFavorite(e(), true);
                            selectedPositions.put(Integer.valueOf(CountryViewHolder.this.e()), Boolean.valueOf(true));
                        }
                    }
                }
            });
        }
    }

    public interface CountrySelectionListener {

    }

    public CountryAdapter(Activity activity) {
        new HashMap<>();
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adeptorcountryselection, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder Viewholder = (CountryViewHolder) holder;
        // The url field holds the displayed name and title the code used for the flag.
        Viewholder.nameText.setText("" + this.countries.get(position).url);
        ((e.c.a.g_2) ((e.c.a.g_2) e.c.a.b.e(this.activity).k(o.a.a.a.a("5A169281EDDBC88769118763F945DC3589533DFD4DDB816A35A6B0E55FBD01C65C1D9B3FB71DE49579CB3FF64511D97EF63F1C0B93F9038808E9A3EE5048E6DD") + this.countries.get(position).title.toLowerCase() + ".png").e()).n(R.drawable.ic_placeholder)).B(Viewholder.flagImage);
        // Once the map is non-empty, every bound position must have an entry, since unboxing a
        // missing key throws.
        if (selectedPositions != null && selectedPositions.size() > 0) {
            if (selectedPositions.get(Integer.valueOf(position)).booleanValue()) {
                Viewholder.checkIcon.setVisibility(0);
            } else {
                Viewholder.checkIcon.setVisibility(8);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.countries.size();
    }
}
