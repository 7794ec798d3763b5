// Stand-in for the image picker library's MediaFile: a picked file's Uri and its local copy.
package i.a.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class i_2 implements Parcelable {
    public final Uri e_4;
    public final File f_4;

    public i_2(Uri uri, File file) {
        this.e_4 = uri;
        this.f_4 = file;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(e_4, flags);
        dest.writeString(f_4.getPath());
    }

    public static final Creator<i_2> CREATOR = new Creator<i_2>() {
        @Override
        public i_2 createFromParcel(Parcel in) {
            return new i_2(in.readParcelable(Uri.class.getClassLoader()), new File(in.readString()));
        }

        @Override
        public i_2[] newArray(int size) {
            return new i_2[size];
        }
    };
}
