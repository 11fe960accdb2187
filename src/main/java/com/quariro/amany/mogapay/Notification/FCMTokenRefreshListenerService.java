package com.quariro.amany.mogapay.Notification;

import com.google.firebase.iid.n;

/**
 * Declares no members of its own; all behaviour is inherited from n.
 */
public class FCMTokenRefreshListenerService extends n {
}
