// Stand-in for Material's BottomSheetBehavior: L is the sheet state (2 settling), M its drag helper, C() sets the state.
package com.google.android.material.bottomsheet;

import dragging.DragHelper;

public class BottomSheetBehavior {
    public int L;
    public DragHelper M;

    /**
     * Only stores the state; Material's version also moves the sheet and notifies its callbacks.
     */
    public void C(int state) {
        this.L = state;
    }
}
