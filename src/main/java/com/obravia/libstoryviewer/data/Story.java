package com.obravia.libstoryviewer.data;

/** One story picture: its URL and when it was posted (ms). */
public class Story {
    private final String url;
    private final long date;

    public Story(String url, long date) {
        this.url = url;
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public long getDate() {
        return date;
    }
}
