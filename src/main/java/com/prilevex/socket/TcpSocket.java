/*
 * Wraps a blocking NIO SocketChannel as a Socket whose connect, send and receive run off the
 * calling thread. connect and sendData run as DispatchActions on sendDispatcher, which hand an
 * Exception to a DispatchComplete, null meaning success. Receiving runs a polling loop on
 * receiveDispatcher until the inherited receiving flag is cleared. Connect results go straight to
 * the listener, while received data and receive failures are posted to the main looper.
 * setHostAddress and setPort must be called before connect, because the address is built from them
 * inside the dispatched action.
 */
package com.prilevex.socket;

import android.os.Handler;
import android.os.Looper;

import com.prilevex.task.DispatchAction;
import com.prilevex.task.DispatchComplete;
import com.prilevex.task.SerialDispatcher;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.util.Arrays;

class TcpSocket extends Socket
{
	private SocketChannel socketChannel;
	private String hostAddress;
	private int port;
	
	/**
	 * Both dispatchers are static, so every TcpSocket instance queues its work on the same two
	 * dispatchers.
	 */
	private static SerialDispatcher sendDispatcher = new SerialDispatcher();
	private static SerialDispatcher receiveDispatcher = new SerialDispatcher();
	
	public void setHostAddress(String hostAddress)
	{
		this.hostAddress = hostAddress;
	}
	
	public void setPort(int port)
	{
		this.port = port;
	}	
	
	private void notifyConnectSucceed()
	{
		if (getListener() != null)
		{
			getListener().onConnectSucceed(this);
		}
	}
	
	private void notifyConnectFail(Exception e)
	{
		if (getListener() != null)
		{
			getListener().onConnectFail(this, e);
		}		
	}
	
	/**
	 * Posted to the main looper, so listeners get data on the UI thread; data is a copy of the
	 * length bytes read, since the read buffer is reused by the next read.
	 */
	private void notifyReceiveData(final byte[] data, final int length)
	{
		if (getListener() != null)
		{
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				public void run()
				{
					getListener().onReceiveData(TcpSocket.this, data, length);	
				}				
			});
		}
	}
	
	private void notifyOnFailToReceiveData(final Exception e)
	{
		if (getListener() != null)
		{
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				public void run()
				{
					getListener().onFailToReceiveData(TcpSocket.this, e);	
				}				
			});			
		}
	}
	
	@Override
	public void connect()
	{
		// Skipped while already connected, so repeated calls do not open a second channel.
		if (!isConnected())
		{
			sendDispatcher.dispatch(
				new DispatchAction<Exception>()
				{
					@Override
					public Exception run()
					{
						try
						{
							socketChannel = SocketChannel.open();
							socketChannel.connect(new InetSocketAddress(hostAddress, port));
							setIsConnected(true);
							return null;
						}
						catch (UnresolvedAddressException e)
						{
							e.printStackTrace();
							// The channel is already open when the address fails to resolve, so
							// disconnect closes it and clears the connected flag.
							disconnect();
							return e;
						}
						catch (IOException e)
						{
							e.printStackTrace();
							// Open may have failed before any channel was made.
							if (socketChannel != null)
							{
								disconnect();
							}
							return e;
						}
					}					
				},
				new DispatchComplete<Exception>()
				{
					@Override
					public void handle(Exception e)
					{
						// A null result means the action connected; any exception it returned goes
						// to onConnectFail.
						if (e == null)
						{
							notifyConnectSucceed();
						}
						else
						{
							notifyConnectFail(e);
						}
					}					
				});
		}
	}

	@Override
	public void disconnect()
	{
		try
		{
			socketChannel.close();
			// Only reached when close succeeds; a failing close leaves the connected flag as it
			// was.
			setIsConnected(false);			
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void startReceiving()
	{
		if (!isReceivingData())
		{
			// The flag is set before dispatching, so a second call while the loop is queued or
			// running starts no second loop.
			setIsReceivingData(true);
			receiveDispatcher.dispatch(new Runnable()
			{
				@Override
				public void run()
				{
					receiveDataAsync();
				}				
			});
		}
	}

	@Override
	public void stopReceiving()
	{
		if (isReceivingData())
		{
			// Only clears the flag; the loop checks it at the top of its next pass, so a read
			// already in progress finishes first.
			setIsReceivingData(false);
		}
	}

	@Override
	public void sendData(final byte data[], DispatchComplete<Exception> complete)
	{
		sendDispatcher.dispatch(
			new DispatchAction<Exception>()
			{
				@Override
				public Exception run()
				{
					// isSendingData is true only while the write runs and is cleared on both the
					// success and failure paths.
					setIsSendingData(true);
					try
					{
						socketChannel.write(ByteBuffer.wrap(data));
						setIsSendingData(false);
						return null;
					}
					catch (IOException e)
					{
						e.printStackTrace();
						setIsSendingData(false);
						return e;
					}
				}				
			},
			complete);
	}

	/**
	 * Polls until receiving is stopped or the peer closes the connection; a zero-byte read waits
	 * 90 ms instead of spinning. Any exception stops the loop and is reported on the main thread.
	 */
	private void receiveDataAsync()
	{
		// One 8192-byte buffer serves the whole loop, so a single read delivers at most 8192
		// bytes.
		ByteBuffer readByteBuffer = ByteBuffer.allocate(8192);
		while (isReceivingData())
		{
			try
			{
				int count = socketChannel.read(readByteBuffer);
				if (count == 0)
				{
					Thread.sleep(90);
				}
				else if (count < 0)
				{
					// The peer closed the connection.
					stopReceiving();
					disconnect();
				}
				else
				{
					notifyReceiveData(Arrays.copyOf(readByteBuffer.array(), readByteBuffer.position()), readByteBuffer.position());
					// Rewinding puts the position back to 0 so the next read fills from the start;
					// for example a 100-byte read copies bytes 0 to 99 and reports length 100.
					readByteBuffer.rewind();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				stopReceiving();
				notifyOnFailToReceiveData(e);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
				stopReceiving();
				notifyOnFailToReceiveData(e);
			}
		}
	}
}
