package com.prilevex.socket;

/**
 * Receives a Socket's events. Received data and receive failures arrive on the main thread.
 */
public interface SocketListener
{
	void onConnectSucceed(Socket socket);

	void onConnectFail(Socket socket, Exception e);

	/**
	 * data holds the length bytes received, and is the listener's to keep.
	 */
	void onReceiveData(Socket socket, byte[] data, int length);

	void onFailToReceiveData(Socket socket, Exception e);
}
