/*
 * Picks the server address before the main screen opens. When a non-empty address is already
 * stored under pref_key_url in the default shared preferences, MainActivity starts at once.
 * Otherwise the user types an address; if URL.checkServer accepts it, the address is stored under
 * that same key and MainActivity starts.
 */
package com.lanverex.mobile.trusttrack;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.lanverex.mobile.trusttrack.utils.URL;

public class URLActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);

        // Runs after setContentView, so the layout exists even when this call starts MainActivity
        // right away.
        checkIfURLSet();

        // Set ClickListener on URL Button
        View URLButton = findViewById(R.id.url_btn);
        URLButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get URL Entered
                EditText URLEditText = findViewById(R.id.et_url);
                String chosenURL = URLEditText.getText().toString();

                if (URL.checkServer(chosenURL)) {

                    // Store Valid URL
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = preferences.edit();

                    String urlToStore;

                    if(!chosenURL.contains("http")){
                        urlToStore = "https://"+chosenURL;
                    } else {
                        urlToStore = chosenURL;
                    }

                    editor.putString(getString(R.string.pref_key_url), urlToStore);
                    // commit writes synchronously, so the address is saved before MainActivity
                    // starts.
                    editor.commit();

                    // Start MainActivity
                    startMainActivity();

                } else {
                    // Display Error when Invalid Server
                    View errorView = findViewById(R.id.tv_error);
                    errorView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void checkIfURLSet() {
        // If URL is Already entered in SharedPrefs - start the Main Activity
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String serverURL = prefs.getString(getString(R.string.pref_key_url), "");

        // An empty string is the default passed to getString, so it means no address has been
        // stored yet.
        if (!serverURL.isEmpty()) {
            startMainActivity();
        }
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the current task, so Back from MainActivity
        // does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
