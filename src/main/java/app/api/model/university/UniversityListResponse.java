/*
 * Wraps the "UniversityList" array as a list of UniversityListItem. getUniversityList returns that
 * list directly, so callers get Gson's list, or null when the key is missing.
 */
package app.api.model.university;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class to hold response from api.
 */

public class UniversityListResponse {

    @SerializedName("UniversityList")
    private List<UniversityListItem> universityList;

    public List<UniversityListItem> getUniversityList() {
        return universityList;
    }

    @Override
    public String toString() {
        return
                "ResponseUniversityList{" +
                        "universityList = '" + universityList + '\'' +
                        "}";
    }
}
