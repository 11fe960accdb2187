package com.quariro.amany.mogapay.Notification;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Declares no members of its own; all behaviour is inherited from FirebaseInstanceIdService.
 */
public class FCMTokenRefreshListenerService extends FirebaseInstanceIdService {
}
