/*
 * Pairs an item id with its image address; adapters test itemId for "none" and clicks load
 * imageUrl.
 */
package app.drip.util;

public class DripItem {

    public String imageUrl = null;
    public String itemId = null;

    public DripItem(String key, String url) {
        this.itemId = key;
        this.imageUrl = url;
    }


}
