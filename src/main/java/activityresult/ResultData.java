/*
 * Immutable holder pairing a result code with its data intent; both fields are final, and the
 * constructor stores data without a null check.
 */
package activityresult;

import android.content.Intent;

/** An activity result: the result code and the data intent (androidx.activity ActivityResult). */
public final class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
