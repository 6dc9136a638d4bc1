/*
 * Models one video-lesson filter: an id, a display name and an option list taken from JSON, plus a
 * selected index kept in step with each option's active flag. setChecked and
 * setDefaultOptionActive move the active flag and optionSelected together. addDefaultOption puts a
 * default entry built from string resources at index 0, and removeDefaultOption takes it out again
 * while keeping optionSelected on the same option. getOptionsNames returns names in list order, so
 * a chosen position can be passed straight to setChecked.
 */
package com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel;

import android.content.res.Resources;

import com.google.gson.annotations.SerializedName;
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.VideoLessonFilterOption;
import com.fennenex.cifraclub.R;

import java.util.ArrayList;

public class VideoLessonFilter {

    @SerializedName("id")
    public String id;

    @SerializedName("nome")
    public String name;

    @SerializedName("objetos")
    public ArrayList<VideoLessonFilterOption> options;

    /**
     * Index into options of the option meant to be active. lastOption is stored separately and is
     * only read back through getLastOption.
     */
    public int optionSelected = 0;
    public int lastOption = 0;

    public VideoLessonFilter(String id, String name, ArrayList<VideoLessonFilterOption> options, int lastOption) {
        this.id = id;
        this.name = name;
        this.options = options;
        this.lastOption = lastOption;
        // Requires a non-null options list. If lastOption is past the end of the list,
        // optionSelected stays 0 and no option is activated.
        setChecked(lastOption);
    }

    public VideoLessonFilter(VideoLessonFilter videoLessonFilter) {
        this.id = videoLessonFilter.getId();
        this.name = videoLessonFilter.getName();
        // ArrayList.clone is shallow, so the copy shares the option objects, and their active
        // flags, with the source. optionSelected and lastOption start at 0 rather than being
        // copied.
        this.options = (ArrayList<VideoLessonFilterOption>) videoLessonFilter.getOptions().clone();
    }

    public void addDefaultOption(Resources resources) {
        String defaultId = resources.getString(R.string.default_option_value);
        String defaultName = resources.getString(R.string.default_option_title);

        if (isTypeFilter())
            defaultName = resources.getString(R.string.default_option_title_female);

        boolean addDefaultOption = true;
        // Only the first option is checked, with a case-sensitive comparison, so a default already
        // at index 0 is not inserted a second time.
        if (options.get(0).getId().equals(defaultId)) {
            addDefaultOption = false;
        }

        if (addDefaultOption) {
            VideoLessonFilterOption defaultFilterOption = new VideoLessonFilterOption(defaultId, defaultName);
            defaultFilterOption.setActive(true);
            options.add(0, defaultFilterOption);
        }
    }

    public String getId() {
        return id;
    }

    public int getLastOption() {
        return lastOption;
    }

    public String getName() {
        return name;
    }

    public ArrayList<VideoLessonFilterOption> getOptions() {
        // When options is null, a new empty list is returned, so anything added to it is not kept
        // by this filter.
        return options != null ? options : new ArrayList<VideoLessonFilterOption>();
    }

    public int getOptionsCount() {
        return options != null ? options.size() : 0;
    }

    public String[] getOptionsNames() {
        if (options != null) {
            String[] filterOptionsNames = new String[options.size()];

            int i = 0;
            for (VideoLessonFilterOption option : options) {
                filterOptionsNames[i] = option.getName();
                i++;
            }

            return filterOptionsNames;
        }

        return null;
    }

    public int getSelectedOption() {
        return optionSelected;
    }

    public String getSelectedOptionId() {
        if (options != null && options.size() > 0)
            return options.get(optionSelected).getId();

        return null;
    }

    public String getSelectedOptionName() {
        if (options != null && options.size() > 0)
            return options.get(optionSelected).getName();

        return null;
    }

    public boolean isTypeFilter() {
        return getId().equalsIgnoreCase("type");
    }

    public void removeDefaultOption(Resources resources) {
        String defaultId = resources.getString(R.string.default_option_value);
        VideoLessonFilterOption videoLessonFilterOptionToRemove = null;
        for (VideoLessonFilterOption option : options) {
            if (option.getId().equalsIgnoreCase(defaultId)) {
                videoLessonFilterOptionToRemove = option;
                break;
            }
        }
        if (videoLessonFilterOptionToRemove != null) {
            // Example: with options [Default, A, B] and optionSelected 2 (B), removing index 0
            // leaves [A, B] and optionSelected 1, which is still B.
            int removedIndex = options.indexOf(videoLessonFilterOptionToRemove);
            options.remove(removedIndex);
            if (removedIndex < optionSelected)
                optionSelected--;
        }
    }

    public void setChecked(int component) {
        // Example: with [A, B, C] and optionSelected 0, setChecked(2) clears A, activates C and
        // sets optionSelected to 2, while setChecked(3) changes nothing.
        if (component < options.size()) {
            options.get(optionSelected).setActive(false);
            options.get(component).setActive(true);
            optionSelected = component;
        }
    }

    public void setDefaultOptionActive() {
        // Moves the active flag back to index 0, which is where addDefaultOption places the
        // default entry.
        if (options != null && options.size() > 0 && optionSelected < options.size()) {
            options.get(optionSelected).setActive(false);
            options.get(0).setActive(true);
            optionSelected = 0;
        }
    }

    public void setLastOption(int lastOption) {
        this.lastOption = lastOption;
    }

    public void setOptionSelected(int optionSelected) {
        this.optionSelected = optionSelected;
    }

}
