/*
 * On create, loads the image at the "TEAM" extra's URL into the team_details layout's
 * ViewIds.imageView. Glide.with(this) ties the asynchronous load to this activity's lifecycle.
 */
package com.sportapp3;

import app.worldcup.ViewIds;
import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows the image at the "TEAM" URL that SquadAdapter hands on.
 */
public class TeamDetails extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_details);

        ImageView image = findViewById(ViewIds.imageView);

        Glide.with(this)
                .load(getIntent().getStringExtra("TEAM"))
                .into(image);
    }
}
