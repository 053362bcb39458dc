// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker: posts one settle step at a time on the sheet view.
package sheet;

import android.view.View;

import androidx.activity.JobRunnable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SettleRunnable {
    public BottomSheetBehavior behavior;
    public View view;
    public boolean posted;
    public int targetState;

    public void settle(int state) {
        this.targetState = state;
        if (!this.posted) {
            this.view.postOnAnimation(new JobRunnable(19, this));
            this.posted = true;
        }
    }
}
