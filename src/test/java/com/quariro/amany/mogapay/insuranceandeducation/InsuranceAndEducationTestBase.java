package com.quariro.amany.mogapay.insuranceandeducation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quariro.amany.mogapay.Activities.Result;
import com.quariro.amany.mogapay.AppTestBase;

/** Waiting for the screens the insurance and education jobs open after a server reply. */
abstract class InsuranceAndEducationTestBase extends AppTestBase {

    /** Waits for the payment to end on the Result screen and returns the intent that opens it. */
    Intent result(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Result.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
