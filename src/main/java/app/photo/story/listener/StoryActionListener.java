package app.photo.story.listener;

/** Actions a story screen hands back to the home by key. */
public interface StoryActionListener {
    void onActionKey(String key);
}
