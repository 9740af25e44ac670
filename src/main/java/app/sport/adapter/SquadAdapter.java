/*
 * Shows a list of SquadItem teams in a RecyclerView and opens the TeamDetails activity when a row
 * is tapped. Each row shows the item's name as text and an image that Glide loads from the item's
 * int id. A click listener set during binding captures that row's item. On a tap it passes the
 * item's imageUrl string to openTeamDetails, which starts the activity with that string under the
 * TEAM extra.
 */
package app.sport.adapter;

import app.worldcup.ViewIds;
import app.worldcup.LayoutIds;
import app.sport.model.SquadItem;
import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sportapp3.TeamDetails;

import java.util.List;

public class SquadAdapter extends RecyclerView.Adapter<SquadAdapter.SquadViewHolder>
{

    /**
     * Used for inflation, for Glide loads and for starting TeamDetails.
     */
    public Context context;
    public List<SquadItem> squads;


    public SquadAdapter(Context context, List<SquadItem> squads)
    {
        this.context = context;
        this.squads = squads;
    }

    @Override
    public int getItemCount()
    {
        return squads.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SquadViewHolder holder, int position)
    {
        // Declared final so that the anonymous click listener below can capture it.
        final SquadItem item = squads.get(position);

        holder.name.setText(item.getName());

        Glide.with(context)
                .load(item.getId())
                .into(holder.image);

        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // item it currently shows.
        holder.squadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTeamDetails(item.getImageUrl());
            }
        });
    }

    /**
     * The url goes under the key "TEAM", so any code that reads this intent must use that exact
     * key.
     */
    public void openTeamDetails(String url) {
        Intent intent = new Intent(context, TeamDetails.class);
        intent.putExtra("TEAM",url);
        context.startActivity(intent);
    }


    @NonNull
    @Override
    public SquadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        // Inflates with the adapter's context rather than the parent's. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(LayoutIds.squad_item_layout, parent, false);

        return new SquadAdapter.SquadViewHolder(view);
    }

    public class SquadViewHolder extends RecyclerView.ViewHolder
    {

        public TextView name;
        public ImageView image;
        public LinearLayout squadLayout;

        public SquadViewHolder(View itemView)
        {
            super(itemView);

            name = itemView.findViewById(ViewIds.textViewTitle);
            image = itemView.findViewById(ViewIds.imageView);
            squadLayout = itemView.findViewById(ViewIds.squad_linear);
        }
    }
}
