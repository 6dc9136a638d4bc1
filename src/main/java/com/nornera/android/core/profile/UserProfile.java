package com.nornera.android.core.profile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornera.android.core.annotations.ApiAccess;
import com.nornera.android.core.private_.AdParseException;
import com.nornera.android.core.private_.StorableModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile persisted through StorableModel under the fixed UNIQUE_NAME, with encryption enabled.
 * The setters normalise input: gender is never null, no birth date lies in the future, and ages
 * are never negative.
 */
@ApiAccess
public class UserProfile extends StorableModel
{

    @ApiAccess
    public enum Gender
    {
        MALE("masculine"),
        FEMALE("feminine"),
        UNDEFINED("undefined");

        public final String value;

        Gender(String value)
        {
            this.value = value;
        }

        public String getValue()
        {
            return value;
        }

        @Override
        @NonNull
        public String toString()
        {
            return value;
        }

        /**
         * Maps a stored string back to a Gender. Any unknown string falls to UNDEFINED. A null
         * value throws NullPointerException, because switch on a null String does.
         */
        public static Gender genderFromValue(String value)
        {
            switch (value)
            {
                // These constants must stay equal to the enum's own strings, since parseToJSON
                // writes gender.getValue() and this switch reads it back.
                case VALUE_GENDER_MALE:
                    return MALE;
                case VALUE_GENDER_FEMALE:
                    return FEMALE;
                case VALUE_GENDER_UNDEFINED:
                default:
                    return UNDEFINED;
            }
        }
    }

    public static final int VERSION = 0;

    public static final String UNIQUE_NAME = "UserProfile";

    /**
     * Used both to write and to parse the JSON birth date, so changing the pattern makes stored
     * profiles unreadable. Locale.ENGLISH keeps the output independent of the device locale.
     */
    public static final SimpleDateFormat sDateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);

    public static final String VALUE_GENDER_MALE = "masculine";
    public static final String VALUE_GENDER_FEMALE = "feminine";
    public static final String VALUE_GENDER_UNDEFINED = "undefined";

    public static final boolean CRYPTOGRAPHY_ENABLED = true;

    public static final long serialVersionUID = -1436729049804573382L;

    /**
     * Zero marks an unset age. Negative input is clamped to it, and zero ages are left out of the
     * JSON.
     */
    public static final int AGE_UNDEFINED = 0;

    public Date birthDate;
    public Gender gender;
    public int minAge;
    public int maxAge;

    public UserProfile()
    {
        this(Gender.UNDEFINED, null);
    }

    /**
     * Creates a user profile.
     *
     * @param gender    user's gender
     * @param birthDate user's birth date, can be null
     */
    public UserProfile(Gender gender, @Nullable Date birthDate)
    {
        // Both ages start as AGE_UNDEFINED.
        this(gender, birthDate, 0, 0);
    }

    /**
     * Creates a user profile.
     *
     * @param gender  user's gender
     * @param birthDate user's date birth date, can be null
     * @param minAge  user's minimum age
     * @param maxAge  user's maximum age
     */
    public UserProfile(Gender gender, @Nullable Date birthDate, int minAge, int maxAge)
    {
        super(VERSION, CRYPTOGRAPHY_ENABLED);
        // The setters run here too, so normalisation also applies on construction.
        setGender(gender);
        setBirthDate(birthDate);
        setAgeRange(minAge, maxAge);
    }

    public UserProfile(Gender gender, int minAge, int maxAge)
    {
        this(gender, null, minAge, maxAge);
    }


    /**
     * Get the current logged user's gender.
     *
     * @return user's gender.
     */
    public Gender getGender()
    {
        return gender;
    }

    /**
     * Get the current logged user's Birth Date.
     *
     * @return user's Birth Date.
     */
    @Nullable
    public Date getBirthdate()
    {
        return birthDate;
    }

    /**
     * Get the current logged user's Birth Date in mm/dd/yyyy.
     *
     * @return user's Birth Date formatted.
     */
    public String getFormattedBirthDate()
    {
        // Expects a non-null birth date. parseToJSON and toString check for null before
        // formatting.
        return sDateFormat.format(birthDate);
    }

    /**
     * Get the current logged user's minimum age.
     *
     * @return user's minimum age.
     */
    public int getMinAge()
    {
        return minAge;
    }

    /**
     * Get the current logged user's maximum age.
     *
     * @return user's maximum age.
     */
    public int getMaxAge()
    {
        return maxAge;
    }

    /**
     * Sets the current logged user's gender.
     *
     * @param gender user's gender
     */
    public void setGender(Gender gender)
    {
        this.gender = (gender == null) ? Gender.UNDEFINED : gender;
    }

    /**
     * Sets the current logged user's Birth Date.
     *
     * @param birthday user's Birth Date
     */
    public void setBirthDate(@Nullable Date birthday)
    {
        // A birth date later than now is dropped to null instead of being rejected.
        if (birthday != null && birthday.getTime() > System.currentTimeMillis())
        {
            this.birthDate = null;
        }
        else
        {
            this.birthDate = birthday;
        }
    }

    /**
     * Sets the current logged user's age range.
     *
     * @param minAge user's minimum age.
     * @param maxAge user's maximum age.
     */
    public void setAgeRange(int minAge, int maxAge)
    {
        // Each bound is clamped on its own, e.g. (-5, 30) becomes (0, 30). Nothing requires min <=
        // max.
        this.minAge = Math.max(AGE_UNDEFINED, minAge);
        this.maxAge = Math.max(AGE_UNDEFINED, maxAge);
    }

    /**
     * Checks whether this profile has a birth date, a gender or an age range set.
     *
     * @return {@code true} if this profile is valid, {@code false} otherwise.
     */
    public boolean isValid()
    {
        // Any single field is enough. The age range counts only when both bounds are positive, so
        // min 18 with max 0 is not valid on age alone.
        return birthDate != null
                || gender != Gender.UNDEFINED
                || minAge > AGE_UNDEFINED && maxAge > AGE_UNDEFINED;
    }

    @Override
    public void onUpgrade(int oldVersion, String content)
    {
        // Do nothing right now.
    }

    @Override
    public void onDowngrade(int oldVersion, String content)
    {
        // Do nothing right now.
    }

    /**
     * Saves this profile to the local storage.
     *
     * @param context
     * @return {@code true} if the operation was successful, {@code false} otherwise.
     */
    @Override
    public boolean save(Context context)
    {
        return super.save(context);
    }

    /**
     * Restores this profile from the local storage.
     *
     * @param context
     * @return {@code true} if the operation was successful, {@code false} otherwise.
     */
    @Override
    public boolean restore(Context context)
    {
        return super.restore(context);
    }

    @Override
    public boolean clear(Context context)
    {
        // Fields are reset only when clearing storage succeeded. A failed clear leaves the
        // in-memory values unchanged.
        boolean result = super.clear(context);
        if (result)
        {
            this.birthDate = null;
            this.gender = Gender.UNDEFINED;
            this.minAge = AGE_UNDEFINED;
            this.maxAge = AGE_UNDEFINED;
        }
        return result;
    }

    @Override
    public String getUniqueName()
    {
        return UNIQUE_NAME;
    }

    @Override
    public JSONObject parseToJSON() throws AdParseException
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // Unset fields are omitted rather than written as defaults. parseFromJSON restores the
            // defaults for missing keys, so a round trip gives back the same values.
            if (birthDate != null)
            {
                jsonObject.put("birthdate", getFormattedBirthDate());
            }
            if (gender != null && gender != Gender.UNDEFINED)
            {
                jsonObject.put("gender", gender.getValue());
            }
            if (minAge > AGE_UNDEFINED)
            {
                jsonObject.put("min_age", minAge);
            }
            if (maxAge > AGE_UNDEFINED)
            {
                jsonObject.put("max_age", maxAge);
            }
        }
        catch (JSONException e)
        {
            throw new AdParseException("UserProfile mapping has failed", e);
        }
        return jsonObject;
    }

    @Override
    public void parseFromJSON(JSONObject json) throws AdParseException
    {
        try
        {
            // Stored values are taken as they are, without the clamping that setAgeRange applies.
            this.minAge = json.optInt("min_age", AGE_UNDEFINED);
            this.maxAge = json.optInt("max_age", AGE_UNDEFINED);
            if (json.has("birthdate"))
            {
                String birthStr = json.getString("birthdate");
                // Parses to midnight of that day in the default time zone.
                this.birthDate = sDateFormat.parse(birthStr);
            }
            else
            {
                this.birthDate = null;
            }
            if (json.has("gender"))
            {
                String genderStr = json.getString("gender");
                this.gender = Gender.genderFromValue(genderStr);
            }
            else
            {
                this.gender = Gender.UNDEFINED;
            }
        }
        catch (JSONException | ParseException e)
        {
            // Both JSON and date-parse failures surface as AdParseException.
            throw new AdParseException(e.getMessage(), e);
        }
    }

    /**
     * Convenience State check.
     *
     * @param context
     * @return {@code true} if the loaded User profile is stored at the local storage, {@code false} otherwise.
     */
    public boolean isSaved(Context context)
    {
        // Compares with a freshly restored copy. When nothing is stored this is equals(null),
        // which gives false.
        UserProfile saved = getSavedProfile(context);
        return this.equals(saved);
    }

    /**
     * Delete the saved user profile from the local storage
     *
     * @param context
     * @return {@code true} if the operation was successful, {@code false} otherwise.
     */
    public static boolean clearSavedProfile(Context context)
    {
        // Storage is addressed by the constant unique name, so a blank instance clears the saved
        // profile.
        return new UserProfile().clear(context);
    }

    /**
     * Return the saved user profile from local storage
     *
     * @param context
     * @return An {@link UserProfile} with the stored data, {@code null} if nothing
     * is stored
     */
    @Nullable
    public static UserProfile getSavedProfile(Context context)
    {
        UserProfile restored = new UserProfile();
        // Null when restore reports failure, including when nothing is stored.
        return (restored.restore(context)) ? restored : null;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        else if (o == null || UserProfile.class != o.getClass())
        {
            return false;
        }

        UserProfile that = (UserProfile) o;

        // Birth dates are compared through the day format. Two times on the same calendar day
        // count as equal, e.g. 08:00 and 20:00 on 03/15/1990.
        if ((this.birthDate != null ? that.birthDate == null || !compareDates(this.birthDate, that.birthDate) : that.birthDate != null))
        {
            return false;
        }
        if (this.gender != that.gender)
        {
            return false;
        }
        if (this.minAge != that.minAge)
        {
            return false;
        }
        if (this.maxAge != that.maxAge)
        {
            return false;
        }
        return true;
    }

    private boolean compareDates(Date d1, Date d2)
    {
        return sDateFormat.format(d1).equals(sDateFormat.format(d2));
    }

    @Override
    public int hashCode()
    {
        int result = birthDate != null ? sDateFormat.format(birthDate).hashCode() : 0;
        result = 31 * result + minAge;
        result = 31 * result + maxAge;
        result = 31 * result + (gender != null ? gender.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString()
    {
        // Locale.US fixes number formatting. An unset birth date prints as "null".
        return String.format(
                Locale.US,
                "[Birthdate:%s] [Gender:%s] [Age Range:%s-%s]",
                (birthDate != null) ? sDateFormat.format(birthDate) : null,
                gender,
                minAge,
                maxAge);
    }
}
