/*
 * Inflates activity_main and gives the pages view a click listener that starts Pages on each tap;
 * it holds no state of its own.
 */
package com.Zennotec.Joggi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.Zennotec.Joggi.R;

/**
 * The home screen that Splash opens. Its button opens the list of pages.
 */
public class Main extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.pages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Main.this supplies the activity as Context, because this here is the anonymous
                // listener.
                startActivity(new Intent(Main.this, Pages.class));
            }
        });
    }
}
