/*
 * Feeds a list of MatchItem fixtures to a RecyclerView, one row per item. onCreateViewHolder
 * inflates the row layout, and MatchViewHolder looks up its seven child views once.
 * onBindViewHolder then fills those cached views from the item at the given position: it loads
 * both team logos through Glide and sets the five text fields. The adapter keeps the list and
 * context it was given rather than copies, so later changes to that list show up only when rows
 * are rebound.
 */
package app.sport.adapter;

import app.worldcup.ViewIds;
import app.worldcup.LayoutIds;
import app.sport.model.MatchItem;
import com.bumptech.glide.Glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MatchViewHolder>
{

    /**
     * Held by reference, not copied, and must be non-null because getItemCount calls size() on it.
     */
    public List<MatchItem> matches;
    /**
     * Used only for Glide loads; inflation takes the parent's context instead.
     */
    public Context context;

    public MatchAdapter(Context context, List<MatchItem> matches)
    {
        this.context = context;
        this.matches = matches;
    }

    @Override
    public int getItemCount()
    {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MatchViewHolder holder, int position)
    {

        // RecyclerView binds only positions below the count that getItemCount reports, so this
        // index is in range.
        MatchItem current = matches.get(position);

        // The logo is an int, so Glide treats it as an Android resource id. Each bind starts a new
        // load into the recycled ImageView, which replaces any earlier request on that view.
        Glide.with(context)
                .load(current.getHomeLogo())
                .into(holder.homeLogo);

        Glide.with(context)
                .load(current.getAwayLogo())
                .into(holder.awayLogo);

        holder.homeTeam.setText(current.getHomeTeam());
        holder.awayTeam.setText(current.getAwayTeam());
        holder.time.setText(current.getTime());
        holder.stadium.setText(current.getStadium());
        holder.date.setText(current.getDate());
    }

    @NonNull
    @Override
    public MatchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so that the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.match_list_items, parent, false);

        return new MatchViewHolder(view);
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to the enclosing adapter.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView homeLogo, awayLogo;
        public TextView homeTeam, awayTeam, time, date, stadium;

        public MatchViewHolder(View itemView)
        {
            super(itemView);

            // These lookups run once per holder, not once per bind, so recycled rows reuse the
            // same references.
            homeLogo = itemView.findViewById(ViewIds.MATCH_imag1);
            awayLogo = itemView.findViewById(ViewIds.MATCH_img2);
            homeTeam = itemView.findViewById(ViewIds.MATCH_team1);
            awayTeam = itemView.findViewById(ViewIds.MATCH_team2);
            time = itemView.findViewById(ViewIds.MATCH_time);
            date = itemView.findViewById(ViewIds.MATCH_date);
            stadium = itemView.findViewById(ViewIds.MATCH_stadium);
        }
    }
}
