package com.squareup.picasso;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

/**
 * Runs on the given looper. Only codes 3, 8 and 13 are accepted, and any other code throws
 * AssertionError.
 */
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
                a_2 request = (a_2) msg.obj;
                // The log line is written only when the e() flag p is set. The call on the next
                // line always runs.
                if (request.e().p) {
                    T.a("Main", "canceled", request.b.d(), "target got garbage collected");
                }
                request.a.a(request.i());
                return;
            case 8:
                List<i> batch = (List) msg.obj;
                i = 0;
                n = batch.size();
                // Indexed loop over the batch, passing each item to its own f_4.
                while (i < n) {
                    i hunter = (i) batch.get(i);
                    hunter.f_4.a(hunter);
                    i++;
                }
                return;
            case 13:
                List<a_2> batch2 = (List) msg.obj;
                i = 0;
                n = batch2.size();
                while (i < n) {
                    a_2 request2 = (a_2) batch2.get(i);
                    request2.a.b(request2);
                    i++;
                }
                return;
            default:
                throw new AssertionError("Unknown handler message received: " + msg.what);
        }
    }
}
