/*
 * Inflates the menu layout and wires four of its buttons, each to one screen: the two chapter
 * lists, the Azure screen and the about screen.
 */
package com.cloud.compute;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cloud.compute.fcc.Main2Activity;
import com.cloud.compute.scc.Main3Activity;

/**
 * The menu the splash opens: one themed button for each part of the course.
 */
public class navigation extends AppCompatActivity {

    /**
     * Each click starts the given activity with an explicit intent from this one; the id must be
     * in the content view, so call this after setContentView.
     */
    public void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(navigation.this, screen));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        open(R.id.part1, Main2Activity.class);
        open(R.id.part2, Main3Activity.class);
        open(R.id.azure, microsoft_azure.class);
        open(R.id.about, about.class);
    }
}
