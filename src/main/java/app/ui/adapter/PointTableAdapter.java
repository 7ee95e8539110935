/*
 * Binds standings rows from rows into a card layout. Each row shows a team logo loaded by Glide
 * and, as text, the row's number, team name, played, wins, draws, losses, goal difference and
 * points. Holders find their views once and apply the Poppins font to every TextView under the row
 * container; onBindViewHolder then fills them by position.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jayshreerama.ramramharehar.R;

import java.util.ArrayList;

import app.data.models.standings.PointTableEntry;

public class PointTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * getItemCount reports this list's size, so whoever replaces or changes it must notify the
     * adapter before the RecyclerView sees the new rows.
     */
    public ArrayList<PointTableEntry> rows = new ArrayList();

    public class PointTableViewHolder extends RecyclerView.ViewHolder {
        public TextView drawsNo;
        public TextView goalDiffNo;

        public ImageView logo;
        public TextView lossesNo;
        public TextView matchesNo;
        public TextView playedNo;
        public TextView pointsNo;
        public RelativeLayout relativeMain;
        public TextView teamName;
        public TextView winsNo;

        /**
         * Every cell is looked up once here, so binding does not search the view tree again; the
         * font is applied once per holder rather than on each bind.
         */
        public PointTableViewHolder(View view) {
            super(view);
            CardView cardView = view.findViewById(R.id.carview);
            this.relativeMain = (RelativeLayout) view.findViewById(R.id.relmain);
            this.logo = (ImageView) view.findViewById(R.id.iv_logo);
            this.matchesNo = (TextView) view.findViewById(R.id.txt_hasno);
            this.teamName = (TextView) view.findViewById(R.id.txt_teamname);
            this.playedNo = (TextView) view.findViewById(R.id.txt_PIno);
            this.winsNo = (TextView) view.findViewById(R.id.txt_Wno);
            this.drawsNo = (TextView) view.findViewById(R.id.txt_Dno);
            this.lossesNo = (TextView) view.findViewById(R.id.txt_Lno);
            TextView foulsNoView = (TextView) view.findViewById(R.id.txt_Fno);
            TextView againstNoView = (TextView) view.findViewById(R.id.txt_Ano);
            this.goalDiffNo = (TextView) view.findViewById(R.id.txt_GDno);
            this.pointsNo = (TextView) view.findViewById(R.id.txt_PTSno);
            PointTableAdapter.this.applyTypeface(PointTableAdapter.this.activity, this.relativeMain);
        }
    }

    @Override
    public int getItemCount() {
        return this.rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PointTableViewHolder viewHolder = (PointTableViewHolder) holder;
        // A row without a logo gets the placeholder. The placeholder shows while loading and again
        // if the load fails.
        if (this.rows.get(position).logoUrl != null) {
            RequestBuilder<Drawable> error = Glide.with(this.activity).load(this.rows.get(position).logoUrl).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder);
            error.into(viewHolder.logo);
        } else {
            // Loading the placeholder through Glide rather than setting it directly also replaces
            // any pending request on this recycled ImageView, so an older logo cannot land on this
            // row.
            Glide.with(this.activity).load(R.drawable.ic_placeholder).into(viewHolder.logo);
        }
        // Each value becomes text by appending it to an empty StringBuilder, so numbers print in
        // decimal (a goal difference of -3 shows "-3") and a null reference prints as "null"; this
        // column shows the row's idx, not the adapter position.
        viewHolder.matchesNo.setText(new StringBuilder().append("").append(this.rows.get(position).idx).toString());
        viewHolder.teamName.setText(new StringBuilder().append("").append(this.rows.get(position).name).toString());
        viewHolder.playedNo.setText(new StringBuilder().append("").append(this.rows.get(position).played).toString());
        viewHolder.winsNo.setText(new StringBuilder().append("").append(this.rows.get(position).wins).toString());
        viewHolder.drawsNo.setText(new StringBuilder().append("").append(this.rows.get(position).draws).toString());
        viewHolder.lossesNo.setText(new StringBuilder().append("").append(this.rows.get(position).losses).toString());
        viewHolder.goalDiffNo.setText(new StringBuilder().append("").append(this.rows.get(position).goalDiff).toString());
        viewHolder.pointsNo.setText(new StringBuilder().append("").append(this.rows.get(position).points).toString());
    }

    public PointTableAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointTableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adeptor_pointtable, parent, false));
    }

    /**
     * Walks the view tree depth first, giving every TextView the Poppins-Regular.otf asset font.
     * Each call catches its own exception, so a failure on one TextView still lets the loop
     * continue with its siblings.
     */
    public void applyTypeface(Context context, View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    // Recursion reaches TextViews nested at any depth under the row container.
                    applyTypeface(context, vg.getChildAt(i));
                }
            } else if (view instanceof TextView) {
                ((TextView) view).setTypeface(Typeface.createFromAsset(context.getAssets(), "Poppins-Regular.otf"));
            }
        } catch (Exception e) {
        }
    }
}
