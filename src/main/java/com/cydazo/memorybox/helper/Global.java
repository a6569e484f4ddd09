package com.cydazo.memorybox.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.cydazo.memorybox.service.AndroidService;
import com.cydazo.memorybox.service.Service;
import com.cydazo.memorybox.service.ServiceLocator;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Random;

/**
 * Container for utility methods to access some functionality
 */
public final class Global {
	/** Current Random instance, mainly for nextInt method */
	private static final Random m_hRandom = new Random();
	
	/**
	 * Returns the number of milliseconds since boot
	 * @return {@link Long} milliseconds
	 */
	public static long getCurrentTime(){
		// Uptime does not advance in deep sleep, so use this for intervals, not wall-clock time.
		return SystemClock.uptimeMillis();
	}
	
	/**
	 * Is the device online? If not, a network based service can not
	 * be used.
	 * @param hContext Context in which this method is called
	 * @return <code>true</code> if online, otherwise <code>false</code>
	 */
	public static boolean isOnline(final Context hContext) {
		final ConnectivityManager hManager = (ConnectivityManager) hContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo hInfo = hManager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return hInfo == null ? false : hInfo.isConnected();
	}
	
	/**
	 * Gets the squared distance between two points
	 * @param fX1 {@link Float} x coordinate of the first point
	 * @param fY1 {@link Float} y coordinate of the first point
	 * @param fX2 {@link Float} x coordinate of the second point
	 * @param fY2 {@link Float} y coordinate of the second point
	 * @return {@link Float} squared distance between the two points
	 */
	public static float getDistance(final float fX1, final float fY1, final float fX2, final float fY2) {
		final float x = fX1 - fX2;
		final float y = fY1 - fY2;
		// No square root is taken; compare against a squared radius, e.g. points 3 and 4 apart
		// give 25.
		return x * x + y * y;
	}
	
	/**
	 * This calls {@link Random#nextInt(int)}
	 * @param iBound integer to give the bounds to randomize with
	 * @return random integer
	 */
	public static int nextInt(int iBound) {
		// iBound must be positive, or Random throws IllegalArgumentException; the result lies
		// between 0 and iBound - 1.
		return m_hRandom.nextInt(iBound);
	}
	
	/**
	 * Checks if a SDCard is available
	 * @return <code>true</code> is the SDCard can be accessed, otherwise <code>false</code>
	 */
	public static boolean isSDCardAvailable(){
		final String sExternalStorageState = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(sExternalStorageState);
	}
	
	/**
	 * Get image path with corresponding to the given level
	 * @param iLevelIndex {@link Integer} index number of the level
	 * @return {@link String} string based on the level to store into the plateform
	 */
	public static String getImagePath(int iLevelIndex){
		// The result of ServiceLocator.l(Service.TYPE_ANDROID) is cast to AndroidService. Level 3 yields
		// PATH_IMAGE_BASE, the package name, then "_3.png".
		Context hContext = ((AndroidService) ServiceLocator.l(Service.TYPE_ANDROID)).getContext();
		return new StringBuilder(Constants.PATH_IMAGE_BASE)
				.append(hContext.getPackageName())
				.append("_").append(iLevelIndex)
				.append(".png").toString();
	}
	
	/**
	 * Shows a long toast with the given message
	 * @param sMessage Message to be displayed 
	 */
	public static void showToast(final String sMessage){
		final Context hContext = ((AndroidService) ServiceLocator.l(Service.TYPE_ANDROID)).getContext();
		final Handler hHandler = ((AndroidService) ServiceLocator.l(Service.TYPE_ANDROID)).getHandler();
		// The toast is made on the handler from AndroidService rather than on the caller's thread.
		hHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(hContext, sMessage, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	/**
	 * Write given object to the local file system.
	 * @param hObject Object to serialize
	 * @param hContext {@link Context} context that called this method
	 * @param sFileName file name to save byte array as
	 * @return <code>true</code> if this action succeeded, otherwise <code>false</code>
	 */
	public static boolean writeObject(final Context hContext, final String sFileName, final Object hObject) {
		FileOutputStream hFileStream = null;
		ObjectOutputStream hObjectStream = null;

		try {
			// MODE_PRIVATE replaces any existing file of this name.
			hFileStream = hContext.openFileOutput(sFileName, Context.MODE_PRIVATE);
			hObjectStream = new ObjectOutputStream(hFileStream);

			hObjectStream.writeObject(hObject);

			// Synch before closing to ensure data is safe
			// in case of a crash
			hFileStream.getFD().sync();
			return true;
		} catch (final NotSerializableException e) {
			// An object that cannot be serialized is rethrown rather than reported as false.
			throw new RuntimeException(e);
		} catch (final IOException e) {
			// Other I/O failures are logged and end in false below.
			Log.w("MemoryBox", e);
		} finally {
			if (hObjectStream != null) {
				try {
					hObjectStream.close();
				} catch (final IOException e) {
					// Ignore
				}
			} else if (hFileStream != null) {
				try {
					hFileStream.close();
				} catch (final IOException e) {
					// Ignore
				}
			}
		}

		return false;
	}

	/**
	 * Read object from local file system.
	 * @param hContext {@link Context} context that called this method
	 * @param sFileName Name of file containing serialized object data
	 * @return Deserialized object
	 */
	public static Object readObject(final Context hContext, final String sFileName) {
		FileInputStream hFileStream = null;
		ObjectInputStream hInputStream = null;

		try {
			// A missing or unreadable file is logged and gives null, so callers must check for
			// null.
			hFileStream = hContext.openFileInput(sFileName);
			hInputStream = new ObjectInputStream(hFileStream);

			return hInputStream.readObject();
		} catch (final FileNotFoundException e) {
			Log.w("MemoryBox", e);
		} catch (final IOException e) {
			Log.w("MemoryBox", e);
		} catch (final ClassNotFoundException e) {
			// A stored class unknown to the app is rethrown rather than returned as null.
			throw new RuntimeException(e);
		} finally {
			if (hInputStream != null) {
				try {
					hInputStream.close();
				} catch (final IOException e) {
					// Ignore
				}
			} else if (hFileStream != null) {
				try {
					hFileStream.close();
				} catch (final IOException e) {
					// Ignore
				}
			}
		}

		return null;
	}
}
