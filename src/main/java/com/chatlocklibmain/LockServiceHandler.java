package com.chatlocklibmain;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

/**
 * The lock service's messages: what=1 (the right PIN) lets the waiting app through and is answered
 * with what=2.
 */
class LockServiceHandler extends Handler {

	final SMLockService service;

	LockServiceHandler(SMLockService owner) {
		service = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other what values go to the base Handler, which ignores them.
		if (msg.what == 1) {
			service.grantAccess();
			try {
				if (msg.replyTo != null) {
					// A reply is sent only when the sender gave replyTo; a RemoteException from a
					// gone client is logged and dropped.
					msg.replyTo.send(Message.obtain(null, 2));
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			super.handleMessage(msg);
		}
	}
}
