/*
 * Screen for one music genre. It reads a genre name and a url from the launching intent and tracks
 * the screen under that url. It then sets up a toolbar titled with the genre and places a fragment
 * built from both values in the genre container. A static instance field points at the live
 * activity while it exists. The toolbar menu offers back navigation and a search screen.
 */
package com.fennenex.cifraclub.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennenex.cifraclub.R;

import unnamed.GenreFragment;
import unnamed.Analytics;

public class GenreActivity extends BaseActivity {
    public String genre;
    public String url;
    public Toolbar toolbar;
    public boolean isTablet;
    public ProgressBar progressBar;


    public static GenreActivity instance;

    /**
     * If the intent carries no extras, getExtras returns null and the exception is caught. genre
     * and url then keep their previous values, which are null on a fresh activity.
     */
    public final void readArguments() {
        try {
            genre = this.getIntent().getExtras().getString("genre");
            url = this.getIntent().getExtras().getString("url");
        } catch (Exception e) {
            new StringBuilder().append("Erro no parametro").append(e.getMessage());
        }
    }

    public final void setUpToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The title comes from the genre extra, so readArguments has to run before this method.
        getSupportActionBar().setTitle(genre);
    }

    public final void showGenreFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = GenreFragment.newInstance(genre, url);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.genreContainer, fragment);
        // Allowing state loss lets the commit go through even after the activity has saved its
        // state, at the risk that the fragment change is lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean shouldShowLgpd() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // instance is assigned before super.onCreate, so it already points at this activity during
        // base-class setup; onDestroy clears it.
        instance = this;
        super.onCreate(savedInstanceState);

        // Tablets may rotate freely, while phones are locked to portrait.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        if(isTablet) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Arguments are read before analytics, the toolbar and the fragment, because all three use
        // genre or url.
        readArguments();
        Analytics.trackScreen(this, "Estilo_Musical/" + url);
        setContentView(R.layout.activity_genre);

        progressBar = findViewById(R.id.toolbar_progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        // Toolbar
        setUpToolbar();

        // Genre fragment
        showGenreFragment();
    }

    @Override
    public void onDestroy() {
        // The reference is cleared only if it still points at this activity, so a newer instance
        // that has already replaced it is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.genre, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home (up) acts like back and search opens the search screen; any other item goes to the
        // base class.
        switch (id) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            case R.id.search:
                startActivity( new Intent(this, SearchActivity.class) );
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
