/*
 * Holds one video-lesson filter, such as type, with its list of options, and tracks the selected
 * option by index. setChecked and setDefaultOptionActive move the active flag by clearing it on
 * the option at optionSelected and setting it on the new one. This means optionSelected must stay
 * in step with the list. A default option built from string resources can be put at the front or
 * taken out again, and removal shifts the selection index so it stays on the same option.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs;

import android.content.res.Resources;

import com.google.gson.annotations.SerializedName;
import com.fennenex.cifraclub.R;

import java.util.ArrayList;
import java.util.Iterator;

public class VideoLessonFilter {

    @SerializedName("id")
    private String id;

    @SerializedName("nome")
    private String name;

    @SerializedName("objetos")
    private ArrayList<VideoLessonFilterOption> options = new ArrayList<>();

    /**
     * Index into options of the active option; starts at 0.
     */
    private int optionSelected = 0;

    /**
     * Kept apart from optionSelected; only the second constructor acts on it, by selecting that
     * position.
     */
    private int lastOption = 0;

    public VideoLessonFilter(VideoLessonFilter videoLessonFilter) {
        this.id = videoLessonFilter.getId();
        this.name = videoLessonFilter.getName();
        // The clone is shallow, so the copy has its own list but shares the option objects, and
        // their active flags, with the source. optionSelected and lastOption start at 0 instead of
        // being copied.
        this.options = (ArrayList<VideoLessonFilterOption>) videoLessonFilter.getOptions().clone();
    }

    public VideoLessonFilter(String id, String name, ArrayList<VideoLessonFilterOption> options, int lastOption) {
        this.id = id;
        this.name = name;
        this.options = options;
        this.lastOption = lastOption;

        // Moves the active flag from option 0 to lastOption when that position is within the list;
        // otherwise nothing changes.
        setChecked(lastOption);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void addDefaultOption(Resources resources) {
        String id = resources.getString(R.string.default_option_value);
        String name = resources.getString(R.string.default_option_title);

        // Type filters use the female form of the default title.
        if (isTypeFilter()) {
            name = resources.getString(R.string.default_option_title_female);
        }

        VideoLessonFilterOption videoLessonFilterOption = new VideoLessonFilterOption(id, name);
        videoLessonFilterOption.setActive(true);

        // Inserted at index 0 and already marked active.
        options.add(0, videoLessonFilterOption);
    }

    public void removeDefaultOption(Resources resources) {
        String defaultOptionId = resources.getString(R.string.default_option_value);
        VideoLessonFilterOption defaulOption = null;

        // Matches by id ignoring case and stops at the first match, so each call removes at most
        // one default option.
        for (VideoLessonFilterOption videoLessonFilterOption : options) {
            if (videoLessonFilterOption.getId().equalsIgnoreCase(defaultOptionId)) {
                defaulOption = videoLessonFilterOption;
                break;
            }
        }

        if (defaulOption != null) {
            int removedIndex = options.indexOf(defaulOption);
            options.remove(removedIndex);
            // Keeps optionSelected on the same option. For example, with [default, A, B] and B
            // selected at 2, removing index 0 makes the index 1.
            if (removedIndex < optionSelected)
                optionSelected--;
        }
    }

    public int getOptionsCount() {
        int messageCount = (options != null) ? options.size() : 0;
        return messageCount;
    }

    public ArrayList<VideoLessonFilterOption> getOptions() {
        return (options != null) ? options : new ArrayList<VideoLessonFilterOption>();
    }

    public void setChecked(int selectedPosition) {
        // Positions at or past the end are ignored, leaving the current selection as it is.
        if (selectedPosition < options.size()) {
            options.get(optionSelected).setActive(false);
            options.get(selectedPosition).setActive(true);

            optionSelected = selectedPosition;
        }
    }

    public String[] getOptionsNames() {
        // Stays null when options is null; otherwise the names follow list order.
        String[] optionsIds = null;

        if (options != null) {
            int aux = 0;

            optionsIds = new String[options.size()];

            for (VideoLessonFilterOption videoLessonFilterOption : options) {
                optionsIds[aux] = videoLessonFilterOption.getName();

                aux++;
            }
        }

        return optionsIds;
    }

    public int getSelectedOption() {
        return optionSelected;
    }

    public String getSelectedOptionId() {
        String id = null;

        // Returns null for an empty list instead of indexing into it.
        if ( (options != null) && (options.size() > 0) ) {
            id = options.get(optionSelected).getId();
        }

        return id;
    }

    public String getSelectedOptionName() {
        String name = null;

        if ( (options != null) && (options.size() > 0) ) {
            name = options.get(optionSelected).getName();
        }

        return name;
    }

    public int getLastOption() {
        return lastOption;
    }

    public void setLastOption(int lastOption) {
        this.lastOption = lastOption;
    }

    /**
     * Sets the index only; unlike setChecked, it doesn't change any option's active flag.
     */
    public void setOptionSelected(int optionSelected) {
        this.optionSelected = optionSelected;
    }

    public boolean isTypeFilter() {
        return (this != null) && (getId().equalsIgnoreCase("type"));
    }

    public void setDefaultOptionActive() {
        // Resets the selection to the first option, but only when one exists and the current index
        // is in range.
        if ( (options != null) && (options.size() > 0) && (optionSelected < options.size()) ) {
            options.get(optionSelected).setActive(false);

            optionSelected = 0;

            options.get(optionSelected).setActive(true);
        }
    }
}
