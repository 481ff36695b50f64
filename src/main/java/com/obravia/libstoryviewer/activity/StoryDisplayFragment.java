package com.obravia.libstoryviewer.activity;

import androidx.fragment.app.Fragment;

/** A story page; its host moves between stories. */
public class StoryDisplayFragment extends Fragment {
    public interface Listener {
        void showNextStory();

        void showPreviousStory();
    }
}
