package com.prilevex.socket;

import com.prilevex.task.DispatchComplete;

/**
 * A connection that sends and receives bytes in the background and reports to its listener.
 * The state flags are written by background threads, so they are volatile.
 */
public abstract class Socket
{
	private SocketListener listener;
	private volatile boolean isConnected;
	private volatile boolean isReceivingData;
	private volatile boolean isSendingData;

	public SocketListener getListener()
	{
		return listener;
	}

	public void setListener(SocketListener listener)
	{
		this.listener = listener;
	}

	public boolean isConnected()
	{
		return isConnected;
	}

	protected void setIsConnected(boolean isConnected)
	{
		this.isConnected = isConnected;
	}

	public boolean isReceivingData()
	{
		return isReceivingData;
	}

	protected void setIsReceivingData(boolean isReceivingData)
	{
		this.isReceivingData = isReceivingData;
	}

	protected void setIsSendingData(boolean isSendingData)
	{
		this.isSendingData = isSendingData;
	}

	public abstract void connect();

	public abstract void disconnect();

	public abstract void startReceiving();

	public abstract void stopReceiving();

	/**
	 * The completion receives null when the data was written, or the exception that stopped it.
	 */
	public abstract void sendData(byte data[], DispatchComplete<Exception> complete);
}
