/*
 * Holds a title and the two ratio terms. It travels in a Parcel by writing the title, x and y and
 * reading them back in that same order.
 */
package cropmodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One aspect ratio offered by the crop screen: a title and the ratio x:y.
 */
public class AspectRatioOption implements Parcelable {
    public final String title;
    public final float x;
    public final float y;

    public AspectRatioOption(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    public static final Creator<AspectRatioOption> CREATOR = new Creator<AspectRatioOption>() {
        @Override
        public AspectRatioOption createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the reads match the write order of
            // title, then x, then y. Reordering either side would swap the values.
            return new AspectRatioOption(in.readString(), in.readFloat(), in.readFloat());
        }

        @Override
        public AspectRatioOption[] newArray(int size) {
            return new AspectRatioOption[size];
        }
    };
}
