/*
 * Shows a second lecture list and opens the matching bundled PDF on a tap, with the same structure
 * as Main2Activity. It reuses Product and ProductAdapter from the fcc package. Here the list has
 * eleven entries, pointing at assets 11.cc.pdf through 21.cc.pdf. onCreate loads a banner ad,
 * enables the up arrow and configures the RecyclerView with a vertical layout and a fall-down
 * animation. It then fills the list and gives it to the adapter, which starts the pdf activity
 * with the tapped entry's title and asset name.
 */
package com.cloud.compute.scc;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.compute.R;
import com.cloud.compute.fcc.Product;
import com.cloud.compute.fcc.ProductAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Main3Activity extends AppCompatActivity {
    List<Product> products;
    RecyclerView recyclerView;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        // The ad view and list ids differ from Main2Activity's because they come from
        // activity_main3.
        adView = findViewById(R.id.adViews);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerView = findViewById(R.id.recyclerView1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.item_animation_fall_down);
        recyclerView.startAnimation(animation);

        products =new ArrayList<>();

        // Asset numbering continues from the first list, so each title maps to a distinct file.
        products.add(new Product(1,"Global State And SnapShot Recording Algorithms",R.drawable.cc1,"11.cc.pdf"));
        products.add(new Product(1,"Distributed Mutual Exclusion",R.drawable.cc2,"12.cc.pdf"));
        products.add(new Product(1,"Consensus in Cloud Computing and Paxos",R.drawable.cc3,"13.cc.pdf"));
        products.add(new Product(1,"Byzantine Agreement",R.drawable.cc4,"14.cc.pdf"));
        products.add(new Product(1,"Failure & Recovery Approaches in Distributed Systems",R.drawable.cc5,"15.cc.pdf"));
        products.add(new Product(1,"Design OF Key-Value Stores",R.drawable.cc6,"16.cc.pdf"));
        products.add(new Product(1,"Design Of HBase ",R.drawable.cc7,"17.cc.pdf"));
        products.add(new Product(1,"Peer To Peer Systems In Cloud Computing ",R.drawable.cc8,"18.cc.pdf"));
        products.add(new Product(1,"Map Reduce",R.drawable.cc9,"19.cc.pdf"));
        // After cc9 the drawables start again at cc1, so images repeat while asset names stay
        // unique.
        products.add(new Product(1,"Introduction To Spark",R.drawable.cc1,"20.cc.pdf"));
        products.add(new Product(1,"Introduction to Kafka",R.drawable.cc2,"21.cc.pdf"));

        // This activity is passed as the context that the adapter uses to start pdf.
        ProductAdapter adapter = new ProductAdapter(this,products);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up action as handled after going back.
        onBackPressed();
        return true;
    }

}
