/*
 * Binds in the constructor and keeps the remote Messenger once onServiceConnected delivers its
 * binder; sendMessage stamps each message with a reply Messenger wrapping the caller's handler, so
 * replies arrive there.
 */
package com.chatlocklibmain;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Binds to a messenger service; replies from the service reach the given handler.
 */
public class ServiceBinder implements ServiceConnection {

	private final Context context;
	private final Messenger replyTo;
	private Messenger service;
	private boolean bound;

	public ServiceBinder(Context context, Class<?> serviceClass, Handler handler) {
		this.context = context;
		this.replyTo = new Messenger(handler);
		bound = context.bindService(new Intent(context, serviceClass), this, Context.BIND_AUTO_CREATE);
	}

	public void sendMessage(Message message) throws RemoteException {
		// Until the connection arrives, or after unbind or a disconnect, sending fails instead of
		// being queued.
		if (service == null) {
			throw new RemoteException("The service is not connected");
		}
		message.replyTo = replyTo;
		service.send(message);
	}

	public void unbind() {
		// bindService's result is kept so unbindService is called at most once, and never when
		// binding failed.
		if (bound) {
			context.unbindService(this);
			bound = false;
		}
		service = null;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		service = new Messenger(binder);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		service = null;
	}
}
