/*
 * Holds an activity's result code and its optional Intent, and moves both through a Parcel.
 * writeToParcel writes the code, then a 0/1 flag for whether an Intent is present, then the Intent
 * only when the flag is 1. The Parcel constructor reads back in that same order, so any change to
 * one side must be mirrored in the other. CREATOR is the hook Android uses to rebuild instances
 * from a Parcel.
 */
package activityresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    ActivityResult(Parcel in) {
        this.resultCode = in.readInt();
        // The flag decides whether an Intent follows: 0 gives null and reads nothing more, any
        // other value makes Intent.CREATOR read the Intent's bytes.
        this.data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    /**
     * Any code other than RESULT_OK and RESULT_CANCELED prints as its number, so 1 becomes "1".
     */
    public static String resultCodeToString(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                return "RESULT_OK";
            case Activity.RESULT_CANCELED:
                return "RESULT_CANCELED";
            default:
                return String.valueOf(resultCode);
        }
    }

    public Intent getData() {
        return this.data;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ActivityResult{resultCode=" + resultCodeToString(this.resultCode) + ", data=" + this.data + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        // For null data only two ints are written, for example [-1, 0] for RESULT_CANCELED, and
        // that matches the reader's early stop.
        dest.writeInt(this.data == null ? 0 : 1);
        Intent intent = this.data;
        if (intent != null) {
            intent.writeToParcel(dest, flags);
        }
    }

    /**
     * Android finds this through reflection, so it must stay public, static and named CREATOR.
     */
    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel in) {
            return new ActivityResult(in);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
}
