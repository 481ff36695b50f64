/*
 * Pairs a drawable resource id with a name string. Both fields are public and mutable, and
 * toString labels the id as resID.
 */
package app.model2;

public class AutoImage {
    public int resId;
    public String nameImage;
    public AutoImage(int resID, String nameImage) {
        this.resId = resID;
        this.nameImage = nameImage;
    }


    public String getNameImage() {
        return nameImage;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public String toString() {
        return "AutoImage{" +
                "resID=" + resId +
                ", nameImage='" + nameImage + '\'' +
                '}';
    }
}
