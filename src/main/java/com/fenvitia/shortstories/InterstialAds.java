/*
 * Shows an about screen with the build's version name and a button that opens the application's
 * store listing. A tap first shows a short "Checking for Update" toast, then fires an ACTION_VIEW
 * intent for the listing address and leaves it to whichever app handles that link.
 */
package com.fenvitia.shortstories;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class InterstialAds extends AppCompatActivity {
    TextView theversion;
    Button btnCheckforUpdate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstial_ads);

        theversion = findViewById(R.id.textView3);
        btnCheckforUpdate = findViewById(R.id.button);

        // With version name 1.1.0 the label reads "V 1.1.0".
        theversion.setText("V "+BuildConfig.VERSION_NAME);

        btnCheckforUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(InterstialAds.this,"Checking for Update", Toast.LENGTH_SHORT).show();
                Uri uri= Uri.parse("https://play.google.com/store/apps/details?id=com.fenvitia.shortstories");
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        });
    }
}
