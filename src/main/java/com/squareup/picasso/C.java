/*
 * Handler on the supplied Looper that dispatches three message codes. Code 3 cancels the request
 * of an Action whose target was garbage collected. Code 8 hands each finished BitmapHunter in a
 * batch back to its Picasso through complete. Code 13 resumes each Action in a batch. Any other
 * code throws an AssertionError, and msg.obj must hold the type that each case casts it to.
 */
package com.squareup.picasso;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

final class C extends Handler {
    C(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        int i;
        int n;
        switch (msg.what) {
            case 3:
                Action request = (Action) msg.obj;
                // The log line is written only when logging is enabled. The call on the next
                // line always runs.
                if (request.getPicasso().loggingEnabled) {
                    Utils.log("Main", "canceled", request.request.logId(), "target got garbage collected");
                }
                request.picasso.cancelExistingRequest(request.getTarget());
                return;
            case 8:
                List<BitmapHunter> batch = (List) msg.obj;
                i = 0;
                n = batch.size();
                // Indexed loop over the batch, passing each hunter to its own Picasso.
                while (i < n) {
                    BitmapHunter hunter = (BitmapHunter) batch.get(i);
                    hunter.picasso.complete(hunter);
                    i++;
                }
                return;
            case 13:
                // The same indexed walk as case 8, applied to Actions through resumeAction on each
                // one's own Picasso.
                List<Action> batch2 = (List) msg.obj;
                i = 0;
                n = batch2.size();
                while (i < n) {
                    Action request2 = (Action) batch2.get(i);
                    request2.picasso.resumeAction(request2);
                    i++;
                }
                return;
            default:
                // Throwing here makes an unexpected code fail loudly instead of being dropped
                // silently.
                throw new AssertionError("Unknown handler message received: " + msg.what);
        }
    }
}
