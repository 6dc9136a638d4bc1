/*
 * A toolbar that builds, in code, a single-line search field followed by ACR, mic and clear icons
 * inside a horizontal container, and styles them from XML attributes. Icon visibility follows the
 * trimmed query. The clear icon shows while the query is non-empty. Otherwise the ACR icon shows
 * when expanded is set, and the mic icon shows when micEnabled is set. The listener receives focus
 * changes, every query change and ACR clicks. Voice search starts through the activity field, and
 * the caller hands the returned Intent back through setOnActivityResultData.
 */
package com.fennenex.utillibrary.CustomViews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import unnamed.DimenRes2;
import unnamed.Drawables;
import unnamed.Styleable;
import unnamed.TintableImageView;

public class SearchToolbar extends Toolbar {
    public LinearLayout container;
    public EditText searchEditText;

    public TintableImageView acrView;
    public TintableImageView micView;
    public TintableImageView clearView;

    /**
     * Both flags are read by the text watcher when the query becomes empty, to decide whether the
     * ACR and mic icons reappear.
     */
    public boolean expanded = false;
    public boolean micEnabled = false;

    public SearchToolbarListener listener;
    /**
     * Must be set for the mic icon to start voice search; while it is null, startVoiceSearch does
     * nothing.
     */
    public Activity activity;

    public SearchToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public EditText getSearchEditTextView() {
        return searchEditText;
    }

    public Editable getText() {
        return searchEditText.getText();
    }

    public void collapse() {
        // Hides only the ACR icon; the mic and clear icons keep their current visibility.
        expanded = false;
        acrView.setVisibility(GONE);
    }

    public void expand() {
        // Clearing micEnabled as well keeps the mic hidden when the query is emptied later. The
        // clear icon already shows when text is present, so ACR is shown only for an empty query.
        micEnabled = false;
        expanded = true;
        micView.setVisibility(GONE);

        // The ACR image is shown only while the query is empty
        if (TextUtils.isEmpty(searchEditText.getText())) {
            acrView.setVisibility(VISIBLE);
        }
    }

    public final void initViews(Context context, AttributeSet attrs) {
        // Getting height
        int heightPx = context.getResources().getDimensionPixelSize(DimenRes2.searchToolbarHeight);

        // Removing search Toolbar title
        setTitle("");

        searchEditText = new EditText(context);
        searchEditText.setMaxLines(1);
        searchEditText.setSingleLine();
        searchEditText.setLines(1);
        searchEditText.setPrivateImeOptions("nm");
        searchEditText.setBackgroundResource(android.R.color.transparent);
        searchEditText.setPadding(0, 0, 0, 0);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        acrView = new TintableImageView(context);
        acrView.setImageResource(Drawables.acrIcon);
        acrView.setVisibility(GONE);
        micView = new TintableImageView(context);
        micView.setImageResource(Drawables.micIcon);
        micView.setVisibility(GONE);
        clearView = new TintableImageView(context);
        clearView.setImageResource(Drawables.clearIcon);
        clearView.setClickable(true);
        clearView.setVisibility(GONE);
        // Zero width with weight 1 makes the field take whatever width the wrap-content icons
        // leave.
        LinearLayout.LayoutParams etLParams = new LinearLayout.LayoutParams(0, heightPx);
        etLParams.weight = 1;
        etLParams.gravity = Gravity.CENTER_VERTICAL;
        int horizontalMarginSize = context.getResources().getDimensionPixelOffset(DimenRes2.searchToolbarHorizontalMargin);
        container = new LinearLayout(context);
        Toolbar.LayoutParams lParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lParams.leftMargin = horizontalMarginSize;
        // Integer division makes the right margin a quarter of the left one; a 18px margin gives
        // 4px.
        lParams.rightMargin = horizontalMarginSize / 4;

        container.addView(searchEditText, etLParams);
        container.addView(acrView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        container.addView(micView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        container.addView(clearView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        addView(container, lParams);

        // Attrs
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, Styleable.SearchToolbar, 0, 0);

            int searchTextColor;
            String searchHintText;
            int searchHintTextColor;
            int acrTintColor;
            int micTintColor;
            int clearTintColor;

            try {
                searchTextColor = ta.getColor(Styleable.SearchToolbar_searchTextColor, Color.BLACK);
                // Without hasValue the hint would fall to the getString result for a missing
                // attribute; here it becomes "".
                searchHintText = ta.hasValue(Styleable.SearchToolbar_searchHintText) ? ta.getString(Styleable.SearchToolbar_searchHintText) : "";
                searchHintTextColor = ta.getColor(Styleable.SearchToolbar_searchHintTextColor, Color.GRAY);
                // Despite their names, these three variables hold drawable resource IDs read from
                // the *Image attributes, and -1 means the attribute is absent.
                acrTintColor = ta.getResourceId(Styleable.SearchToolbar_acrImage, -1);
                micTintColor = ta.getResourceId(Styleable.SearchToolbar_micImage, -1);
                clearTintColor = ta.getResourceId(Styleable.SearchToolbar_clearImage, -1);
            } finally {
                ta.recycle();
            }

            // These setters use values copied out before the recycle, so running them after the
            // finally block is fine.
            setSearchTextColor(searchTextColor);
            setSearchHintText(searchHintText);
            setSearchHintTextColor(searchHintTextColor);

            if (acrTintColor != -1) {
                acrView.setImageResource(acrTintColor);
            }

            if (micTintColor != -1) {
                micView.setImageResource(micTintColor);
            }

            if (clearTintColor != -1) {
                clearView.setImageResource(clearTintColor);
            }
        }

        // Returning if is on Edit mode
        if (isInEditMode()) {
            // The layout preview therefore gets the views and styling, but none of the listeners
            // or the initial focus request.
            return;
        }

        searchEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null) {
                    listener.onFocusChanged(hasFocus);
                }
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            // Holds the previous trimmed text, so icon visibility changes only on an
            // empty/non-empty transition. Typing "a" then "ab" changes nothing the second time,
            // while going from "ab" to "" hides the clear icon.
            String lastText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes a whitespace-only query count as empty, and the listener receives
                // "" for it.
                String text = s.toString().trim();

                if (TextUtils.isEmpty(lastText) && !TextUtils.isEmpty(text)) {
                    acrView.setVisibility(GONE);
                    micView.setVisibility(GONE);
                    clearView.setVisibility(VISIBLE);
                } else if (!TextUtils.isEmpty(lastText) && TextUtils.isEmpty(text)) {
                    clearView.setVisibility(GONE);
                    acrView.setVisibility(expanded ? VISIBLE : GONE);
                    micView.setVisibility(micEnabled ? VISIBLE : GONE);
                }

                // Called on every edit, even when the trimmed text has not changed, for example
                // after adding a trailing space.
                if (listener != null) {
                    listener.onQueryChanged(text);
                }

                lastText = text;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Disables edittext select
        searchEditText.setTextIsSelectable(false);
        // Returning false from onCreateActionMode cancels the selection action mode, so no copy
        // and paste menu appears.
        searchEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        acrView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus is cleared before the listener runs, so onFocusChanged(false) can reach
                // the listener before onAcrClick.
                searchEditText.clearFocus();

                if (listener != null) {
                    listener.onAcrClick();
                }
            }
        });

        acrView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long click is consumed only when a listener exists and returns true.
                return listener != null && listener.onAcrLongClick(v);
            }
        });

        micView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startVoiceSearch();
            }
        });

        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text runs the watcher, which hides the clear icon, restores ACR and
                // mic according to the flags, and sends "" to the listener.
                searchEditText.setText("");
                showKeyboard();
            }
        });

        setFocusable(true);
        setFocusableInTouchMode(true);
        // Puts the field in focus as soon as the toolbar is built.
        searchEditText.requestFocus();
    }

    public void setSearchHintText(@StringRes int resId) {
        setSearchHintText(getContext().getString(resId));
    }

    public void setSearchHintText(String text) {
        searchEditText.setHint(text);
    }

    public void setSearchHintTextColor(@ColorInt int color) {
        searchEditText.setHintTextColor(color);
    }

    public void setSearchTextColor(@ColorInt int color) {
        searchEditText.setTextColor(color);
    }

    public void setAcrImage(@DrawableRes int resId) {
        acrView.setImageResource(resId);
    }

    public void setAcrImage(Drawable drawable) {
        acrView.setImageDrawable(drawable);
    }

    public void setMicImage(@DrawableRes int resId) {
        micView.setImageResource(resId);
    }

    public void setMicImage(Drawable drawable) {
        micView.setImageDrawable(drawable);
    }

    public void setClearImage(@DrawableRes int resId) {
        clearView.setImageResource(resId);
    }

    public void setAcrTintColor(int color) {
        acrView.setImageTintColor(color);
    }

    public void setAcrTintColorRes(@ColorRes int colorRes) {
        acrView.setImageTintColorRes(colorRes);
    }

    public void setMicTintColor(int color) {
        micView.setImageTintColor(color);
    }

    public void setMicTintColorRes(@ColorRes int colorRes) {
        micView.setImageTintColorRes(colorRes);
    }

    public void setListener(SearchToolbarListener listener) {
        this.listener = listener;
    }

    public final void startVoiceSearch() {
        if (activity == null) {
            return;
        }

        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The host activity's onActivityResult must recognize this request code and pass the
        // returned Intent to setOnActivityResultData.
        activity.startActivityForResult(speechIntent, 14155);
    }

    public void setOnActivityResultData(Intent data) {
        // data must not be null, or this throws a NullPointerException. Only the first match is
        // used, and it is appended to the existing text rather than replacing it, so the text
        // watcher runs.
        ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (matches != null && matches.size() > 0) {
            searchEditText.append(matches.get(0));
        }
    }

    public final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) searchEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline to
            // show it.
            imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * onQueryChanged receives the trimmed text. The boolean from onAcrLongClick decides whether
     * the long click is consumed.
     */
    public interface SearchToolbarListener {
        void onQueryChanged(String query);

        void onFocusChanged(boolean hasFocus);

        void onAcrClick();

        boolean onAcrLongClick(View view);
    }
}
