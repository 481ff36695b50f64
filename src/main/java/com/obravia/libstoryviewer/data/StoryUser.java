/*
 * Holds one strip entry's name, picture URL and stories. The list is stored and returned as given,
 * so changes made through either reference show in both.
 */
package com.obravia.libstoryviewer.data;

import java.util.ArrayList;

/** A story strip entry: a name, its profile picture and its stories. */
public class StoryUser {
    private final String name;
    private final String profileUrl;
    private final ArrayList<Story> stories;

    public StoryUser(String name, String profileUrl, ArrayList<Story> stories) {
        this.name = name;
        this.profileUrl = profileUrl;
        this.stories = stories;
    }

    public String getName() {
        return name;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public ArrayList<Story> getStories() {
        return stories;
    }
}
