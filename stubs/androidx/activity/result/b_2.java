// Stand-in for AndroidX's registry launcher: starts the request under its registered request code.
package androidx.activity.result;

import android.app.Activity;

import contracts.ResultContract;

public final class b_2 extends ActivityResultLauncher {
    public final Activity activity;
    public final ResultContract contract;
    public final int requestCode;

    public b_2(Activity activity, ResultContract contract, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.requestCode = requestCode;
    }

    @Override
    public void C(IntentSenderRequest request) {
        contract.launch(activity, requestCode, request);
    }
}
