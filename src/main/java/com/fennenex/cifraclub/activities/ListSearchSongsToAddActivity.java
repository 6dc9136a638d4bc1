/*
 * Lets the user search songs and tick results to add to a song list, which arrives as a parcelable
 * extra or from saved state. Every text change and the keyboard's search action go through
 * search(), which shows the toolbar spinner and hands the query to a SearchRequester built with
 * this activity as its results view; the showResults, showNoResults and showError callbacks then
 * update the adapter, spinner and empty label. Ticking a result starts a contextual action mode,
 * and its confirm item passes the selected items to a SongsAddingTask while a blocking progress
 * dialog is shown. onCreate must load songList before setting the title and building the adapter,
 * because both read it.
 */
package com.fennenex.cifraclub.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.CifraApiV2Entity;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.SearchItemApiV2Entity;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.SongListApiV2Entity;
import com.fennenex.cifraclub.R;
import com.fennenex.utillibrary.IO.HttpRequestManager;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.ApiRequests;
import unnamed.ErrorMessages;
import unnamed.ProgressDialogFragment;
import unnamed.SearchRequester;
import unnamed.SearchResultsAdapter;
import unnamed.SearchResultsView;
import unnamed.SearchService;
import unnamed.SongsAddingTask;

/**
 * The activity is itself the text watcher, editor-action listener and adapter listener, so it
 * registers itself on the search field and the adapter.
 */
public class ListSearchSongsToAddActivity extends BaseActivity implements SearchResultsView, TextWatcher, TextView.OnEditorActionListener, SearchResultsAdapter.OnAdapterActionListener {

    private EditText searchField;
    private Toolbar toolbar;
    private SearchResultsAdapter songsAdapter;
    private SearchRequester searchManager;
    private ListView resultsList;
    private ArrayList<CifraApiV2Entity> songs;
    private SongListApiV2Entity songList;
    /**
     * Non-null only while the contextual bar is shown; the callback's end listener resets it to
     * null so that the next selection starts a new action mode.
     */
    private ActionMode actionMode;
    /**
     * Read once from resources; it decides whether orientation is locked to portrait and whether
     * the action mode's close button gets tinted.
     */
    private boolean isTablet;
    private TextView noResultsView;
    private ProgressBar progressBar;
    /**
     * Kept and reused so that a later error replaces the text of the shown toast instead of
     * queuing another toast.
     */
    private Toast toast;

    public ListSearchSongsToAddActivity() {
    }

    /**
     * Needs songList already loaded; the subtitle is set only when the formatted list name is
     * non-null, otherwise the subtitle is left as it was.
     */
    private void updateActionBarTitle() {
        ActionBar actionBar = getSupportActionBar();

        // set title
        actionBar.setTitle(getResources().getString(R.string.my_lists_add_songs_to_list));

        // set songList name
        String cleanSongListName = songList.getFormatedName(getResources());
        if (cleanSongListName != null) {
            actionBar.setSubtitle(cleanSongListName);
        }
    }

    private void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void hideKeyboard() {
        if (searchField != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);

        }
    }

    /**
     * The spinner is shown even when no requester exists yet; it is hidden again only by one of
     * the result callbacks or by resetLoadingState.
     */
    private void search(String searchParam) {
        showProgressBar();
        if (searchManager != null) {
            searchManager.search(searchParam);
        }
    }

    /**
     * Puts an empty list into the adapter so that rows from an earlier query disappear before the
     * empty label is shown.
     */
    @Override
    public void showNoResults() {
        songsAdapter.setSearchResults(new ArrayList<SearchItemApiV2Entity>());
        songsAdapter.notifyDataSetChanged();
        hideProgressBar();
        noResultsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResults(ArrayList<SearchItemApiV2Entity> results) {
        hideProgressBar();
        hideNoResults();
        songsAdapter.setSearchResults(results);
        songsAdapter.notifyDataSetChanged();
    }

    /**
     * When no message is found for the error code, no toast appears, but the spinner and the empty
     * label are still hidden.
     */
    @Override
    public void showError(HttpRequestManager.ErrorCode errorCode) {
        hideProgressBar();
        hideNoResults();
        String msg = ErrorMessages.getErrorMessage(errorCode, this);
        if (msg != null) {
            if (toast == null) {
                toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }

            // Gravity is set on each call because the toast object may have been created during an
            // earlier error.
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }
    }

    /**
     * Pending API requests are cancelled first, so a late response cannot refill the list after it
     * has been cleared.
     */
    @Override
    public void clearResults() {
        if (songs != null && songsAdapter != null) {
            ApiRequests.cancelAll();
            songs.clear();
            songsAdapter.setSongs(songs);
            resultsList.invalidateViews();
        }
    }

    @Override
    public void resetLoadingState() {
        hideProgressBar();
        hideNoResults();
    }

    /**
     * The item's check flag and the adapter's selection set are kept in step, and the action mode
     * follows the selected count. For example, ticking two items starts the mode with a count of
     * 2; unticking one sets the title to 1; unticking the last one finishes the mode, whose
     * destroy callback clears the selection and sets actionMode back to null.
     */
    @Override
    public void toggleSelection(SearchItemApiV2Entity item) {
        item.toggleCheck();
        if (item.isChecked()) {
            songsAdapter.addSelectedItem(item);
        } else {
            songsAdapter.removeSelectedItem(item);
        }
        resultsList.invalidateViews();

        int checked = songsAdapter.getSelectedCount();

        if (checked > 0) {
            if(actionMode == null) {
                actionMode = startSupportActionMode(new SearchSongsActionCallback(this, songList, songsAdapter, resultsList, new SearchSongsActionCallback.ActionEndListener() {
                    @Override
                    public void onActionModeEnd() {
                        actionMode = null;
                    }
                }, isTablet));
            }

            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            actionMode.setTitle(getResources().getQuantityString(R.plurals.my_lists_selected_items, checked, checked));
        } else  {
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isTablet = getResources().getBoolean(R.bool.isTablet);
        // Phones are held in portrait; tablets follow the sensor and system defaults.
        setRequestedOrientation(isTablet ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED :
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.list_search_songs);

        Analytics.trackScreen(this, "Lista/Busca");

        initToolbar();
        // Must come after initToolbar, since updateActionBarTitle uses the support action bar, and
        // before the adapter is built with songList.
        loadSongList(savedInstanceState);
        updateActionBarTitle();
        // Safe only after initToolbar, which is where progressBar is looked up.
        hideProgressBar();

        // set up list
        searchField = (EditText) findViewById(R.id.editText);
        resultsList = (ListView) findViewById(R.id.listView);
        noResultsView = (TextView) findViewById(R.id.noResults);
        // The adapter starts with no results; the first search callback fills it.
        songsAdapter = new SearchResultsAdapter(this, null, songList);
        songsAdapter.setOnAdapterActionListener(this);
        resultsList.setAdapter(songsAdapter);

        searchManager = new SearchRequester(SearchService.ContentType.SONGS, this);

        searchField.addTextChangedListener(this);
        searchField.setOnEditorActionListener(this);

        resultsList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

        // setting initial state
        resetLoadingState();
    }

    /**
     * Uses the same "songList" key that onSaveInstanceState writes: the intent extras on the first
     * creation and the saved bundle on recreation. Any exception is caught, for example when the
     * intent has no extras, and songList then stays null.
     */
    private void loadSongList(Bundle savedInstanceState) {
        try {
            if (savedInstanceState == null) {
                songList = getIntent().getExtras().getParcelable("songList");
            } else {
                songList = savedInstanceState.getParcelable("songList");
            }
        } catch (Exception e) {
            String result = "Erro no parametro" + e.getMessage();
        }
    }

    private void hideNoResults() {
        noResultsView.setVisibility(View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is the value of EditorInfo.IME_ACTION_SEARCH; the event is consumed only for that
        // action, and other actions fall through to the default handling.
        if (actionId == 3) {
            String searchParam = v.getText().toString().trim();
            this.search(searchParam);
            this.hideKeyboard();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Each keystroke starts a search on the trimmed text, so pressing the search key repeats the
     * query that is already running and also hides the keyboard.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.search(s.toString().trim());

    }

    private void initToolbar() {
        // find toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // setup toolbar
        setSupportActionBar(toolbar);

        // find progress bar
        progressBar = (ProgressBar) findViewById(R.id.toolbar_progress_bar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // songList is saved so that loadSongList can restore it when the activity is recreated.
        outState.putParcelable("songList", songList);
        super.onSaveInstanceState(outState);
    }

    /**
     * A static nested class, so it reaches the activity, list and adapter only through the
     * references passed to its constructor.
     */
    private static class SearchSongsActionCallback implements ActionMode.Callback {

        private final Activity activity;
        private final SongListApiV2Entity songList;
        private final SearchResultsAdapter adapter;
        private final ListView listView;
        private final ActionEndListener listener;
        private final boolean shouldTint;

        public SearchSongsActionCallback(Activity activity, SongListApiV2Entity songList, SearchResultsAdapter adapter, ListView listView, ActionEndListener listener, boolean shouldTint) {
            this.activity = activity;
            this.songList = songList;
            this.adapter = adapter;
            this.listView = listView;
            this.listener = listener;
            this.shouldTint = shouldTint;
        }

        /**
         * Confirm saves only when at least one item is selected, and it ends the action mode in
         * either case; any other item id returns false.
         */
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.item_confirm:
                    int nItems = adapter.getSelectedCount();

                    if (nItems > 0) {
                        saveSelectedSongs(nItems);
                    }
                    actionMode.finish();

                default:
                    return false;
            }
        }

        private void saveSelectedSongs(final int nItems) {
            // Blocking dialog
            final ProgressDialogFragment progressDialog = ProgressDialogFragment.newInstance(nItems);

            // show progress dialog
            ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().add(progressDialog, "blocking_progress_dialog").commitAllowingStateLoss();

            // A separate list is made before actionMode.finish() runs onDestroyActionMode, which
            // clears the adapter's selection.
            ArrayList<SearchItemApiV2Entity> allSelected = new ArrayList<>(adapter.getSelectedItems());

            SongsAddingTask task = new SongsAddingTask(allSelected, activity, songList, adapter, listView);

            task.setListener(new SongsAddingTask.OnSongsAddingListener() {
                @Override
                public void onProgress(int progress) {
                    progressDialog.setProgress(progress);
                }

                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                }
            });
            task.start();

            // Analytics records the added count only when the target is not the most-recent list.
            if (!songList.isMostRecentList()) {
                Analytics.trackSongsAddedToList(activity, nItems, false);
            }
        }

        /**
         * Returning true tells the framework to create and show the contextual bar with the
         * inflated menu.
         */
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            MenuInflater inflater = actionMode.getMenuInflater();
            inflater.inflate(R.menu.contextual_menu, menu);
            return true;
        }

        /**
         * Refreshes the rows, drops the selection, then tells the activity the mode is over so
         * that it forgets its reference.
         */
        public void onDestroyActionMode(ActionMode actionMode) {
            this.listView.invalidateViews();
            this.adapter.notifyDataSetChanged();
            this.adapter.clearSelection();

            if (listener != null) {
                listener.onActionModeEnd();
            }
        }

        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            if (shouldTint) {
                tintCloseButton();
            }

            // Returning false reports that the menu itself was not changed.
            return false;
        }

        /**
         * Polls in the background for the framework's action-mode close layout, up to attempts
         * times, with 200 ms between tries. When its second child is a TextView, that child is
         * coloured black and i is set to attempts, so the increment after the sleep ends the loop.
         * For example, a hit on the second try gives i = 5, then 6, after about 400 ms; with no
         * hit, five tries take about one second.
         */
        private void tintCloseButton() {
            new AsyncTask<Void, Void, Void>() {
                int attempts = 5;
                protected Void doInBackground(Void... params) {
                    try {
                        int i = 0;

                        while(i < attempts) {
                            if (activity != null && !activity.isFinishing()) {
                                // getIdentifier returns 0 when the platform has no such id, and in
                                // that case the try only sleeps.
                                int id = Resources.getSystem().getIdentifier("action_mode_close_button", "id", "android");
                                if (id != 0) {
                                    View actionModePar = activity.findViewById(id);
                                    if (actionModePar != null && actionModePar instanceof LinearLayout) {
                                        LinearLayout view = (LinearLayout) actionModePar;
                                        if (view.getChildCount() > 1
                                                && view.getChildAt(1) != null
                                                && view.getChildAt(1) instanceof TextView) {
                                            TextView title = (TextView) view.getChildAt(1);
                                            title.setTextColor(activity.getResources().getColor(R.color.black));
                                            i = attempts;
                                        }
                                    }
                                }
                            }
                            Thread.sleep(200);
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return null;
                }
            }.execute();
        }

        /**
         * Implemented by the activity to set actionMode to null when the contextual bar closes.
         */
        public interface ActionEndListener {
            public void onActionModeEnd();
        }
    }

}
